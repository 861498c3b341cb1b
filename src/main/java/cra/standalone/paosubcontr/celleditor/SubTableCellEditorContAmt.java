/*
 * Text cell editor for the amount columns 5 and 6 that checks the typed amount against the row's
 * column 4 contribution type, marks or clears the cell's error state on panelSubDet, and turns
 * whole numbers into two-decimal text. getCellEditorValue uses the row and column saved by
 * getTableCellEditorComponent to find the contribution type and to mark errors.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorContAmt extends AbstractCellEditor implements TableCellEditor{
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;
	  
	  public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex) {
		  ((JTextField)component).setDocument(new CutLength(21));
	    if (value==null)((JTextField)component).setText("");
	    else ((JTextField)component).setText((String)value);
	    rowTable = rowIndex;
		colTable = vColIndex;
	    return component;
	  }
	  
	  public Object getCellEditorValue() {
			String contrType = (String) FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4);
			// The mark is cleared first, so each failure below sets it again and a pass leaves the
			// cell clean.
			FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
			
		if(((JTextField)component).getText().trim().length()==0 && contrType.equals(FPUConstants.strContType[4]) && (colTable == 5))
		{
			FPU.getMessage("Contribution Amount cannot be NULL ");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			return null;
		}
		else if(colTable == 6 && (((JTextField)component).getText() == null ||((JTextField)component).getText().trim().equals("")))
		{
			return null;
		}
		if(FPU.fpu.panelSubDet.isCorrectAmt(((JTextField)component).getText().trim()) == false)
		{
			FPU.getMessage("Contribution amount should be numeric and of two decimal places");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			return null;
		}
		// compareTo ignores scale, so "0" and "0.00" both count as zero here.
		if ((colTable == 5) && (contrType.equals(FPUConstants.strContType[4]))) {

			BigDecimal amount1 = new BigDecimal(((JTextField)component).getText().trim());
			BigDecimal amount2 = new BigDecimal("0.00");
			if (amount1.compareTo(amount2) == 0) {
				FPU.getMessage("Amount must be greater than 0");
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				return null;
			}
		}
		
		try 
		{
			BigInteger bamount;
			// For PAO and PRAO users, blank text goes to new BigInteger(""), which throws. As with
			// any other parse failure, the catch then returns the trimmed text.
			if(FPU.user.equals(FPUConstants.CRALITE_SECTOR_PAO) || FPU.user.equals(FPUConstants.CRALITE_SECTOR_PRAO))
			{
				if(((JTextField)component).getText().trim().length() == 0)
				{
					bamount = new BigInteger("");
				}else
				{
					bamount = new BigInteger(((JTextField)component).getText());
				}
			}else
			{
				bamount = new BigInteger(((JTextField)component).getText());
			}	
			System.out.println("amount"+bamount);
			String amt = (((JTextField)component).getText());
			System.out.println("amt.length()"+amt.length());
			// This check is reached only for text that BigInteger parses, so the 18-character
			// limit applies to whole numbers only.
			if(amt.length() > 18)
			{
				FPU.fpu.getError("Contribution Amount should not exceed 20 digits(including 2 digits after decimal point)");
				FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
				return null;
			}
			// A whole number gets a fixed fraction, so "1500" becomes "1500.00". A value such as
			// "1500.50" does not parse as a BigInteger, and the catch returns it trimmed, as
			// typed.
			return(bamount+".00");
		} catch (Exception e) {
			return ((JTextField)component).getText().trim();
		}
 
	  }
	  
	 

	@Override
	public boolean isCellEditable(EventObject evt) {
		if (evt instanceof MouseEvent) {
			if (((MouseEvent) evt).getClickCount() >= 2)
				return true;
			else
				return false;
		}
		return true;
	}
}
