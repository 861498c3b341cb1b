/*
 * Routes menu actions either to the shared FPU instance or to one of two panels. Help, open, save,
 * save as and exit go to FPU first, whatever the tab. FPU.selTAB then picks where edit commands
 * go. Tab 0 sends cut, copy and paste to the PAO panel's selected component. Tab 1 sends these,
 * plus Excel paste, delete and find/replace, to the detail-table panel. Each event is matched by
 * comparing its source with the menu panel's item fields.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.FPU;
import cra.standalone.paosubcontr.panel.MenuPanel;
import cra.standalone.paosubcontr.panel.PAOPanel;
import cra.standalone.paosubcontr.panel.SubPanel;
import cra.standalone.paosubcontr.util.FPUHelp;
import cra.standalone.paosubcontr.util.FindReplace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class MenuItemListener implements ActionListener {

	PAOPanel panelPAO;
	SubPanel panelSub;
	MenuPanel panelMenu;
	PAOPanel popPaoPanel;

	/**
	 * The arguments are cast to the concrete panel types, so any other JPanel or JScrollPane
	 * subclass throws ClassCastException here.
	 */
	public MenuItemListener(JPanel panelMenuArg, JPanel panelPAOArg,
			JScrollPane panelSubArg) {
		this.panelMenu = (MenuPanel) panelMenuArg;
		this.panelPAO = (PAOPanel) panelPAOArg;
		this.panelSub = (SubPanel) panelSubArg;
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Common Menu Action
		if (e.getSource().equals(panelMenu.helpItem)) {
			FPU.fpu.fpuHelp = new FPUHelp();
		} else if (e.getSource().equals(panelMenu.fileitemopen)) {
			FPU.fpu.menuItemOpenActionPerformed(e);
		} else if (e.getSource().equals(panelMenu.fileitemsave)) {
			FPU.fpu.menuItemSaveActionPerformed(e);
		} else if (e.getSource().equals(panelMenu.fileitemsaveas)) {
			FPU.fpu.fileitemsaveas_actionPerformed();
		} else if (e.getSource().equals(panelMenu.fileitemexit)) {
			FPU.fpu.fileitemexit_actionPerformed();
		}

		// This is not an else of the file chain, so file items also reach it but match no edit
		// item; any tab other than 0 or 1 ignores edit items.
		if (FPU.selTAB == 0) { // PAO Panel Selection
			System.out.println("setTAB = 0");
			if (e.getSource().equals(panelMenu.cutmenu)) {
				System.out.println("testitem1");
				// Acts on whichever component the PAO panel last recorded as selected.
				panelPAO.textitemCut_doAction(panelPAO.getSelectedComp());
			} else if (e.getSource().equals(panelMenu.copymenu)) {
				System.out.println("testitem2");
				panelPAO.textitemCopy_doAction(panelPAO.getSelectedComp());
			} else if (e.getSource().equals(panelMenu.pastemenu)) {
				System.out.println("testitem3");
				panelPAO.textitemPaste_doAction(panelPAO.getSelectedComp());
			}

		} else if (FPU.selTAB == 1) { // DetailTable Panel Selection
			if (e.getSource().equals(panelMenu.cutmenu)) {
				// true requests a cut, false a copy.
				panelSub.copyOrCut(true);
			} else if (e.getSource().equals(panelMenu.copymenu)) {
				panelSub.copyOrCut(false);
			} else if (e.getSource().equals(panelMenu.pastemenu)) {
				panelSub.paste();
			} else if (e.getSource().equals(panelMenu.pastefromexcel)) {
				panelSub.pasteXL();
			} else if (e.getSource().equals(panelMenu.deletemenu)) {
				panelSub.deleteCell();
			} else if (e.getSource().equals(panelMenu.findmenu)) {
				// The window is built once and kept on the panel; the static tab flag is set
				// before construction so it is already "F" when the constructor runs, and later
				// presses reuse the window.
				if (panelSub.fpuFindReplace == null) {
					FindReplace.mouse_whichTab = "F";
					panelSub.fpuFindReplace = new FindReplace(
							panelSub.model,
							SubPanel.jTableSubDetails);
				}else{
					panelSub.fpuFindReplace.showFindTAB();
					panelSub.fpuFindReplace.show();
				}
			} else if (e.getSource().equals(panelMenu.replacemenu)) {
				if (panelSub.fpuFindReplace == null) {
					// Same create-once pattern as find, with the flag set to "R".
					FindReplace.mouse_whichTab = "R";
					panelSub.fpuFindReplace = new FindReplace(
							panelSub.model,SubPanel.jTableSubDetails);
				}else{
				panelSub.fpuFindReplace.showReplaceTAB();
				panelSub.fpuFindReplace.show();
				}
			}
		}
	}

}
