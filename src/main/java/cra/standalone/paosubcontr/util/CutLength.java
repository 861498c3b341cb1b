package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that keeps as much of the input as fits in its length and cuts the rest.
 */
public class CutLength extends PlainDocument {

	private int length;

	public CutLength(int length) {
		this.length = length;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null)
			return;
		// With length 30 and 28 characters present, a 5-character paste keeps its first 2; a full
		// field takes nothing more.
		int room = length - getLength();
		if (room > 0)
			super.insertString(offs, str.length() > room ? str.substring(0, room) : str, a);
	}
}
