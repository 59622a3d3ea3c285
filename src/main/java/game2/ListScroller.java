/*
 * Turns the shared pointer state in Game into scroll offsets and item picks for a list or grid.
 * configure sets the touch rectangle, cell size and scroll bounds. update, called each frame,
 * follows a drag along one axis and returns a new DragResult. applyMomentum, also called each
 * frame, runs any fling and eases the displayed offsets lastX/lastY toward the targets
 * offsetX/offsetY. Per-drag state (history, anchor, holdFrames, pendingMove) lives in the object,
 * and getInstance hands out one shared scroller.
 */
package game2;

import game.entity.MathUtil;
import game3.Game;

/**
 * Handles drag-to-scroll behavior for grid/list menus.
 * Tracks pointer drags, momentum scrolling with easing,
 * and the tapped item index.
 */
public class ListScroller {

	/** Pixel threshold for tap vs drag discrimination. */
	private static final int TAP_THRESHOLD = 20;
	/** Frames the pointer must be held still before a drag selects an item. */
	private static final int HOLD_FRAMES = 5;
	/** Max fling velocity contribution. */
	private static final int FLING_CAP = 10;

	/**
	 * Scroll target, clamped to the bounds while dragging, flinging and centring; lastX/lastY is
	 * the displayed value that follows it.
	 */
	public int offsetX;
	public int offsetY;

	/**
	 * Displayed offsets; they may overshoot the bounds during a drag and are pulled back by
	 * applyMomentum.
	 */
	public int lastX;
	public int lastY;

	/**
	 * Four times the remaining gap, recomputed for each spring step.
	 */
	public int velX;
	public int velY;

	/**
	 * Spring accumulators in sixteenths of a pixel, keeping the leftover fraction between frames.
	 */
	public int accX;
	public int accY;

	/**
	 * Top-left of the touch area; item indices are measured from here.
	 */
	public int startX;
	public int startY;

	public int viewW;
	public int viewH;

	public int maxX;
	public int maxY;

	/**
	 * Picked item, or -1 when none; row-major in a grid.
	 */
	public int index;
	public int cell;
	public int span;
	public boolean dragging;
	public boolean vertical = true;
	public boolean moved;
	/**
	 * Columns per row; in horizontal mode configure treats it as the item count along x.
	 */
	public int cols;

	private int holdFrames;
	/**
	 * Pointer position at press time; set to -1000 after a pick so that later comparisons against
	 * it cannot match.
	 */
	private int anchor;
	/**
	 * Fling speed in hundredths of a pixel per frame; a press while it is non-zero stops the fling
	 * and marks the drag as moved.
	 */
	private int pendingMove;
	/**
	 * Pointer positions on the scroll axis over the last three frames, newest first.
	 */
	private int[] history = new int[3];

	public static ListScroller instance;

	/** Resets offsets, bounds and touch area size. */
	public void reset() {
		offsetX = 0;
		accX = velX = lastX = 0;
		offsetY = 0;
		accY = velY = lastY = 0;
		maxX = maxY = 0;
		viewH = viewW = 0;
	}

	// ================================================================
	// Update dispatchers
	// ================================================================

	/** Updates the scroller in its current direction. */
	public DragResult update() {
		return vertical ? updateVertical(false) : updateHorizontal();
	}

	/** Updates the scroller; in vertical mode immediateTap tracks the item under the pointer while dragging. */
	public DragResult update(boolean immediateTap) {
		return vertical ? updateVertical(immediateTap) : updateHorizontal();
	}

	// ================================================================
	// Vertical scrolling
	// ================================================================

	private DragResult updateVertical(boolean immediateTap) {
		// tapped becomes the clicked flag only on release; the hold-pick branch leaves it true, so
		// releasing after a held pick also reports a click.
		boolean tapped = true;
		boolean doTap = false;

		int gridX = startX;
		int gridY = startY;

		if (Game.pointerDown) {
			if (!dragging && Game.isPointerIn(gridX, gridY, viewW, viewH)) {
				for (int i = 0; i < history.length; i++) {
					history[i] = Game.pointerY;
				}
				anchor = Game.pointerY;
				dragging = true;
				if (!immediateTap) {
					index = -1;
				}
				// A press that halts a running fling is flagged as moved, so it can neither pick
				// by holding nor count as a tap.
				moved = pendingMove != 0;
				pendingMove = 0;
			} else if (dragging) {
				holdFrames++;
				// A pointer held exactly still for more than five frames picks the cell under it.
				// With cell 40, gridY 100, offsetY 60 and pointer y 150, the row is (60 + 150 -
				// 100) / 40 = 2; with 3 columns and column 1, the index is 7.
				if (holdFrames > HOLD_FRAMES && anchor == Game.pointerY && !moved) {
					anchor = -1000;
					if (cols > 1) {
						int row = (offsetY + Game.pointerY - gridY) / cell;
						int col = (offsetX + Game.pointerX - gridX) / cell;
						index = row * cols + col;
					} else {
						index = (offsetY + Game.pointerY - gridY) / cell;
					}
				}

				// Movement since the previous frame cancels a pick, unless immediateTap keeps
				// following the pointer.
				int delta = Game.pointerY - history[0];
				if (!immediateTap) {
					if (delta != 0 && index != -1) {
						index = -1;
					}
				} else {
					index = (offsetY + Game.pointerY - gridY) / cell;
				}

				// The history shifts before the new position is stored, so history[0] holds this
				// frame's position when the next frame takes its delta.
				for (int i = history.length - 1; i > 0; i--) {
					history[i] = history[i - 1];
				}
				history[0] = Game.pointerY;

				// offsetY is kept inside [0, maxY] while lastY, the displayed value, may overshoot
				// and moves at half speed there, giving elastic resistance.
				offsetY = offsetY - delta;
				if (offsetY < 0) {
					offsetY = 0;
				}
				if (offsetY > maxY) {
					offsetY = maxY;
				}

				// Elastic resistance at scroll bounds
				int dampening = delta;
				if (lastY < 0 || lastY > maxY) {
					dampening = delta / 2;
				}
				lastY -= dampening;
			}
		}

		if (Game.pointerReleased && dragging) {
			int delta = Game.pointerY - history[0];
			// Clears the shared release flag so the release is consumed here.
			Game.pointerReleased = false;

			// A tap needs under 20 pixels of movement both in the last frame and from the press
			// point. It then copies the displayed lastY into offsetY, so the picked index matches
			// what is on screen.
			if (MathUtil.abs(delta) < TAP_THRESHOLD
					&& MathUtil.abs(Game.pointerY - anchor) < TAP_THRESHOLD
					&& !moved) {
				// Stationary tap
				pendingMove = 0;
				offsetY = lastY;
				anchor = -1000;
				if (cols > 1) {
					int row = (offsetY + Game.pointerY - gridY) / cell;
					int col = (offsetX + Game.pointerX - gridX) / cell;
					index = row * cols + col;
				} else {
					index = (offsetY + Game.pointerY - gridY) / cell;
				}
				holdFrames = 0;
			} else if (index != -1 && holdFrames > HOLD_FRAMES) {
				holdFrames = 0;
			} else if ((index == -1 && !moved)
					|| (immediateTap && index != -1 && !moved)) {
				// Apply fling velocity (clamped)
				if (lastY < 0) {
					offsetY = 0;
				} else if (lastY > maxY) {
					offsetY = maxY;
				} else {
					// Example: a drag of 8, 6 and 5 pixels down over three frames gives a velocity
					// of 19, limited to 10, so pendingMove is -1000 and offsetY keeps falling in
					// the drag's direction.
					int velocity = (Game.pointerY - history[0])
							+ (history[0] - history[1])
							+ (history[1] - history[2]);
					// exceededLimit returns 0 for values inside the limits, so only a drag beyond 10
					// pixels over three frames starts a fling, at the full limit.
					pendingMove = exceededLimit(velocity, -FLING_CAP, FLING_CAP) * -100;
				}
				tapped = false;
			} else {
				tapped = false;
			}
			dragging = false;
			holdFrames = 0;
			Game.pointerReleased = false;
			doTap = tapped;
		}

		DragResult result = new DragResult();
		result.index = index;
		result.clicked = doTap;
		result.dragging = dragging;
		return result;
	}

	// ================================================================
	// Horizontal scrolling
	// ================================================================

	private DragResult updateHorizontal() {
		boolean tapped = true;
		boolean doTap = false;

		int gridX = startX;
		int gridY = startY;

		if (Game.pointerDown) {
			if (!dragging && Game.isPointerIn(gridX, gridY, viewW, viewH)) {
				for (int i = 0; i < history.length; i++) {
					history[i] = Game.pointerX;
				}
				anchor = Game.pointerX;
				dragging = true;
				index = -1;
				moved = pendingMove != 0;
				pendingMove = 0;
			} else if (dragging) {
				holdFrames++;
				if (holdFrames > HOLD_FRAMES && anchor == Game.pointerX && !moved) {
					anchor = -1000;
					index = (offsetX + Game.pointerX - gridX) / cell;
				}

				int delta = Game.pointerX - history[0];
				if (delta != 0 && index != -1) {
					index = -1;
				}

				for (int i = history.length - 1; i > 0; i--) {
					history[i] = history[i - 1];
				}
				history[0] = Game.pointerX;

				offsetX = offsetX - delta;
				if (offsetX < 0) {
					offsetX = 0;
				}
				if (offsetX > maxX) {
					offsetX = maxX;
				}

				int dampening = delta;
				if (lastX < 0 || lastX > maxX) {
					dampening = delta / 2;
				}
				lastX -= dampening;
			}
		}

		if (Game.pointerReleased && dragging) {
			int delta = Game.pointerX - history[0];
			Game.pointerReleased = false;

			if (MathUtil.abs(delta) < TAP_THRESHOLD
					&& MathUtil.abs(Game.pointerX - anchor) < TAP_THRESHOLD
					&& !moved) {
				pendingMove = 0;
				offsetX = lastX;
				anchor = -1000;
				index = (offsetX + Game.pointerX - gridX) / cell;
				holdFrames = 0;
			} else if (index != -1 && holdFrames > HOLD_FRAMES) {
				holdFrames = 0;
			} else if (index == -1 && !moved) {
				if (lastX < 0) {
					offsetX = 0;
				} else if (lastX > maxX) {
					offsetX = maxX;
				} else {
					int velocity = (Game.pointerX - history[0])
							+ (history[0] - history[1])
							+ (history[1] - history[2]);
					pendingMove = exceededLimit(velocity, -FLING_CAP, FLING_CAP) * -100;
				}
				tapped = false;
			} else {
				tapped = false;
			}
			dragging = false;
			holdFrames = 0;
			Game.pointerReleased = false;
			doTap = tapped;
		}

		DragResult result = new DragResult();
		result.index = index;
		result.clicked = doTap;
		result.dragging = dragging;
		return result;
	}

	// ================================================================
	// Momentum & spring
	// ================================================================

	/** Applies fling momentum and eases the displayed offsets toward the scroll offsets. */
	public void applyMomentum() {
		// Starting from 1000, a fling moves 10, 9, 8, 7, 6, 5, 5, 4 ... pixels per frame, since
		// pendingMove keeps 90% each frame and stops below 100.
		if (pendingMove != 0 && !dragging) {
			if (vertical) {
				offsetY += pendingMove / 100;
				// Inside the bounds the display jumps along with the target; once the target is
				// clamped, the display is left for the spring to ease to the bound.
				if (offsetY < 0) {
					offsetY = 0;
				} else if (offsetY > maxY) {
					offsetY = maxY;
				} else {
					lastY = offsetY;
				}
			} else {
				offsetX += pendingMove / 100;
				if (offsetX < 0) {
					offsetX = 0;
				} else if (offsetX > maxX) {
					offsetX = maxX;
				} else {
					lastX = offsetX;
				}
			}
			pendingMove = pendingMove * 9 / 10;
			if (pendingMove < 100 && pendingMove > -100) {
				pendingMove = 0;
			}
		}

		// Elastic spring toward offset
		if (lastX != offsetX && !dragging) {
			// Shift binds looser than minus, so velX is four times the gap, and moving by accX >>
			// 4 closes about a quarter of it per frame: a gap of 40 moves 10. The mask keeps the
			// leftover sixteenths and >> floors, so negative gaps converge too; a gap of 1 moves
			// on the fourth frame.
			velX = offsetX - lastX << 2;
			accX += velX;
			lastX += accX >> 4;
			accX &= 0xF;
		}
		if (lastY != offsetY && !dragging) {
			velY = offsetY - lastY << 2;
			accY += velY;
			lastY += accY >> 4;
			accY &= 0xF;
		}
	}

	// ================================================================
	// Configuration
	// ================================================================

	/** Configure scroller bounds and mode. */
	public void configure(int totalSize, int itemSpacing, int x, int y,
			int width, int height, boolean vertical, int columns) {
		startX = x;
		startY = y;
		cell = itemSpacing;
		span = totalSize;
		viewW = width;
		viewH = height;
		this.vertical = vertical;
		cols = columns;
		// Rows round up: 10 items in 3 columns make 4 rows, so at spacing 40 in a 120-pixel view
		// maxY is 4 * 40 - 120 = 40.
		if (vertical) {
			int rows = totalSize / columns;
			if (totalSize % columns != 0) {
				rows++;
			}
			maxY = rows * itemSpacing - height;
		} else {
			maxX = columns * itemSpacing - width;
		}
		// Content shorter than its view gets a bound of 0 and cannot scroll; only the active axis
		// is recomputed, and the other keeps its old bound.
		if (maxY < 0) {
			maxY = 0;
		}
		if (maxX < 0) {
			maxX = 0;
		}
	}

	/** Center on a given offset position. */
	public void centerOn(int offset) {
		if (vertical) {
			// Places the item at offset in the middle of the view: with view 200, cell 40 and
			// offset 300, this gives 300 - 80 = 220 before clamping. Only the target moves; the
			// display eases there through applyMomentum.
			offsetY = offset - (viewH - cell) / 2;
			if (offsetY < 0) {
				offsetY = 0;
			}
			if (offsetY > maxY) {
				offsetY = maxY;
			}
		} else {
			offsetX = offset - (viewW - cell) / 2;
			if (offsetX < 0) {
				offsetX = 0;
			}
			if (offsetX > maxX) {
				offsetX = maxX;
			}
		}
	}

	// ================================================================
	// Helper
	// ================================================================

	/** Returns the exceeded limit when value lies outside [min, max], otherwise 0. */
	private static int exceededLimit(int value, int min, int max) {
		if (value > max) {
			return max;
		}
		if (value < min) {
			return min;
		}
		return 0;
	}

	/**
	 * Creates the shared scroller on the first call.
	 */
	public static ListScroller getInstance() {
		if (instance == null) {
			instance = new ListScroller();
		}
		return instance;
	}
}
