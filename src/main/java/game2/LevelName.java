/*
 * Pairs a numeric id with a key that LevelRef fills in as a name.
 */
package game2;

public class LevelName {
	public int id;
	public String key;
}
