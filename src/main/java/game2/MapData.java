package game2;

import app.sound.ListStore;

/**
 * The three maps of the character creation: size, tiles, tile state, placed objects and the
 * start point (where the pedestal stands), one entry a map.
 */
public class MapData {
	/**
	 * The same index, 0 to 2, picks the map in every array here.
	 */
	public static int[] widths = new int[3];
	public static int[] heights = new int[3];
	public static int[][] tiles = new int[3][];
	public static int[][] tileState = new int[3][];
	public static ListStore[] objects = new ListStore[3];
	/**
	 * All three maps start at (168, 350) until changed.
	 */
	public static int[] startX = { 168, 168, 168 };
	public static int[] startY = { 350, 350, 350 };
}
