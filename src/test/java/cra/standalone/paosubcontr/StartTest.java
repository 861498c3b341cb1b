/*
 * Starts the program through Gui.start and checks the window it shows. It checks the title, the
 * two tab titles, the File, Edit and Help menus, the create and import buttons, and a grid of 10
 * rows by 12 columns.
 */
package cra.standalone.paosubcontr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cra.standalone.paosubcontr.panel.ButtonPanel;

import javax.swing.JMenuBar;

import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void mainOpensTheWindowForTheConfiguredGroup() throws Exception {
		FPU fpu = Gui.start();
		assertTrue(fpu.isShowing());
		assertEquals("NPS-Lite File Preparation Utility 1.2", fpu.getTitle());
		assertEquals(2, FPU.TabFPU.getTabCount());
		assertEquals("NL-AO & Contribution File Details", FPU.TabFPU.getTitleAt(0));
		assertEquals("Subscriber Details", FPU.TabFPU.getTitleAt(1));
		// Gui.find searches the content pane depth first and returns the first JMenuBar it
		// reaches.
		JMenuBar bar = Gui.find(fpu.getContentPane(), JMenuBar.class);
		assertEquals("File Edit Help", bar.getMenu(0).getText() + " " + bar.getMenu(1).getText() + " " + bar.getMenu(2).getText());
		ButtonPanel buttons = fpu.panelButton;
		assertTrue(buttons.createButton.isShowing() && buttons.importButton.isShowing());
		assertEquals(10, fpu.panelSubDet.model.getRowCount());
		assertEquals(12, fpu.panelSubDet.model.getColumnCount());
	}
}
