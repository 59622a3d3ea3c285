/*
 * Holds two GroupEntry arrays with a count and two ints.
 */
package game2;

public class LevelGroup {
	public GroupEntry[] leftItems, rightItems;
	public int count;
	public int first, second;
}
