package game2;

import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.ListStore;
import game3.Game;

/**
 * A box of text lines on screen, such as a building's status bubble or the popup, that the
 * tutorial hand can point at.
 */
public class Target {
	/** The registered boxes, in the order the tutorial counts them. */
	public static ListStore list = new ListStore("Target.list");
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean visible;
	public boolean enabled = true;
	public boolean locked;
	public String[] lines;
	public GameMenu menu;

	/**
	 * One line, centred above (x, y); visible stays false until the owner sets it.
	 */
	public Target(String text, int x, int y) {
		show(new String[] { text }, x, y);
	}

	/**
	 * Appends, so a box's place in the tutorial's count is its registration order.
	 */
	public static void register(Target target) {
		list.addElement(target);
	}

	/**
	 * Sets the lines and sizes the box to them, centred above the point (x, y); the owner sets
	 * visible.
	 */
	public void show(String[] lines, int x, int y) {
		this.lines = lines;
		width = 0;
		for (int i = 0; i < lines.length; i++) {
			width = Math.max(width, Font.regular.measureTextWidth(lines[i]));
		}
		// Padding example: a widest line of 50 and two lines give a 60 by 30 box with its top left
		// at (x - 30, y - 30).
		width += 10;
		height = lines.length * 12 + 6;
		this.x = x - width / 2;
		this.y = y - height;
	}

	/** Draws the box and its lines, each centred, one every 12 pixels. */
	public void draw(ScaledCanvas g) {
		Game.panel.paintBorderedBox(x, y, width, height, g);
		for (int i = 0; i < lines.length; i++)
			Font.listFont.drawText(g, lines[i], x + width / 2, y + 3 + 12 * i, 2);
	}
}
