/*
 * Routes clicks on the grid's popup items to the matching SubPanel action by comparing the event
 * source with each item in turn; any other source does nothing.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Handles the grid's popup menu items.
 */
public class SubPopUpItemListner implements ActionListener {

	SubPanel panelSub;

	public SubPopUpItemListner(SubPanel panelSubArg) {
		this.panelSub = panelSubArg;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (e.getSource().equals(panelSub.itemCut)) {
			// Cut and Copy share copyOrCut, with true asking for a cut and false for a copy.
			panelSub.copyOrCut(true);
		} else if (e.getSource().equals(panelSub.itemCopy)) {
			panelSub.copyOrCut(false);
		} else if (e.getSource().equals(panelSub.itemPaste)) {
			panelSub.paste();
		} else if (e.getSource().equals(panelSub.itemPasteXL)) {
			panelSub.pasteXL();
		} else if (e.getSource().equals(panelSub.itemDelete)) {
			panelSub.deleteCell();
		}
	}
}
