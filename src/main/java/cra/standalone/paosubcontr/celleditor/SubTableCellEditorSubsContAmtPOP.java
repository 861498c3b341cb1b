/*
 * Validates contribution amounts typed into the subscriber detail table. Column 6 holds the
 * subscriber amount, column 5 the employer amount, and column 4 the contribution type, which is
 * read from FPU.fpu.panelSubDet.model. getCellEditorValue checks in order: emptiness per column,
 * the panel's isCorrectAmt format test, a non-zero rule for column 6, and a zero rule for Tier-2
 * employer amounts. It then formats the value. Errors are shown through FPU.getMessage and marked
 * on panelSubDet with the saved row and column, and a rejected value comes back as null.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorSubsContAmtPOP extends AbstractCellEditor implements TableCellEditor
{
	JComponent component = new JTextField();
	int rowTable;
	int colTable;

	public SubTableCellEditorSubsContAmtPOP()
	{
		rowTable = 0;
		colTable = 0;
	} 


	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex)
	{
		((JTextField) component).setDocument(new CutLength(21));
		if(value == null)
		{
			((JTextField) component).setText("");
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
		String amount;
		// The pattern keeps at least one integer digit and two to three fraction digits, without
		// grouping: 5 becomes 5.00, 12.5 becomes 12.50, and 1.23456 is rounded to 1.235.
		DecimalFormat df = new DecimalFormat("#0.00#");
		//Verify that employee contribution amount is not null
		if(colTable ==6 && ((((JTextField)component).getText() == null) || ((JTextField)component).getText().trim().equals("")))
		{
			FPU.getMessage("Subscriber Cont Amount must not be null");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			return null;
		}

		// Empty Employer Amount becomes 0.00 for Contribution Type Tier-2
		else if(colTable == 5 && ((((JTextField)component).getText() == null) || ((JTextField)component).getText().trim().equals("")) )
		{
			// An empty employer amount becomes 0.00 only for Tier-2; for any other type it returns
			// null without marking the cell.
			if(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals("Tier-2"))
			{
				FPU.getMessage("Employer contribution should be 0.00 for Tier-2");
				return "0.00";
			}
			else
				return null;
		}
		
		else if(!(FPU.fpu.panelSubDet.isCorrectAmt((((JTextField)component).getText().trim()))))
		{
			FPU.getMessage("Contribution Amount should be Numeric and should not exceed 20 digits(including 2 digits after decimal point)");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			return null;
		}

		// Verify Employee's contribution Amount(cannot be zero)
		else if(colTable == 6)
		{
			// Runs only after isCorrectAmt has passed. compareTo ignores scale, so 0, 0.0 and
			// 0.000 are all rejected as zero.
			BigDecimal amount1 = new BigDecimal(((JTextField)component).getText().trim());
			BigDecimal amount2 = new BigDecimal("0.00");
			if(amount1.compareTo(amount2) == 0)
			{
				FPU.getMessage("Amount must be greater than "+amount2);
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				return null;
			}

		}
		// Verify Employer Amount for Tier-2 should be zero
		else if(colTable == 5 && FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4).equals("Tier-2"))
		{
			BigDecimal amount1 = new BigDecimal(((JTextField)component).getText().trim());
			System.out.println("valuE"+amount1);
			BigDecimal amount2 = new BigDecimal("0.00");
			// compareTo returns 1 only for a positive amount, which is replaced by 0.00; a zero or
			// negative Tier-2 employer amount falls through to the formatting below.
			if(amount1.compareTo(amount2) == 1)
			{
				FPU.getMessage("Employer's contribution should be  "+amount2+" for Tier-2");
				amount = df.format(amount2);
				return amount;
			}
		}

		
		
		try 
		{
			// Reached for any column once the checks above pass, and the formatted text, not the
			// typed text, is returned. A result longer than 21 characters is rejected; for
			// example, nineteen integer digits plus .00 makes 22.
			amount = df.format(new BigDecimal(((JTextField)component).getText().trim()));
			if(amount.length()<=21)
				return amount;
			FPU.getMessage("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			return null;
			
		} 
		catch (NumberFormatException nf) 
		{
			// Show the error and mark the cell as invalid
			FPU.getMessage("Contribution amount should be numeric and of two decimal places");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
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
