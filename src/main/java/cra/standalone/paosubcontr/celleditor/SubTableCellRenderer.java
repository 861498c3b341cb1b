package cra.standalone.paosubcontr.celleditor;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Paints the cell recorded as the SubPanel's error cell in red, and every other cell as usual.
 */
public class SubTableCellRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		// Cleared first, so the colour of an earlier error cell does not stay on this renderer
		setBackground(null);
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// The error cell is kept on the SubPanel holding the table; a table outside a SubPanel
		// never gets a red cell.
		SubPanel panel = (SubPanel) SwingUtilities.getAncestorOfClass(SubPanel.class, table);
		if (panel != null && row == panel.errRow && column == panel.errCol)
			setBackground(Color.red);
		return this;
	}
}
