/*
 * Waits for the window's first windowOpened event before asking focus for the component.
 */
package cra.standalone.paosubcontr;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Gives a component the focus when its window opens.
 */
public class InitialFocusSetter {

	public static void setInitialFocus(Window window, final Component component) {
		window.addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent e) {
				component.requestFocus();
				// The listener removes itself, so only the first opening of the window moves the
				// focus.
				e.getWindow().removeWindowListener(this);
			}
		});
	}
}
