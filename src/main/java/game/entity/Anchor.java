package game.entity;

import app.render.ScaledCanvas;

/**
 * A point on the map (a track marker), and the anchor values that the drawing calls take.
 */
public class Anchor {
	/**
	 * Each value is one vertical flag ORed with one horizontal flag, as the drawing calls take
	 * them.
	 */
	public static final int TOP_CENTER = ScaledCanvas.TOP | ScaledCanvas.HCENTER;
	public static final int TOP_RIGHT = ScaledCanvas.TOP | ScaledCanvas.RIGHT;
	public static final int BOTTOM_LEFT = ScaledCanvas.BOTTOM | ScaledCanvas.LEFT;
	public static final int BOTTOM_CENTER = ScaledCanvas.BOTTOM | ScaledCanvas.HCENTER;
	public static final int BOTTOM_RIGHT = ScaledCanvas.BOTTOM | ScaledCanvas.RIGHT;
	public static final int CENTER = ScaledCanvas.VCENTER | ScaledCanvas.HCENTER;

	/**
	 * The marker's position on the map.
	 */
	public int x;
	public int y;

	public Anchor(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
