package app.model;

/**
 * Simple class to store the x and y coordinates of a point
 */
public class Point {

	/**
	 * Plain mutable coordinates with no bounds check; both default to zero.
	 */
	public int posX;
	public int posY;
}
