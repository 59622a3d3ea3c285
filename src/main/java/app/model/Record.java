package app.model;

import game2.Strings;

/**
 * Record data
 */
public class Record {

	public String text;
	public String note;
	public String label;
	public int level;
	public int code;
	public int limit;
	public int count;
	public int offset;
	public short width;
	public short height;
	public short depth;
	public byte flagsByte;

	/**
	 * Translates a type code to its label text
	 *
	 * @param code  the type code
	 *
	 * @return label text, or an empty string for other codes
	 */
	public static String labelFor(int code) {
		// Codes 0, 1 and 2 map to the three type labels; any other code, negative ones included,
		// yields an empty string.
		return code == 0 ? Strings.firstTypeLabel : code == 1 ? Strings.secondTypeLabel : code == 2 ? Strings.thirdTypeLabel : "";
	}

}
