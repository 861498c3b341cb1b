/*
 * Text cell editor for a receipt number that accepts the edit only when the trimmed text is
 * exactly 17 characters long. It marks or clears the cell's error state on panelSubDet to match,
 * and starts editing on a double click or on any non-mouse event.
 */
package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.util.CutLength;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class SubTableCellEditorAck extends AbstractCellEditor implements
		TableCellEditor {
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int rowIndex, int vColIndex) {
		((JTextField) component).setDocument(new CutLength(17));
		if (value == null)
			((JTextField) component).setText("");
		else
			((JTextField) component).setText((String) value);
		rowTable = rowIndex;
		colTable = vColIndex;
		return component;
	}

	public Object getCellEditorValue() {
		String ackId = ((JTextField) component).getText().trim();
		System.out.println("Ack is : " + ackId);
		System.out.println("LENGTH OD ACKID : " + ackId.length());
		// Only the length is tested. On success the untrimmed text is returned; on failure the
		// result is null, which the table then stores as the cell value.
		if (!(ackId == null) && !(ackId.length() == 17))
		{
			FPU.getMessage("Receipt No. must be valid 17 digit number");
			FPU.fpu.panelSubDet.setErrorAt(rowTable, colTable);
			return null;
		}else{
			FPU.fpu.panelSubDet.setNoErrorAt(rowTable, colTable);
			return ((JTextField) component).getText();
		}
	}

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
