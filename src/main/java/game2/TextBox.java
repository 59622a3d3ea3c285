package game2;

import app.render.ScaledCanvas;
import app.sound.Font;

/**
 * Draws a text wrapped to the width of a box, keeping the last wrap until the text changes.
 */
public class TextBox {

	static String text;
	static String[] lines;

	public static void reset() {
		text = null;
		lines = null;
	}

	/** Draws the lines from (x, y) down, one text height apart, as many as fit in h. */
	public static void draw(ScaledCanvas g, String s, int x, int y, int w, int h, Font font) {
		// Rewraps only when the text differs from the last one drawn; reset() makes the next draw
		// wrap again. s must not be null.
		if (!s.equals(text)) {
			text = s;
			lines = font.wrap(s, w);
		}
		int lineHeight = font.getTextHeight() + 2;
		// Only whole lines are drawn: with text height 10 they are 12 apart, and h 40 shows three.
		for (int i = 0; i < lines.length && (i + 1) * lineHeight <= h; i++) {
			font.drawText(g, lines[i], x, y + i * lineHeight, 0);
		}
	}
}
