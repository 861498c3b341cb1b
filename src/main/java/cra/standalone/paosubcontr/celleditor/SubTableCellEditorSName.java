/*
 * Lets a grid cell's subscriber name be typed in one reused text field that cuts input past 30
 * characters. When the value is read back, it clears the error mark of the cell being edited.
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

/**
 * Editor for the subscriber name; text beyond 30 characters is cut.
 */
public class SubTableCellEditorSName extends AbstractCellEditor implements TableCellEditor
{
	JComponent component = new JTextField();
	int rowTable = 0;
	int colTable = 0;

	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int rowIndex, int vColIndex)
	{
		((JTextField) component).setDocument(new CutLength(30));
		if(value == null)
			((JTextField) component).setText("");
		else
			((JTextField) component).setText((String) value);
		// The cell is remembered so getCellEditorValue can hand it to FPU.fpu.setNoErrorAt.
		rowTable = rowIndex;
		colTable = vColIndex;
		return component;
	}

	public Object getCellEditorValue()
	{
		FPU.fpu.setNoErrorAt(rowTable, colTable);
		return ((JTextField) component).getText();
	}

	public boolean isCellEditable(EventObject evt)
	{
		// A mouse starts editing only on a double click; typing and other events start it at once.
		if (evt instanceof MouseEvent)
			return ((MouseEvent) evt).getClickCount() >= 2;
		return true;
	}
}
