package game2;

/**
 * A marked point of the track.
 */
public class Anchor {
	/**
	 * The x and y coordinates of the marked point.
	 */
	public int x;
	public int y;
}
