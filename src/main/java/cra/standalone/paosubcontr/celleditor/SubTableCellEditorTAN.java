/*
 * Validates a registration number typed into a table cell that may be either seven digits or ten
 * characters, with input limited by a CheckLengthOnly(10) document. getCellEditorValue starts from
 * the upper-cased text and runs every applicable check in turn without stopping early. Seven-digit
 * values must end in the first six digits modulo 7, and ten-character values must pass
 * panelSubDet.isInvalidTan. Any failed check sets the result to null and marks the cell on
 * FPU.fpu, and only a value that survives all checks clears the mark.
 */
package cra.standalone.paosubcontr.celleditor;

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

/**
 * Editor for a registration number of either 7 digits (mod-7 check digit) or 10 characters
 * (checked by isInvalidTan).
 */
public class SubTableCellEditorTAN extends AbstractCellEditor implements TableCellEditor 
{

	/**
	 * One text field shared by every cell this editor edits.
	 */
	private JComponent component = new JTextField();

	private int rowTable;
	private int colTable;

	public SubTableCellEditorTAN() 
	{
		rowTable = 0;
		colTable = 0;
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) 
	{
		((JTextField) component).setDocument(new CheckLengthOnly(10));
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
		// Starts as the untrimmed, upper-cased text; each failed check below replaces it with
		// null, and no later check restores it.
		Object returnObj = ((JTextField) component).getText().toUpperCase();
		// The literal tan, in any case, yields null without a message or error mark. Because its
		// length is 3, none of the later branches apply, and the final clearing step is skipped.
		if(((JTextField)component).getText().trim().equalsIgnoreCase("tan"))
			returnObj = null;
		else if(!(((JTextField)component).getText().trim().length() ==7) &&
				!(((JTextField)component).getText().trim().length() ==10))
		{
			FPU.getMessage("Invalid NL-AO / NL CC Reg. No  : Length should be 7 or 10 characters");
			FPU.fpu.setErrorAt(rowTable, colTable);
			returnObj = null;
		}

		// Call isInvalidTan() for checking NL-CC reg. nos.
		if(((JTextField)component).getText().trim().length() ==10)
		{
			// A true result from isInvalidTan means the value is rejected.
			if(FPU.fpu.panelSubDet.isInvalidTan(((JTextField)component).getText().trim()))
			{
				FPU.getMessage("Invalid NL-CC Reg. No");
				FPU.fpu.setErrorAt(rowTable, colTable);
				returnObj = null;
			}
		}

		if(((JTextField)component).getText().trim().length() ==7)
		{
			// Implement the algo for NL-AO reg. nos.

			String AIN = ((JTextField) component).getText().trim();
			int rem,mod;

			try
			{
				int ain = Integer.parseInt(AIN);

				// Verification of Algo: last digit must equal (first six digits) mod 7
				int div = ain/10;
				// rem is div modulo 7 for non-negative input. For example, 7654322 gives div
				// 765432, quo 109347, rem 3 and mod 2, so it is rejected.
				int quo = div/7;
				rem = div - (7*quo);
				mod = ain%10;

				if(rem != mod)
				{
					FPU.getMessage("Please enter a valid NL-AO Reg. No.");
					FPU.fpu.setErrorAt(rowTable, colTable);
					returnObj = null;
				}

			}
			catch(NumberFormatException ne)
			{		
				FPU.getMessage("NL-AO Reg. No. should be Integer of Length 7");
				FPU.fpu.setErrorAt(rowTable, colTable);
				returnObj = null;
			}

		}

		// Clear the error mark only when the value passed all checks
		if(returnObj != null)
			FPU.fpu.setNoErrorAt(rowTable, colTable);
		return returnObj;
	}


	/**
	 * A mouse event starts editing only on a double click; key or programmatic events, and a null
	 * event, always start it.
	 */
	public boolean isCellEditable(EventObject evt) 
	{
		boolean isCellEditable = true;

		if (evt instanceof MouseEvent)
			isCellEditable = (((MouseEvent)evt).getClickCount() >= 2);

		return isCellEditable;
	}
}
