package cra.standalone.paosubcontr;

import cra.standalone.paosubcontr.util.FPUConstants;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Test helper: starts the program as main does and answers its modal dialogs. Each message is
 * recorded; a confirm takes the next queued answer (Yes when none is queued) and a file chooser
 * the next queued File (it is cancelled when none is queued).
 */
public class Gui {

	public static final List<String> messages = new CopyOnWriteArrayList<>();
	public static final Deque<Object> answers = new ConcurrentLinkedDeque<>();

	public static FPU start() throws Exception {
		// The window is built once per JVM and then kept. Later calls return it with whatever
		// grid, fields and mode earlier tests left behind, so tests call reset first.
		if (FPU.fpu == null) {
			FPU.main(new String[0]);
			// The timer is started on the event thread, so answerDialogs runs there every 30 ms,
			// even inside a modal dialog's own event loop. Without it, invokeAndWait in run would
			// block on the first dialog.
			SwingUtilities.invokeAndWait(() -> new Timer(30, e -> answerDialogs()).start());
		}
		return FPU.fpu;
	}

	/** Runs the action on the event thread, as a click does, and returns the messages it showed */
	public static List<String> run(Runnable action, Object... queued) throws Exception {
		// Cleared first so that answers or messages left over from an earlier run cannot reach
		// this one.
		messages.clear();
		answers.clear();
		for (Object answer : queued)
			answers.add(answer);
		SwingUtilities.invokeAndWait(action);
		// A copy, so dialogs answered after the return do not change the list the caller holds.
		return new ArrayList<>(messages);
	}

	/** Fills columns 1, 2, ... of the grid's row with the values */
	public static void row(int row, Object... values) {
		// Column 0 is never set: values[0] goes to column 1.
		for (int i = 0; i < values.length; i++)
			FPU.fpu.panelSubDet.model.setValueAt(values[i], row, i + 1);
	}

	/** Empties the grid back to its blank rows and the first tab's fields */
	public static void reset() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			FPU.fpu.panelSubDet.model.setRowCount(0);
			FPU.fpu.panelSubDet.addBlankRows(FPUConstants.DEFAULT_ROWS_COUNT);
			FPU.fpu.panelPAODet.jComboBox_TypOfFile.setSelectedIndex(0);
			FPU.fpu.panelPAODet.jText_AIN.setText("");
			FPU.fpu.panelPAODet.jText_PAOName.setText("");
			FPU.fpu.panelSubDet.errRow = -1;
			FPU.fpu.panelSubDet.errCol = -1;
		});
	}

	static void answerDialogs() {
		for (Window window : Window.getWindows()) {
			if (!(window instanceof Dialog) || !window.isShowing())
				continue;
			JOptionPane pane = find(window, JOptionPane.class);
			JFileChooser chooser = find(window, JFileChooser.class);
			if (pane != null) {
				messages.add(String.valueOf(pane.getMessage()));
				// Message dialogs take no queued answer, so a queued File waits for the chooser.
				// An empty queue gives OK_OPTION, which has the same value as YES_OPTION.
				Object answer = pane.getOptionType() == JOptionPane.DEFAULT_OPTION ? null : answers.poll();
				pane.setValue(answer == null ? JOptionPane.OK_OPTION : answer);
			} else if (chooser != null) {
				// Anything but a File, or an empty queue, cancels the chooser.
				Object file = answers.poll();
				if (file instanceof File) {
					chooser.setSelectedFile((File) file);
					chooser.approveSelection();
				} else {
					chooser.cancelSelection();
				}
			}
		}
	}

	/**
	 * Searches depth-first and returns the first match, or null when there is none.
	 */
	public static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
