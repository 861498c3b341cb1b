package cra.standalone.paosubcontr.util;

/**
 * Checks the name of a file chosen for saving.
 */
public class CheckFileName {

	/** False when the name before its extension is empty or holds another '.' */
	public boolean checkname(String name) {
		// For example "a.b.fpu" gives the base "a.b" and is refused, and ".fpu" gives an empty
		// base; a null name throws.
		int dot = name.lastIndexOf('.');
		String base = dot < 0 ? name : name.substring(0, dot);
		return base.length() > 0 && base.indexOf('.') < 0;
	}
}
