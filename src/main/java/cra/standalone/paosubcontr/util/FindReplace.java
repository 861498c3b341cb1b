package cra.standalone.paosubcontr.util;

import cra.standalone.paosubcontr.FPU;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Find and Replace window for the subscriber grid. The search runs over columns 1 to 11, row by
 * row from the selected cell, wraps at the end and ignores case.
 */
public class FindReplace extends JFrame implements ActionListener {

	/** The tab the window opens on when it is built: "F" for Find, "R" for Replace */
	public static String mouse_whichTab = "F";

	/**
	 * The number of searchable columns, 1 to 11; column 0 is never searched.
	 */
	private static final int COLUMNS = 11;

	DefaultTableModel model;
	JTable table;

	public JTabbedPane tabs = new JTabbedPane();
	public JTextField findText = new JTextField(20);
	public JTextField replaceFindText = new JTextField(20);
	public JTextField replaceWithText = new JTextField(20);
	public JButton findNextButton = new JButton("Find Next");
	public JButton replaceFindNextButton = new JButton("Find Next");
	public JButton replaceButton = new JButton("Replace");

	public FindReplace(DefaultTableModel model, JTable table) {
		super("Find / Replace");
		this.model = model;
		this.table = table;

		JPanel findPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		findPanel.add(new JLabel("Find what"));
		findPanel.add(findText);
		findPanel.add(findNextButton);

		JPanel replacePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		replacePanel.add(new JLabel("Find what"));
		replacePanel.add(replaceFindText);
		replacePanel.add(new JLabel("Replace with"));
		replacePanel.add(replaceWithText);
		replacePanel.add(replaceFindNextButton);
		replacePanel.add(replaceButton);

		tabs.addTab("Find", findPanel);
		tabs.addTab("Replace", replacePanel);
		getContentPane().add(tabs);

		findNextButton.addActionListener(this);
		replaceFindNextButton.addActionListener(this);
		replaceButton.addActionListener(this);

		// mouse_whichTab is read only here, so it has to be set before the window is built; after
		// that, showFindTAB and showReplaceTAB switch the tab.
		if ("R".equals(mouse_whichTab))
			showReplaceTAB();
		else
			showFindTAB();
		setSize(420, 160);
		setLocationRelativeTo(table);
		setVisible(true);
	}

	public void showFindTAB() {
		tabs.setSelectedIndex(0);
	}

	public void showReplaceTAB() {
		tabs.setSelectedIndex(1);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == findNextButton)
			findNext(findText.getText());
		else if (e.getSource() == replaceFindNextButton)
			findNext(replaceFindText.getText());
		else
			replace(replaceFindText.getText(), replaceWithText.getText());
	}

	/** Selects and scrolls to the next cell after the selection that holds the text */
	public boolean findNext(String text) {
		// Cells are numbered row by row over the searchable columns: cell = row * 11 + (column -
		// 1). With 10 rows the total is 110.
		int total = model.getRowCount() * COLUMNS;
		// With no row selected, the search starts at row 0.
		int row = Math.max(table.getSelectedRow(), 0);
		int col = table.getSelectedColumn();
		// A selection in the serial number column starts the search at column 1 of that row
		int start = row * COLUMNS + (col < 1 ? -1 : col - 1);
		for (int n = 1; n <= total; n++) {
			// Adding total keeps the index from going negative when start is -1, and n running to
			// total visits every cell once, with the start cell last. An empty grid makes total 0,
			// so the loop is skipped and the not-found message shows.
			int cell = (start + n + total) % total;
			// cell % 11 + 1 maps the number back to grid columns 1 to 11.
			Object value = model.getValueAt(cell / COLUMNS, cell % COLUMNS + 1);
			// Both sides are lowered, so case is ignored; an empty search text matches the first
			// cell that is not null.
			if (value != null && value.toString().toLowerCase().contains(text.toLowerCase())) {
				table.changeSelection(cell / COLUMNS, cell % COLUMNS + 1, false, false);
				return true;
			}
		}
		FPU.getMessage("Cannot find \"" + text + "\"");
		return false;
	}

	/** Replaces the match in the selected cell, then moves on to the next one */
	public void replace(String text, String with) {
		int row = table.getSelectedRow();
		int col = table.getSelectedColumn();
		// Only the first match in the selected data cell is replaced, and nothing is replaced when
		// the search text is empty.
		if (row >= 0 && col > 0 && text.length() > 0 && model.getValueAt(row, col) != null) {
			String value = model.getValueAt(row, col).toString();
			int at = value.toLowerCase().indexOf(text.toLowerCase());
			if (at >= 0)
				model.setValueAt(value.substring(0, at) + with + value.substring(at + text.length()), row, col);
		}
		// The search moves on whether or not anything was replaced.
		findNext(text);
	}
}
