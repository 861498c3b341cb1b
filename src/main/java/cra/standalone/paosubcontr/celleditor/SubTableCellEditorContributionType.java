/*
 * Combo box editor for the contribution type column. When the co-contribution type strContType[4]
 * is picked and column 5 already holds a zero amount, it warns and clears that amount. The combo
 * box is a static field, so all instances share one component and its selection.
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

public class SubTableCellEditorContributionType extends DefaultCellEditor implements TableCellEditor {
	public static final JComboBox component = new JComboBox(FPUConstants.strContType);
	int rowTable = 0;
	int colTable = 0;

	public SubTableCellEditorContributionType() {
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
		// compareTo ignores scale, so "0" and "0.00" both clear column 5, while a nonzero amount
		// is kept. The selection is returned in every case, after column 5 has been changed.
		if((colTable == 4) && (contrType.equals(FPUConstants.strContType[4])) && (FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5)!= null) && (!FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5).equals("")))
		{

			BigDecimal amount1 = new BigDecimal(FPU.fpu.panelSubDet.model.getValueAt(rowTable, 5).toString().trim());
			BigDecimal amount2 = new BigDecimal("0.00");
			if (amount1.compareTo(amount2) == 0) {
				FPU.getMessage("Co-contribution should be greater than 0.00 for " + contrType);
				FPU.fpu.panelSubDet.model.setValueAt(null, rowTable, 5);
		}
		}
		
		return component.getSelectedItem();
	}

}
