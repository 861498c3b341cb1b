/*
 * Checks the program when it is started as an NL-OO office with the financial-year flag set. One
 * window is shared by every test, so each test first calls Gui.reset or works only on menus and
 * files. Each action goes through Gui.run, which clicks on the event thread, answers the dialogs
 * and returns the messages shown.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUConstants;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** An NL-OO office in financial-year mode: 7-digit NL-AO reg. nos., SELF-CONTRIBUTION and SWAVALAMBAN */
class OversightOfficeTest {

	/**
	 * JUnit gives each test a new empty directory, so files written here never clash between
	 * tests.
	 */
	@TempDir
	File dir;
	static FPU fpu;

	@BeforeAll
	static void startAsOversightOffice() throws Exception {
		// Gui.start calls main only while FPU.fpu is null, so these settings must be in place
		// before the first start in the run.
		FPU.user = FPUConstants.CRALITE_SECTOR_PRAO;
		FPU.FYFlag = "Y";
		fpu = Gui.start();
	}

	@Test
	void createFileWritesTheFinancialYearCodes() throws Exception {
		assertEquals("NL-OO & Contribution File Details", FPU.TabFPU.getTitleAt(0));
		Gui.reset();
		fpu.panelPAODet.jText_AIN.setText("1234564");
		String year = FPUConstants.strPayYearFY[2];
		Gui.row(0, "1234564", "110000000018", "RAM KUMAR", "SELF-CONTRIBUTION", "100.00", "50.00", "--Select--", year, "--Select--", "", "12345678901234567");
		Gui.row(1, "1000005", "110000000026", "SITA DEVI", "SWAVALAMBAN", "1000.00", "0.00", "--Select--", year, "--Select--", "", "12345678901234568");
		File target = new File(dir, "upload.txt");
		// The target file is queued as the file chooser's answer, and the only message expected is
		// the confirmation naming that file.
		assertEquals(Arrays.asList("File created at : " + target.getAbsolutePath()), Gui.run(() -> fpu.panelButton.createButton.doClick(), target));
		List<String> lines = Files.readAllLines(target.toPath());
		assertEquals("1^FH^X^1234564^1^^^^^^^", lines.get(0));
		assertTrue(lines.stream().anyMatch(l -> l.endsWith("^1234564^1^100.00^50.00^^")), lines.toString());
		// Row 0's two amounts of 100.00 and 50.00 are expected to come out with a total of 150.00.
		assertTrue(lines.stream().anyMatch(l -> l.endsWith("^110000000018^100.00^50.00^^150.00^0^^" + year + "^^12345678901234567^")), lines.toString());
		assertTrue(lines.stream().anyMatch(l -> l.endsWith("^110000000026^1000.00^0.00^^1000.00^1^^" + year + "^^12345678901234568^")), lines.toString());

		// Column 6 holds the second amount (Gui.row puts values index 5 in column 6), so this
		// gives the SWAVALAMBAN row a non-zero subscriber contribution.
		fpu.panelSubDet.model.setValueAt("5.00", 1, 6);
		assertEquals(Arrays.asList("Subscriber contribution should be 0.00 for SWAVALAMBAN"), Gui.run(() -> fpu.panelButton.createButton.doClick(), target));
		// An empty cell is expected to be refused with the same message as 5.00.
		fpu.panelSubDet.model.setValueAt(null, 1, 6);
		assertEquals(Arrays.asList("Subscriber contribution should be 0.00 for SWAVALAMBAN"), Gui.run(() -> fpu.panelButton.createButton.doClick(), target));
		// Only the last digit differs from the accepted 1234564, and that alone makes the reg. no.
		// invalid.
		fpu.panelPAODet.jText_AIN.setText("1234565");
		assertEquals(Arrays.asList("INVALID NL-OO Reg. No."), Gui.run(() -> fpu.panelButton.createButton.doClick(), target));
	}

	@Test
	void openRefusesAFlatFileWithLettersInTheRegNo() throws Exception {
		// The third field holds a letter where a 7-digit NL-AO reg. no. is expected.
		File flat = new File(dir, "flat.fp");
		Files.write(flat.toPath(), Arrays.asList("1^SD^12A4564^110000000018^RAM KUMAR^100.00^50.00^SELF-CONTRIBUTION^--Select--^"
				+ FPUConstants.strPayYearFY[2] + "^^12345678901234567^"));
		List<String> messages = Gui.run(() -> fpu.panelMenu.fileitemopen.doClick(), flat);
		assertTrue(messages.contains("Please enter a valid NL-AO Reg. No."), messages.toString());
	}

	@Test
	void pasteOfAnEmptyRegNoCellShowsItsMessage() throws Exception {
		Gui.reset();
		JTable table = SubPanel.jTableSubDetails;
		Gui.run(() -> {
			// The Subscriber Details tab is chosen first, and then the empty reg. no. cell of
			// blank row 5 is copied and row 0's cell is selected.
			FPU.TabFPU.setSelectedIndex(1);
			table.changeSelection(5, 1, false, false);
			fpu.panelMenu.copymenu.doClick();
			table.changeSelection(0, 1, false, false);
		});
		// The message counts rows from 1, so table row 0 shows as row 1.
		assertEquals(Arrays.asList("Invalid NL-AO Reg. No. at row : 1 and col : 1"), Gui.run(() -> fpu.panelMenu.pastemenu.doClick()));
	}
}
