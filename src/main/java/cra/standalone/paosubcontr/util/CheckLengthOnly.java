package cra.standalone.paosubcontr.util;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Text document that refuses any input which would make the text longer than its length.
 */
public class CheckLengthOnly extends PlainDocument {

	protected int length;

	public CheckLengthOnly(int length) {
		this.length = length;
	}

	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		// A refused insert is dropped whole, never cut: with length 7 and 5 characters present, a
		// 3-character paste adds nothing.
		if (str != null && accept(str) && getLength() + str.length() <= length)
			super.insertString(offs, str, a);
	}

	/** Whether the characters may be typed at all */
	protected boolean accept(String str) {
		return true;
	}
}
