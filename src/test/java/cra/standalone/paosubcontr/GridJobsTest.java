/*
 * Works the subscriber grid through the editors, menu items, popups and buttons a user would
 * reach, with the grid tab selected before each test. Jobs run through Gui.run, and each test
 * compares the returned messages and then reads the model back; markedRed also checks the painted
 * colour. Starting values are set directly with Gui.row or the model. Values for the job under
 * test go through the editors, clipboard or menus.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;
import cra.standalone.paosubcontr.util.FindReplace;
import cra.standalone.paosubcontr.util.FpuUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Grid and edit jobs of an NL-AO office, through the table's editors, menus and popups */
class GridJobsTest {

	FPU fpu;
	SubPanel sub;
	JTable table;

	@BeforeEach
	void start() throws Exception {
		fpu = Gui.start();
		Gui.reset();
		sub = fpu.panelSubDet;
		table = SubPanel.jTableSubDetails;
		// Tab 1 holds the grid, and the grid-only Edit items are enabled only there.
		SwingUtilities.invokeAndWait(() -> FPU.TabFPU.setSelectedIndex(1));
	}

	/** Types the text into the cell's editor (or picks it in a combo editor) and leaves the cell */
	List<String> edit(int row, int col, String text) throws Exception {
		return Gui.run(() -> {
			// editCellAt with no event passes the editors' double-click check.
			table.editCellAt(row, col);
			Component editor = table.getEditorComponent();
			if (editor instanceof JComboBox)
				((JComboBox) editor).setSelectedItem(text);
			else
				((JTextField) editor).setText(text);
			// getCellEditor() is null once editing has ended, hence the check.
			if (table.isEditing())
				table.getCellEditor().stopCellEditing();
		});
	}

	Object at(int row, int col) {
		return sub.model.getValueAt(row, col);
	}

	/**
	 * True only if SubPanel records this cell as its error cell and the renderer actually paints
	 * it red.
	 */
	boolean markedRed(int row, int col) {
		return sub.errRow == row && sub.errCol == col
				&& table.prepareRenderer(table.getCellRenderer(row, col), row, col).getBackground().equals(Color.red);
	}

	/**
	 * Anchors at the first cell and extends to the second, which selects the rectangle between
	 * them.
	 */
	void select(int row1, int col1, int row2, int col2) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			table.changeSelection(row1, col1, false, false);
			table.changeSelection(row2, col2, false, true);
		});
	}

	@Test
	void cellEditorsKeepValidValuesAndRefuseOthers() throws Exception {
		// An empty list means the value was accepted without any message.
		assertEquals(Collections.emptyList(), edit(0, 2, "110000000018"));
		assertEquals("110000000018", at(0, 2));
		// Changing the last digit makes the PRAN invalid, and the cell stays empty.
		assertEquals(Arrays.asList("Invalid PRAN "), edit(1, 2, "110000000019"));
		assertNull(at(1, 2));
		assertEquals(Arrays.asList("Invalid PRAN : Length should be 12 characters"), edit(1, 2, "11000000001"));
		assertTrue(markedRed(1, 2));

		// Lower case is stored as upper case.
		assertEquals(Collections.emptyList(), edit(0, 1, "dela12345e"));
		assertEquals("DELA12345E", at(0, 1));
		assertEquals(Arrays.asList("Invalid NL-CC Reg. No"), edit(1, 1, "DELA12345F"));
		assertTrue(markedRed(1, 1));
		// XYZ is not one of the area codes in FPUConstants.TBAF_TAN_RCC.
		assertEquals(Arrays.asList("Invalid NL-CC Reg. No"), edit(1, 1, "XYZA12345E"));
		// A 7-digit NL-AO Reg. No. is also accepted in this column, but only if it passes its
		// check, which 1234565 fails.
		assertEquals(Collections.emptyList(), edit(1, 1, "1234564"));
		assertEquals(Arrays.asList("Please enter a valid NL-AO Reg. No."), edit(2, 1, "1234565"));

		// Amounts are stored with two decimals, so 150 becomes 150.00.
		assertEquals(Collections.emptyList(), edit(0, 5, "150"));
		assertEquals("150.00", at(0, 5));
		assertEquals(Arrays.asList("Contribution amount should be numeric and of two decimal places"), edit(0, 6, "12a"));
		// Set directly in the model so that the GOVT-SCHEMES rule refuses 0.
		sub.model.setValueAt("GOVT-SCHEMES", 1, 4);
		assertEquals(Arrays.asList("Amount must be greater than 0"), edit(1, 5, "0"));

		assertEquals(Collections.emptyList(), edit(0, 11, "12345678901234567"));
		assertEquals(Arrays.asList("Receipt No. must be valid 17 digit number"), edit(1, 11, "1234"));
		assertTrue(markedRed(1, 11));

		// A blank remark is refused for GOVT-SCHEMES rows, and for ARREARS rows whose arrear
		// remark is OTHERS.
		assertEquals(Arrays.asList("Remarks cannot be empty when Cont. Type is Govt-Schemes "), edit(1, 10, " "));
		sub.model.setValueAt("ARREARS", 2, 4);
		sub.model.setValueAt("OTHERS", 2, 9);
		assertEquals(Arrays.asList("Remarks cannot be empty when Arrear Remarks is Others  "), edit(2, 10, ""));
		assertEquals(Collections.emptyList(), edit(2, 10, "LATE"));

		sub.model.setValueAt("0.00", 3, 5);
		// Choosing GOVT-SCHEMES while the co-contribution is 0.00 keeps the type but empties the
		// amount.
		assertEquals(Arrays.asList("Co-contribution should be greater than 0.00 for GOVT-SCHEMES"), edit(3, 4, "GOVT-SCHEMES"));
		assertNull(at(3, 5));
		assertEquals("GOVT-SCHEMES", at(3, 4));
	}

	@Test
	void tabSwitchFillsTheTotalsAndTheRegNoComboShowsItsOwn() throws Exception {
		Gui.row(0, "DELA12345E", "110000000018", "A", "REGULAR", "100.00", "50.00");
		Gui.row(1, "DELA12345E", "110000000026", "B", "REGULAR", "10.00", "5.00");
		Gui.row(2, "MUMB23456G", "110000000034", "C", "REGULAR", "1.00", "2.00");
		// Leaving the grid for tab 0 fills the totals: 2 Reg. Nos., 3 subscribers, 100+10+1=111.00
		// and 50+5+2=57.00.
		SwingUtilities.invokeAndWait(() -> FPU.TabFPU.setSelectedIndex(0));
		PAOPanel pao = fpu.panelPAODet;
		assertEquals(Arrays.asList("2", "3", "111.00", "57.00"), Arrays.asList(pao.jText_DDOCnt.getText(),
				pao.jText_CntofSubscribers.getText(), pao.jText_TotAmt1.getText(), pao.jText_TotAmt2.getText()));
		SwingUtilities.invokeAndWait(() -> {
			FPU.TabFPU.setSelectedIndex(1);
			// Picking DELA12345E shows only its own rows: 110.00, 55.00 and 2 subscribers.
			fpu.panelDDODet.jComboBox_DDOList.setSelectedItem("DELA12345E");
		});
		assertEquals(Arrays.asList("110.00", "55.00", "2"), Arrays.asList(fpu.panelDDODet.jText_DDOAmt1.getText(),
				fpu.panelDDODet.jText_DDOAmt2.getText(), fpu.panelDDODet.jText_SubInDDO.getText()));

		// Once no row holds DELA12345E, picking it falls back to --All-- with the totals of all 3
		// rows.
		Gui.row(0, "MUMB23456G");
		Gui.row(1, "MUMB23456G");
		SwingUtilities.invokeAndWait(() -> fpu.panelDDODet.jComboBox_DDOList.setSelectedItem("DELA12345E"));
		assertEquals(Arrays.asList("--All--", "111.00", "57.00", "3"), Arrays.asList(fpu.panelDDODet.jComboBox_DDOList.getSelectedItem(),
				fpu.panelDDODet.jText_DDOAmt1.getText(), fpu.panelDDODet.jText_DDOAmt2.getText(), fpu.panelDDODet.jText_SubInDDO.getText()));
	}

	@Test
	void cutCopyPasteAndDeleteMoveCellsAndRows() throws Exception {
		Gui.row(0, "DELA12345E", "110000000018", "A", "REGULAR");
		Gui.row(1, "MUMB23456G", "110000000026", "B", "ARREARS");
		// A cut of two cells pasted at a single cell fills the same shape and empties the source
		// cells.
		select(0, 1, 0, 2);
		Gui.run(() -> fpu.panelMenu.cutmenu.doClick());
		select(2, 1, 2, 1);
		Gui.run(() -> fpu.panelMenu.pastemenu.doClick());
		assertEquals(Arrays.asList("DELA12345E", "110000000018", "", ""), Arrays.asList(at(2, 1), at(2, 2), at(0, 1), at(0, 2)));

		// A selection in the serial column copies whole rows. Pasted at row 4 they fill rows 4 and
		// 5, and row 4 keeps its serial number 5.
		select(1, 0, 2, 0);
		Gui.run(() -> sub.itemCopy.doClick());
		select(4, 0, 4, 0);
		Gui.run(() -> sub.itemPaste.doClick());
		assertEquals(Arrays.asList("5", "MUMB23456G", "B", "ARREARS", "DELA12345E"), Arrays.asList(at(4, 0), at(4, 1), at(4, 3), at(4, 4), at(5, 1)));

		// Deleting a whole row empties its cells but keeps its serial number, and deleting cells
		// resets the combo column to --Select--.
		select(4, 0, 4, 0);
		Gui.run(() -> sub.itemDelete.doClick());
		assertEquals(Arrays.asList("5", "", ""), Arrays.asList(at(4, 0), at(4, 1), at(4, 4)));
		select(5, 1, 5, 4);
		Gui.run(() -> fpu.panelMenu.deletemenu.doClick());
		assertEquals(Arrays.asList("", "", "--Select--"), Arrays.asList(at(5, 1), at(5, 3), at(5, 4)));

		select(1, 1, 1, 2);
		Gui.run(() -> fpu.panelMenu.copymenu.doClick());
		// A 1-by-2 copy cannot be pasted into a 2-by-2 selection.
		select(6, 1, 7, 2);
		assertEquals(Arrays.asList("Selection Area is not same as cut/copy area..."), Gui.run(() -> fpu.panelMenu.pastemenu.doClick()));

		// Cutting rows 1 and 2 and pasting from row 2 overlaps the source: row 1 ends up empty and
		// both rows move down by one.
		select(1, 0, 2, 0);
		Gui.run(() -> sub.itemCut.doClick());
		select(2, 0, 2, 0);
		Gui.run(() -> sub.itemPaste.doClick());
		assertEquals(Arrays.asList("", "MUMB23456G", "DELA12345E"), Arrays.asList(at(1, 1), at(2, 1), at(3, 1)));

		// An empty amount cell is pasted as 0.00.
		select(8, 5, 8, 5);
		Gui.run(() -> fpu.panelMenu.copymenu.doClick());
		select(2, 5, 2, 5);
		Gui.run(() -> fpu.panelMenu.pastemenu.doClick());
		assertEquals("0.00", at(2, 5));
	}

	@Test
	void pasteFromExcelFillsRowsAndBlanksABadCell() throws Exception {
		// strPayYear[5] is year - 4 + 4, the current year, which the Pay Year list always offers.
		String year = FPUConstants.strPayYear[5];
		FpuUtil.setClipboard("DELA12345E\t110000000018\tram kumar\tregular\t100\t50\tjanuary\t" + year + "\t--Select--\tnone\t12345678901234567\n"
				+ "MUMB23456G\t110000000019\tsita devi\tregular\t10.5\t20\tmarch\t" + year + "\t--Select--\tnone\t12345678901234568\n");
		select(0, 1, 0, 1);
		// The second line's PRAN is invalid, so a question comes up, and YES continues the paste.
		List<String> messages = Gui.run(() -> fpu.panelMenu.pastefromexcel.doClick(), JOptionPane.YES_OPTION);
		assertEquals(Arrays.asList("Invalid PRAN at row : 2 and col : 2", "Continue with paste"), messages);
		// Type and month are turned to upper case and 100 becomes 100.00, while the name and
		// remarks keep their case.
		assertEquals(Arrays.asList("DELA12345E", "110000000018", "ram kumar", "REGULAR", "100.00", "50.00", "JANUARY", year, "--Select--", "none", "12345678901234567"),
				((List<?>) sub.model.getDataVector().get(0)).subList(1, 12));
		// The bad PRAN cell is left blank while the rest of that row is still pasted; there 10.5
		// is kept as typed.
		assertEquals(Arrays.asList("MUMB23456G", "", "10.5", "20.00", "--Select--"), Arrays.asList(at(1, 1), at(1, 2), at(1, 5), at(1, 6), at(1, 9)));

		// An empty name and empty remark fields are accepted. The all-blank line pastes as an
		// empty row 4, and the next line goes to row 5.
		FpuUtil.setClipboard("DELA12345E\t110000000034\t\tregular\t100\t50\tjanuary\t" + year + "\t\t\t12345678901234569\n"
				+ "\t\t\t\t\t\t\t\t\t\t\n"
				+ "MUMB23456G\t110000000026\tsita devi\tregular\t10\t20\tmarch\t" + year + "\t--Select--\tnone\t12345678901234568\n");
		select(3, 1, 3, 1);
		Gui.run(() -> fpu.panelMenu.pastefromexcel.doClick());
		assertEquals(Arrays.asList("110000000034", "REGULAR", "12345678901234569", "", "MUMB23456G"), Arrays.asList(at(3, 2), at(3, 4), at(3, 11), at(4, 1), at(5, 1)));
	}

	@Test
	void findAndReplaceFromTheEditMenu() throws Exception {
		Gui.row(0, "DELA12345E", "110000000018", "RAM KUMAR");
		Gui.row(3, "MUMB23456G", "110000000026", "SITA DEVI");
		select(0, 1, 0, 1);
		Gui.run(() -> fpu.panelMenu.findmenu.doClick());
		FindReplace window = sub.fpuFindReplace;
		assertTrue(window.isShowing());
		assertEquals(0, window.tabs.getSelectedIndex());
		window.findText.setText("sita");
		// The search ignores case, so sita is found in SITA DEVI at row 3, column 3, which is cell
		// 3*11+2=35 counted over columns 1 to 11.
		Gui.run(() -> window.findNextButton.doClick());
		assertEquals(Arrays.asList(3, 3), Arrays.asList(table.getSelectedRow(), table.getSelectedColumn()));

		// The Replace item reuses the open window and switches it to its Replace tab.
		Gui.run(() -> fpu.panelMenu.replacemenu.doClick());
		assertSame(window, sub.fpuFindReplace);
		assertEquals(1, window.tabs.getSelectedIndex());
		window.replaceFindText.setText("SITA");
		window.replaceWithText.setText("GITA");
		// Replace changes the selected cell, then looking for the next SITA fails, which gives the
		// single message.
		assertEquals(Arrays.asList("Cannot find \"SITA\""), Gui.run(() -> window.replaceButton.doClick()));
		assertEquals("GITA DEVI", at(3, 3));
		SwingUtilities.invokeAndWait(window::dispose);
	}

	@Test
	void addRowsAndHelp() throws Exception {
		// Ten rows are added to the ten the grid starts with, and the serial numbers run on to 20.
		Gui.run(() -> fpu.panelButton.addRowsButton.doClick());
		assertEquals(20, sub.model.getRowCount());
		assertEquals("20", at(19, 0));
		Gui.run(() -> fpu.panelMenu.helpItem.doClick());
		assertTrue(fpu.fpuHelp.isShowing());
		// The help page loads after the window opens, so its text is polled for up to 50 times 100
		// ms.
		for (int i = 0; i < 50 && !fpu.fpuHelp.helpPage.getText().contains("Create File"); i++)
			Thread.sleep(100);
		assertTrue(fpu.fpuHelp.helpPage.getText().contains("Create File"));
		SwingUtilities.invokeAndWait(fpu.fpuHelp::dispose);
	}

	@Test
	void firstTabTransactionIdAndClipboardItems() throws Exception {
		PAOPanel pao = fpu.panelPAODet;
		SwingUtilities.invokeAndWait(() -> {
			FPU.TabFPU.setSelectedIndex(0);
			// Index 1 unlocks the earlier transaction id field, and going back to index 0 locks
			// and empties it.
			pao.jComboBox_TypOfFile.setSelectedIndex(1);
		});
		assertTrue(pao.jText_PrevRRRNo.isEditable());
		pao.jText_PrevRRRNo.setText("1234567890128");
		SwingUtilities.invokeAndWait(() -> pao.jComboBox_TypOfFile.setSelectedIndex(0));
		assertFalse(pao.jText_PrevRRRNo.isEditable());
		assertEquals("", pao.jText_PrevRRRNo.getText());

		pao.jText_AIN.setText("1234564");
		pao.jText_PAOName.setText("OFFICE");
		rightClick(pao.jText_AIN);
		assertTrue(pao.textboxmenu.isVisible());
		Gui.run(() -> pao.textitemCopy.doClick());
		assertEquals("1234564", FpuUtil.getClipboard());
		rightClick(pao.jText_PAOName);
		// Paste adds the clipboard text to what the field already holds.
		Gui.run(() -> pao.textitemPaste.doClick());
		assertEquals("OFFICE1234564", pao.jText_PAOName.getText());
		// The Edit menu's Cut and Paste act here on the office name text field.
		Gui.run(() -> fpu.panelMenu.cutmenu.doClick());
		assertEquals("", pao.jText_PAOName.getText());
		assertEquals("OFFICE1234564", FpuUtil.getClipboard());
		Gui.run(() -> fpu.panelMenu.pastemenu.doClick());
		assertEquals("OFFICE1234564", pao.jText_PAOName.getText());
	}

	/** A real right click, as a user gives it */
	void rightClick(Component field) throws Exception {
		// Robot sends a real press and release, so the popup trigger is seen as it would be from a
		// user.
		Robot robot = new Robot();
		Point p = field.getLocationOnScreen();
		robot.mouseMove(p.x + 5, p.y + 5);
		robot.mousePress(InputEvent.BUTTON3_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON3_DOWN_MASK);
		// Waits until the events are queued, then lets the event thread handle them before the
		// caller checks the popup.
		robot.waitForIdle();
		SwingUtilities.invokeAndWait(() -> { });
	}
}
