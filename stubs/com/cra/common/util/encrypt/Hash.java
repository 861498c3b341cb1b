/*
 * Stand-in for the maker's common library, which is not served anywhere: written from its callers
 * in this project. A 64-bit FNV-1a hash of a line's text and its fixed-width form.
 */
package com.cra.common.util.encrypt;

public class Hash {

	/** FNV-1a over the text's characters; ignoreCase hashes the upper-cased text instead */
	public long hashCode(String text, boolean ignoreCase) {
		String s = ignoreCase ? text.toUpperCase() : text;
		long h = 0xcbf29ce484222325L;
		for (int i = 0; i < s.length(); i++) {
			h ^= s.charAt(i);
			h *= 0x100000001b3L;
		}
		return h;
	}

	/** Always exactly 20 characters: the number padded with zeros (after a minus sign) */
	public String get20digitHashCode(long hash) {
		return String.format("%020d", hash);
	}
}
