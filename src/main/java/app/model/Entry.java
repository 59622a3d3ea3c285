package app.model;

import app.sound.ListStore;

/**
 * A row of the item menu: an id, a name, a count or bonus and an icon.
 */
public class Entry {
	/**
	 * One shared list of entries for the whole game; the name labels it in the log.
	 */
	public static ListStore entries = new ListStore("Entry.entries");

	public int id;
	public String name;
	public int count;
	public int bonus;
	// The icon's sprite frame ids, drawn one over another.
	public int[] icon;
}
