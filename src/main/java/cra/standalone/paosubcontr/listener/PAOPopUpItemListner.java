/*
 * Handles the PAO panel's popup menu items, passing the panel's currently selected component to
 * its cut, copy or paste action.
 */
package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.panel.PAOPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

public class PAOPopUpItemListner implements ActionListener {

	PAOPanel panelPAO;
	PAOPanel popPanel;

	public PAOPopUpItemListner(){
		
	}
	
	/**
	 * The cast requires a PAOPanel.
	 */
	public PAOPopUpItemListner(JPanel panelPAOArg) {
		this.panelPAO = (PAOPanel) panelPAOArg;
	}

	@Override
	public void actionPerformed(ActionEvent e) {		
		
		if (e.getSource().equals(panelPAO.textitemCut)) {
			panelPAO.textitemCut_doAction(panelPAO.getSelectedComp());
		} else if (e.getSource().equals(panelPAO.textitemCopy)) {
			panelPAO.textitemCopy_doAction(panelPAO.getSelectedComp());
		} else { 
			panelPAO.textitemPaste_doAction(panelPAO.getSelectedComp());
		} 

	}
}
