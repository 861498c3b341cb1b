/*
 * Stand-in for the maker's common library, which is not served anywhere: written from its callers
 * in this project. The mod-11 check digit of a 12-digit PRAN.
 */
package com.cra.common.util.encrypt;

public class NCRMod11Algorithm {

	/**
	 * True for 12 digits whose last is the check digit of the first 11, weighted 2, 3, 4 ... from
	 * the right: check = (11 - sum mod 11) mod 11, and a check of 10 is never valid.
	 */
	public static boolean isValidNumber(String number) {
		if (number == null || !number.matches("[0-9]{12}"))
			return false;
		int sum = 0;
		for (int i = 10, weight = 2; i >= 0; i--, weight++)
			sum += (number.charAt(i) - '0') * weight;
		int check = (11 - sum % 11) % 11;
		return check != 10 && check == number.charAt(11) - '0';
	}
}
