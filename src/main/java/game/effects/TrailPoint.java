package game.effects;

/**
 * A point of a trail and how many frames it has been shown.
 */
public class TrailPoint {

	public int x;
	public int y;
	/**
	 * The frame count, starting from the value given.
	 */
	public int frame;

	public TrailPoint(int x, int y, int frame) {
		this.x = x;
		this.y = y;
		this.frame = frame;
	}
}
