/*
 * Combo box editor for the contribution type column in the FY mode, built on strContTypeFY. When
 * strContTypeFY[2] is picked while column 6 of the row holds a nonzero amount, it warns and clears
 * column 6 before returning the selection. The combo box is a static field, so every instance
 * shares one component. getCellEditorValue reads the row and column that
 * getTableCellEditorComponent saved.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.math.BigDecimal;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorContributionTypeFY extends DefaultCellEditor implements TableCellEditor {
	public static final JComboBox component = new JComboBox(FPUConstants.strContTypeFY);
	int rowTable = 0;
	int colTable = 0;

	public SubTableCellEditorContributionTypeFY() {
		super(component);
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {
		component.setSelectedItem(value);
		rowTable = rowIndex;
		colTable = vColIndex;
		return component;
	}

	public Object getCellEditorValue() {
		String contrType = (String) component.getSelectedItem();
		System.out.println("inside check for Contr type for contrType :"+contrType);
		
			// Prints columns 1 to 9 of the edited row to standard output each time a value is
			// committed; the model is only read here.
			System.out.println("inside if "+FPU.fpu.panelSubDet.model.getValueAt(rowTable, 1));
			System.out.println("inside if "+FPU.fpu.panelSubDet.model.getValueAt(rowTable, 2));
			System.out.println("inside if "+FPU.fpu.panelSubDet.model.getValueAt(rowTable, 3));
			System.out.println("inside if "+FPU.fpu.panelSubDet.model.getValueAt(rowTable, 4));
			System.out.println("inside if "+FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5));
			System.out.println("inside if "+FPU.fpu.panelSubDet.model.getValueAt(rowTable, 6));
			System.out.println("inside if "+FPU.fpu.panelSubDet.model.getValueAt(rowTable, 7));
			System.out.println("inside if "+FPU.fpu.panelSubDet.model.getValueAt(rowTable, 8));
			System.out.println("inside if "+FPU.fpu.panelSubDet.model.getValueAt(rowTable, 9));
		// Only a nonzero amount is cleared: "250.00" is removed, while "0" and "0.00" compare
		// equal to zero and stay. Column 6 is cleared in the model before the table stores the new
		// type in column 4.
		if( (colTable == 4) && (contrType.equals(FPUConstants.strContTypeFY[2])) && (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 6) != null) && (!FPU.fpu.panelSubDet.model.getValueAt(rowTable, 6).equals("")))
		{
			BigDecimal amount1 = new BigDecimal(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 6).toString().trim());
			BigDecimal amount2 = new BigDecimal("0.00");
			if (amount1.compareTo(amount2) != 0) {
				FPU.getMessage("Subscriber contribution should be 0.00 for " + contrType);
				FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, 6);
			}
		}
		return component.getSelectedItem();
	}
	

}
