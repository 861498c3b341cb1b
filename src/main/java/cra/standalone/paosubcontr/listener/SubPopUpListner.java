package cra.standalone.paosubcontr.listener;

import cra.standalone.paosubcontr.panel.SubPanel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

//Popup Listener for the subscriber grid
public class SubPopUpListner extends MouseAdapter {

	SubPanel panelSub;

	public SubPopUpListner(SubPanel panelSubArg) {
		this.panelSub = panelSubArg;
	}

	// The popup trigger comes with the press on some platforms and with the release on others
	@Override
	public void mousePressed(MouseEvent evt) {
		mouseReleased(evt);
	}

	@Override
	public void mouseReleased(MouseEvent evt) {
		if (evt.isPopupTrigger()) {
			// Shown at the click point, in the coordinates of the component that got the event.
			panelSub.menu.show(evt.getComponent(), evt.getX(), evt.getY());
		}
	}
}
