/*
 * Runs the file jobs end to end through the real frame. Each test clicks a menu item or button,
 * passes Gui.run the file or answer the job needs, and checks the returned messages together with
 * the files written in a temporary folder. fill gives every test the same office, NL-AO Reg. No.
 * 1234564, and two subscriber rows under two NL-CC Reg. Nos. That is why counts of two and totals
 * of 110.00 and 70.00 recur. Altered copies of saved files then check what open and import refuse.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cra.common.util.encrypt.Hash;

import cra.standalone.paosubcontr.util.FpuUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** File jobs of an NL-AO office (the shipped configuration), each from its menu item or button */
class FileJobsTest {

	/**
	 * A subscriber line body in the file's caret-separated order, with NONE in the field that
	 * opens into the Remarks column; tests put a line number and SD before it.
	 */
	static final String SD1 = "DELA12345E^110000000018^RAM KUMAR^100.00^50.00^REGULAR^JANUARY^2025^NONE^12345678901234567^";

	@TempDir
	File dir;
	FPU fpu;

	@BeforeEach
	void fill() throws Exception {
		fpu = Gui.start();
		Gui.reset();
		fpu.panelPAODet.jText_AIN.setText("1234564");
		fpu.panelPAODet.jText_PAOName.setText("TEST OFFICE");
		// Values follow the grid columns from Reg. No. on. Row 0 has no arrear remark and no
		// remarks, while row 1 is an ARREARS row with OTHERS and LATE.
		Gui.row(0, "DELA12345E", "110000000018", "RAM KUMAR", "REGULAR", "100.00", "50.00", "JANUARY", "2025", "--Select--", null, "12345678901234567");
		Gui.row(1, "MUMB23456G", "110000000026", "SITA DEVI", "ARREARS", "10.00", "20.00", "MARCH", "2024", "OTHERS", "LATE", "12345678901234568");
	}

	/**
	 * Saves through Save As to batch1.fpu and expects the first message to name that path followed
	 * by a space and a full stop.
	 */
	File saveAs() throws Exception {
		File target = new File(dir, "batch1.fpu");
		List<String> messages = Gui.run(() -> fpu.panelMenu.fileitemsaveas.doClick(), target);
		assertTrue(messages.get(0).startsWith("File saved at : " + target.getAbsolutePath() + " ."), messages.toString());
		return target;
	}

	/**
	 * Resets the grid first, so whatever it shows afterwards came from the opened file.
	 */
	List<String> open(File file) throws Exception {
		Gui.reset();
		return Gui.run(() -> fpu.panelMenu.fileitemopen.doClick(), file);
	}

	/**
	 * Each list element becomes one line, and an element holding newlines writes several lines.
	 */
	File write(String name, List<String> lines) throws Exception {
		File file = new File(dir, name);
		Files.write(file.toPath(), lines);
		return file;
	}

	@Test
	void saveAsThenSaveWritesTheWorkFileWithItsHashLine() throws Exception {
		File target = saveAs();
		List<String> lines = Files.readAllLines(target.toPath());
		// Seven lines: the file header, the batch header, a DH and an SD line for each of the two
		// NL-CC Reg. Nos., and the hash line last.
		assertEquals(7, lines.size());
		assertEquals("1^FH^Y^1234564^TEST OFFICE^1^^FPU 1.2^AO^^^^", lines.get(0));
		// After counts of 2 and 2 come the totals 100.00+10.00=110.00 and 50.00+20.00=70.00, and
		// their sum 180.00 closes the line.
		assertTrue(lines.get(1).matches("2\\^BH\\^1\\^R\\^1234564\\^\\d{8}\\^\\^\\^2\\^2\\^110.00\\^70.00\\^\\^180.00\\^"), lines.get(1));
		String saved1 = SD1.replace("NONE", "");
		assertTrue(lines.contains("4^SD^" + saved1) || lines.contains("6^SD^" + saved1), lines.toString());
		assertTrue(lines.get(2).matches("3\\^DH\\^1\\^1\\^\\^1\\^.*"), lines.get(2));
		assertEquals(20, lines.get(6).length());
		assertTrue(FpuUtil.validateHashFromOpenFile(target.getAbsolutePath()));
		assertTrue(FpuUtil.chkFileHash(target));

		// With the file deleted, Save must write to the Save As path again without asking, and the
		// content must match the first save.
		assertTrue(target.delete());
		List<String> messages = Gui.run(() -> fpu.panelMenu.fileitemsave.doClick());
		assertTrue(messages.get(0).startsWith("File saved at : " + target.getAbsolutePath()), messages.toString());
		assertEquals(lines, Files.readAllLines(target.toPath()));

		// Blanking row 0's Reg. No. makes Save refuse with one message and leave the file
		// untouched.
		Gui.row(0, "");
		assertEquals(Arrays.asList("NL-CC Reg. No. cannot be blank at line 1"), Gui.run(() -> fpu.panelMenu.fileitemsave.doClick()));
		assertEquals(lines, Files.readAllLines(target.toPath()));
	}

	@Test
	void openBringsTheSavedFileBackAndRefusesChangedOnes() throws Exception {
		File saved = saveAs();
		List<String> lines = Files.readAllLines(saved.toPath());

		assertEquals(Arrays.asList("File opened successfully!"), open(saved));
		assertEquals("1234564", fpu.panelPAODet.jText_AIN.getText());
		assertEquals("TEST OFFICE", fpu.panelPAODet.jText_PAOName.getText());
		assertEquals(2, fpu.panelSubDet.model.getRowCount());
		// Rows may come back in either order, so the row holding RAM KUMAR is found first.
		int ram = "RAM KUMAR".equals(fpu.panelSubDet.model.getValueAt(0, 3)) ? 0 : 1;
		assertEquals("DELA12345E", fpu.panelSubDet.model.getValueAt(ram, 1));
		// An empty arrear remark opens as --Select--.
		assertEquals("--Select--", fpu.panelSubDet.model.getValueAt(ram, 9));
		assertEquals("12345678901234567", fpu.panelSubDet.model.getValueAt(ram, 11));
		assertEquals("OTHERS", fpu.panelSubDet.model.getValueAt(1 - ram, 9));
		assertEquals("LATE", fpu.panelSubDet.model.getValueAt(1 - ram, 10));
		assertEquals("12345678901234568", fpu.panelSubDet.model.getValueAt(1 - ram, 11));
		assertEquals("2", fpu.panelPAODet.jText_DDOCnt.getText());
		assertEquals("2", fpu.panelPAODet.jText_CntofSubscribers.getText());
		assertEquals("110.00", fpu.panelPAODet.jText_TotAmt1.getText());
		assertEquals("70.00", fpu.panelPAODet.jText_TotAmt2.getText());

		// Changing one character after the hash was written makes open refuse the file.
		File changed = write("changed.fpu", Arrays.asList(String.join("\n", lines).replace("RAM KUMAR", "RAM KUMAX")));
		assertEquals(changed.getAbsolutePath() + " : File will not get opened as the data in the file has been changed from last saved file.", open(changed).get(0));

		// Dropping the hash line and rehashing with hashSavedFile gives files whose only fault is
		// the changed version string or the changed sector flag.
		List<String> unhashed = lines.subList(0, lines.size() - 1);
		File oldVersion = write("oldversion.fpu", Arrays.asList(String.join("\n", unhashed).replace("FPU 1.2", "FPU 0.9")));
		FpuUtil.hashSavedFile(oldVersion.getAbsolutePath());
		List<String> old = Files.readAllLines(oldVersion.toPath());
		assertEquals(Arrays.asList("Version Mismatch File will not be opened "), open(oldVersion));
		// Save after a refused open must not write to the refused file.
		Gui.run(() -> fpu.panelMenu.fileitemsave.doClick());
		assertEquals(old, Files.readAllLines(oldVersion.toPath()));

		// OO is the sector flag of the PRAO group, while this office saves with AO.
		File otherGroup = write("othergroup.fpu", Arrays.asList(String.join("\n", unhashed).replace("^AO^", "^OO^")));
		FpuUtil.hashSavedFile(otherGroup.getAbsolutePath());
		assertEquals(Arrays.asList("Wrong FPU File being Opened"), open(otherGroup));
	}

	@Test
	void openLoadsAFlatFileAndRefusesABadLine() throws Exception {
		// A flat .fp file of one SD line is imported rather than opened, as its message shows.
		File flat = write("flat.fp", Arrays.asList("1^SD^" + SD1));
		assertEquals(Arrays.asList("File imported successfully!"), open(flat));
		assertEquals(1, fpu.panelSubDet.model.getRowCount());
		assertEquals("110000000018", fpu.panelSubDet.model.getValueAt(0, 2));
		assertEquals("REGULAR", fpu.panelSubDet.model.getValueAt(0, 4));
		assertEquals("NONE", fpu.panelSubDet.model.getValueAt(0, 10));

		// Changing the PRAN's last digit makes it invalid, so the whole file is refused with the
		// line number given.
		File bad = write("bad.fp", Arrays.asList("1^SD^" + SD1.replace("110000000018", "110000000019")));
		assertEquals(Arrays.asList(bad.getAbsolutePath() + " : File will not get opened as the data in the file has errors.",
				"Invalid PRAN at Line No. 1"), open(bad));
		// The grid keeps its ten blank rows, and a later Save leaves the refused file in place.
		assertEquals(10, fpu.panelSubDet.model.getRowCount());
		Gui.run(() -> fpu.panelMenu.fileitemsave.doClick());
		assertTrue(bad.exists());
	}

	List<String> create(File target) throws Exception {
		return Gui.run(() -> fpu.panelButton.createButton.doClick(), target);
	}

	@Test
	void createFileWritesTheUploadFile() throws Exception {
		File target = new File(dir, "upload.txt");
		assertEquals(Arrays.asList("File created at : " + target.getAbsolutePath()), create(target));
		List<String> lines = Files.readAllLines(target.toPath());
		// The upload file has six lines, no hash line, and no office name in its file header.
		assertEquals(6, lines.size());
		assertEquals("1^FH^Y^1234564^1^^^^^^^", lines.get(0));
		// The batch id after the date begins with the Reg. No. 1234564.
		assertTrue(lines.get(1).matches("2\\^BH\\^1\\^R\\^1234564\\^\\d{8}\\^1234564\\d+\\^\\^2\\^2\\^110.00\\^70.00\\^\\^180.00\\^"), lines.get(1));
		// Finds the DH line of DELA12345E, since the groups may come in either order.
		int dh = lines.indexOf(lines.stream().filter(l -> l.contains("^DH^1^") && l.contains("^DELA12345E^")).findFirst().get());
		assertTrue(lines.get(dh).endsWith("^DELA12345E^1^100.00^50.00^^"), lines.get(dh));
		// The SD line's second field is its DH group number: a DH at index 2 gives group 1, and at
		// index 4 gives group 2. REGULAR is written as C, JANUARY as 01, and the total as
		// 100.00+50.00=150.00.
		assertTrue(lines.get(dh + 1).endsWith("^SD^1^" + (dh / 2) + "^1^110000000018^100.00^50.00^^150.00^C^01^2025^^12345678901234567^"), lines.get(dh + 1));
		// The ARREARS row is written as A, with its arrear remark and remarks joined by a dash.
		assertTrue(lines.stream().anyMatch(l -> l.endsWith("^110000000026^10.00^20.00^^30.00^A^03^2024^OTHERS-LATE^12345678901234568^")), lines.toString());
		assertTrue(FPU.fileCreated);

		// File type index 1 needs a valid earlier transaction id: 1234567890127 is refused and
		// 1234567890128 accepted.
		fpu.panelPAODet.jComboBox_TypOfFile.setSelectedIndex(1);
		fpu.panelPAODet.jText_PrevRRRNo.setText("1234567890127");
		assertEquals(Arrays.asList("Transaction ID Invalid"), create(new File(dir, "badtxn.txt")));
		fpu.panelPAODet.jText_PrevRRRNo.setText("1234567890128");
		File correction = new File(dir, "correction");
		// A chosen name without .txt gets the extension added.
		assertEquals(Arrays.asList("File created at : " + correction.getAbsolutePath() + ".txt"), create(correction));
		assertTrue(Files.readAllLines(new File(dir, "correction.txt").toPath()).get(1).matches("2\\^BH\\^1\\^C\\^1234564\\^\\d{8}\\^\\d+\\^1234567890128\\^.*"));
	}

	@Test
	void createFileRefusesWhatIsMissingOrInvalid() throws Exception {
		File target = new File(dir, "refused.txt");
		// Each step breaks one field, checks the message it gives, then puts the field back before
		// the next step.
		fpu.panelSubDet.model.setValueAt("--Select--", 0, 7);
		assertEquals(Arrays.asList("Please enter Month at line 1"), create(target));
		fpu.panelSubDet.model.setValueAt("JANUARY", 0, 7);
		fpu.panelSubDet.model.setValueAt(null, 0, 4);
		assertEquals(Arrays.asList("Select valid Contribution Type at Line 1"), create(target));
		fpu.panelSubDet.model.setValueAt("REGULAR", 0, 4);
		fpu.panelSubDet.model.setValueAt(null, 1, 9);
		assertEquals(Arrays.asList("Please select ArrearRemark at Line2"), create(target));
		// 1234565 and 12A4564 fail the NL-AO Reg. No. check, which 1234564 passes.
		fpu.panelPAODet.jText_AIN.setText("1234565");
		assertEquals(Arrays.asList("INVALID NL-AO Reg. No."), create(target));
		fpu.panelPAODet.jText_AIN.setText("12A4564");
		assertEquals(Arrays.asList("INVALID NL-AO Reg. No."), create(target));
		fpu.panelPAODet.jText_AIN.setText("1234564");
		// With both rows emptied nothing is left to write, and the target file is never made.
		Gui.row(0, "", "", "", "--Select--", "", "", "--Select--", "--Select--", "--Select--", "", "");
		Gui.row(1, "", "", "", "--Select--", "", "", "--Select--", "--Select--", "--Select--", "", "");
		assertEquals(Arrays.asList("Mandatory fields missing File not created"), create(target));
		assertFalse(target.exists());
	}

	/** An .fvu file with the batch header given, one subscriber line and the hash in its file header */
	File fvu(String name, String bh) throws Exception {
		// The header starts without its hash, which is computed over this form and appended
		// afterwards.
		String header = "1^FH^Y^1234564^TEST OFFICE^DESIG^^^FVU 2.000^";
		List<String> lines = new ArrayList<>(Arrays.asList(header, bh, "3^DH^1^1^^1^100.00^50.00^^", "4^SD^" + SD1));
		long sum = 0;
		// Each line's hash is weighted by its line number, 1 for the header up to 4 for the SD
		// line. The sum becomes a 20-digit code followed by four empty fields.
		for (int i = 0; i < lines.size(); i++)
			sum += (i + 1) * FpuUtil.getHashofLine(lines.get(i));
		lines.set(0, header + new Hash().get20digitHashCode(sum) + "^^^^");
		return write(name, lines);
	}

	@Test
	void importAddsTheRowsOfAnFvuFileAndRefusesAChangedOne() throws Exception {
		File fvu = fvu("batch.fvu", "2^BH^1^R^1234564^01012026^^^1^1^100.00^50.00^^150.00^");
		List<String> lines = Files.readAllLines(fvu.toPath());
		Gui.reset();

		assertEquals(Arrays.asList("File imported successfully!"), Gui.run(() -> fpu.panelButton.importButton.doClick(), fvu));
		// Import adds to the ten blank rows instead of replacing them, so the new row lands at
		// index 10, and the office fields come from the file.
		assertEquals(11, fpu.panelSubDet.model.getRowCount());
		assertEquals("DELA12345E", fpu.panelSubDet.model.getValueAt(10, 1));
		assertEquals("1234564", fpu.panelPAODet.jText_AIN.getText());

		// RAN in place of RAM breaks the hash, and the grid keeps its 11 rows.
		File changed = write("changed.fvu", Arrays.asList(lines.get(0), lines.get(1), lines.get(2), lines.get(3).replace("RAM", "RAN")));
		assertTrue(Gui.run(() -> fpu.panelButton.importButton.doClick(), changed).get(0).contains("This is not the file you created."));
		assertEquals(11, fpu.panelSubDet.model.getRowCount());
		// The same content under a name without an extension is not imported.
		assertEquals(Arrays.asList("File not imported!"), Gui.run(() -> fpu.panelButton.importButton.doClick(), write("batch", lines)));

		// A batch header with C switches the file type combo to Correction.
		File correction = fvu("correction.fvu", "2^BH^1^C^1234564^");
		assertEquals(Arrays.asList("File imported successfully!"), Gui.run(() -> fpu.panelButton.importButton.doClick(), correction));
		assertEquals("Correction", fpu.panelPAODet.jComboBox_TypOfFile.getSelectedItem());
	}

	@Test
	void exitAsksBeforeLeavingUnsavedChanges() throws Exception {
		fpu.panelSubDet.jTableSubDetails.changeSelection(0, 1, false, false);
		// Answering Cancel to the exit question must leave the frame open.
		List<String> messages = Gui.run(() -> fpu.panelMenu.fileitemexit.doClick(), JOptionPane.CANCEL_OPTION);
		assertTrue(messages.get(0).startsWith("Do you want to"), messages.toString());
		assertTrue(fpu.isDisplayable());
	}
}
