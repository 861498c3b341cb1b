package cra.standalone.paosubcontr.util;

/**
 * Text document for number fields: refuses letters and special characters as well as input past
 * its length.
 */
public class CheckLengthAlphaSpclChar extends CheckLengthOnly {

	public CheckLengthAlphaSpclChar(int length) {
		super(length);
	}

	protected boolean accept(String str) {
		// Digits only; an empty insert matches and goes on to the length check.
		return str.matches("[0-9]*");
	}
}
