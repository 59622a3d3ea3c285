/*
 * Moves a point halfway toward a target on each step and draws a Listener at it. setTarget stores
 * the target as shorts along with the starting distance. step returns -1 when the point is already
 * there, 0 on the step that snaps it in, 2 once it is within a fifth of the starting distance, and
 * 1 otherwise. render and finish pass the position to view or reset it.
 */
package game2;

import app.render.ScaledCanvas;
import game.entity.Listener;
import game.entity.MathUtil;

public class PointTracker {
	public Listener view;
	public int y;
	public int x;
	public int z;
	public int angle, sizeX, sizeY, offsetX, offsetY;

	public short targetX, targetY;

	public short range;
	public int frames = 0;

	public PointTracker() {
		x = y = 0;
	}

	public PointTracker(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public PointTracker(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setTarget(int x, int y) {
		targetX = (short) x;
		targetY = (short) y;
		range = (short) MathUtil.distance(this.x, this.y, targetX, targetY);
	}

	public int step() {
		int result = 1;
		if (x == targetX && y == targetY) {
			result = -1;
		} else if (Math.abs((targetX - x) / 2) <= 1 && Math.abs((targetY - y) / 2) <= 1) {
			x = targetX;
			y = targetY;
			result = 0;
		} else {
			if (x != targetX)
				x += (targetX - x) / 2;
			if (y != targetY)
				y += (targetY - y) / 2;
			if (MathUtil.distance(x, y, targetX, targetY) <= range / 5)
				result = 2;
		}
		return result;
	}

	public void finish() {
		view.reset();
	}

	public void render(ScaledCanvas g) {
		view.paint(g, x, y);
	}

}
