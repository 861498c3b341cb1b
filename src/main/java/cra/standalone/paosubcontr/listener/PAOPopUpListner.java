package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.panel.PAOPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

//Popup Listener for the PAO Panel
public class PAOPopUpListner extends MouseAdapter {

	PAOPanel panelPAO;
	PAOPanel popPanel;

	public PAOPopUpListner() {

	}

	public PAOPopUpListner(JPanel panelPAOArg) {
		this.panelPAO = (PAOPanel) panelPAOArg;
	}

	// The popup trigger comes with the press on some platforms and with the release on others
	@Override
	public void mousePressed(MouseEvent evt) {
		mouseReleased(evt);
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
		System.out.println("component selected is2 : "
				+ evt.getComponent().toString());
		// The selection is recorded on every release, even without a popup, so the later item
		// actions target the last component released on.
		panelPAO.setSelectedComp(evt.getComponent());
		// Mouse Right Click for PopUP Menu
		if (evt.isPopupTrigger()) {
			panelPAO.textboxmenu.show(evt.getComponent(), evt.getX(), evt.getY());
		}
	}

}
