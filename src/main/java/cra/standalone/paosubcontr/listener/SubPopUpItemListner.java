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
		if (e.getSource().equals(panelSub.item1)) {
			panelSub.copyOrCut(true);
		} else if (e.getSource().equals(panelSub.item2)) {
			panelSub.copyOrCut(false);
		} else if (e.getSource().equals(panelSub.item3)) {
			panelSub.paste();
		} else if (e.getSource().equals(panelSub.item4)) {
			panelSub.pasteXL();
		} else if (e.getSource().equals(panelSub.item5)) {
			panelSub.deleteCell();
		}
	}
}
