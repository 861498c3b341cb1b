/*
 * Validates a seven-digit registration number typed into a table cell, with input limited by a
 * CheckLengthOnly(7) document. When editing stops, getCellEditorValue trims and parses the text,
 * then checks that its last digit equals the first six digits taken modulo 7. It uses the row and
 * column saved when the editor was shown to set or clear the error mark on FPU.fpu. The message
 * wording depends on whether FPU.user is the PRAO sector, and a rejected value is returned as
 * null.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CheckLengthOnly;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorPOPSPId extends AbstractCellEditor implements TableCellEditor
{
	
	/**
	 * One text field is reused for every cell; each call to getTableCellEditorComponent
	 * reconfigures it.
	 */
	JComponent component = new JTextField();
	int rowTable;
	int colTable;

	public SubTableCellEditorPOPSPId()
	{
		rowTable = 0;
		colTable = 0;
	}


	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex)
	{
		((JTextField) component).setDocument(new CheckLengthOnly(7));
		if(value == null)
		{
			((JTextField) component).setText(null);
		}
		else
		{
		((JTextField) component).setText((String) value);
		}
		// Saved here because getCellEditorValue takes no arguments and still needs to know which
		// cell to mark as in error or valid.
		rowTable = rowIndex;
		colTable = vColIndex; 

		return component;
	}


	public Object getCellEditorValue()
	{
		String AIN = ((JTextField) component).getText().trim();
		int rem,mod;

		if(AIN.length() == 7)
		{

			try
			{
				// Integer.parseInt also accepts a leading sign, so text such as -123456 reaches
				// the check below; non-numeric text goes to the catch.
				int ain = Integer.parseInt(AIN);

				System.out.println("NL-AO Reg. No."+ain);

				//Reg No. cannot be 0
				if(ain == 0)
				{
					FPU.getMessage("Please enter a valid NL-AO Reg. No.");
					return null;
				}
		
				// Verification of Algo: last digit must equal (first six digits) mod 7
				int div = ain/10;
				// Equivalent to div % 7 for non-negative values. Example: 1234564 gives div
				// 123456, quo 17636, rem 4 and mod 4, so it passes; 1234565 gives mod 5 and is
				// rejected.
				int quo = div/7;
				rem = div - (7*quo);
				mod = ain%10;
				
				if(rem != mod)
				{
					if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO))
						FPU.getMessage("Please enter a valid NL-AO Reg. No.");
					else	
						FPU.getMessage("Please enter a valid POP-SP Reg. No.");
						
					return null;

				}
			}
			catch(NumberFormatException ne)
			{
				if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO))
					FPU.getMessage("NL-AO Reg. No. should be Integer of Length 7");
				else	
					FPU.getMessage("POP-SP Reg. No. should be Integer of Length 7");
					
				return null;
			}

			// Only this line and the wrong-length branch change the error mark; the zero,
			// check-digit and parse rejections only show a message. The returned text is
			// untrimmed.
			FPU.fpu.setNoErrorAt(rowTable, colTable);
			return (((JTextField) component).getText());

		}
		else
		{
			if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO))
				FPU.getMessage("NL-AO Reg. No. should be Integer of Length 7");
			else	
				FPU.getMessage("POP-SP Reg. No. should be Integer of Length 7");
			
			FPU.fpu.setErrorAt(rowTable, colTable);
			return null;
		}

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
