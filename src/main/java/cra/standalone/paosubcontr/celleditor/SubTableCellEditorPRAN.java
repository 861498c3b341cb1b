/*
 * Validates a twelve-character account number typed into a table cell, with input limited by a
 * CheckLengthOnly(12) document. When editing stops, getCellEditorValue checks the trimmed length
 * and rejects one fixed value. It then requires the text to parse as a long and has
 * NCRMod11Algorithm.isValidNumber confirm it, marking the cell on FPU.fpu with the row and column
 * saved when the editor was shown. A rejected value is returned as null.
 */
package cra.standalone.paosubcontr.celleditor;

import com.cra.common.util.encrypt.NCRMod11Algorithm;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CheckLengthOnly;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorPRAN extends AbstractCellEditor implements TableCellEditor
{
	
	JComponent component = new JTextField();
	int rowTable;
	int colTable;

	public SubTableCellEditorPRAN()
	{
		rowTable = 0;
		colTable = 0;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex)
	{
		((JTextField) component).setDocument(new CheckLengthOnly(12));
		if(value == null)
		{
			((JTextField) component).setText(null);
		}
		else
		{
		((JTextField) component).setText((String) value);
		}
		rowTable = rowIndex;
		colTable = vColIndex; 

		return component;
	}


	public Object getCellEditorValue()
	{
		//Checking for length 12
		if(!(((JTextField)component).getText().trim().length() == 12))
		{
			FPU.getMessage("Invalid PRAN : Length should be 12 characters");
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}

		//Checking whether PRAN is all zeros
		if(((JTextField)component).getText().trim().equalsIgnoreCase("000000000000"))
		{
			FPU.getMessage("Invalid PRAN : Cannot be 000000000000");
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}

		// Checking whether PRAN is numeric
		try
		{
			// Used only to test that the text is numeric; twelve digits always fit in a long, and
			// a leading sign is also accepted.
			Long.parseLong(((JTextField)component).getText().trim());
			// The error mark is cleared as soon as the text is numeric, before the checksum is
			// tested, so a checksum failure leaves the cell unmarked.
			FPU.fpu.setNoErrorAt(rowTable, colTable);
			System.out.println("((JTextField)component).getText().trim()"+((JTextField)component).getText().trim());
			// Checking whether it satisfies the Algo
 			if(NCRMod11Algorithm.isValidNumber(((JTextField)component).getText().trim()))
			{
				// Returns the untrimmed text in upper case, not the trimmed value that was
				// checked.
				return (((JTextField) component).getText().toUpperCase());
			}
			else
			{
				FPU.getMessage("Invalid PRAN ");
				return null;
			}

		}
		catch (Exception e)
		{
			// Catches both a parse failure and any exception from the checksum call; the cell's
			// error mark is left as it was.
			FPU.getMessage("Invalid PRAN ");
			return null;
		}

	}


	public boolean isCellEditable(EventObject evt)
	{
		boolean isCellEditable = true;

		if (evt instanceof MouseEvent)
			isCellEditable = (((MouseEvent)evt).getClickCount() >= 2);

		return isCellEditable;
	}



}
