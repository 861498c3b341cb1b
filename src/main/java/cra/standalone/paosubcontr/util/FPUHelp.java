/*
 * Opens a help window straight away, showing the HTML page at /help/FPUHelp.html, or a short
 * notice when the page cannot be read.
 */
package cra.standalone.paosubcontr.util;

import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * Window showing the help page shipped with the utility.
 */
public class FPUHelp extends JFrame {

	public JEditorPane helpPage;

	public FPUHelp() {
		super("File Preparation Utility - Help");
		helpPage = new JEditorPane();
		helpPage.setEditable(false);
		try {
			// The page may still be loading when the constructor returns, so its text can be empty
			// at first.
			helpPage.setPage(FPUHelp.class.getResource("/help/FPUHelp.html"));
		} catch (IOException e) {
			helpPage.setText("Help page not found");
		}
		getContentPane().add(new JScrollPane(helpPage));
		setSize(700, 500);
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
