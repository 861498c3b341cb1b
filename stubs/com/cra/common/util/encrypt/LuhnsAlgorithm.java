/*
 * Stand-in for the maker's common library, which is not served anywhere: written from its callers
 * in this project. Hands the Luhn check on to commons-validator.
 */
package com.cra.common.util.encrypt;

import org.apache.commons.validator.routines.checkdigit.LuhnCheckDigit;

public class LuhnsAlgorithm {

	/** True when the digits pass the Luhn check */
	public static boolean isValidNumber(String number) {
		return number != null && number.matches("[0-9]+") && LuhnCheckDigit.LUHN_CHECK_DIGIT.isValid(number);
	}
}
