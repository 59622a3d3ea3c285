/*
 * Mutable point with an optional kind and count; neither constructor sets startX or startY, so
 * both stay zero.
 */
package game2;

public class Coordinate {
	public int startX;
	public int startY;
	public int x;
	public int y;
	public int count;
	public int kind;

	public Coordinate(int x, int y, int kind, int count) {
		this.x = x;
		this.y = y;
		this.count = count;
		this.kind = kind;
	}

	public Coordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
