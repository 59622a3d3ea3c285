/*
 * Holds a stage's settings and draws its icon with a timer overlay. draw paints info's icon frame
 * centred on the point. Until timeMs has passed since startTime, it also draws a 20-pixel square
 * that shrinks from the top. formatTime prints timeMs as seconds.
 */
package game2;

import app.render.ScaledCanvas;
import app.sound.Graphics;
import game.entity.Anchor;
import game3.Game;

public class Stage {
	public Template info;
	public static final byte TYPE_EASY = 0, TYPE_NORMAL = 1, MODE_ONE = 0, MODE_TWO = 1, MODE_THREE = 2, MODE_FOUR = 3, MODE_FIVE = 4;
	public short kind;
	public int id;
	public String title;
	public int rows;
	public int columns;
	public long timeLimit;
	public int timeMs;
	public int width, height;
	public short rank;
	public short score;
	public long startTime;
	public boolean flashing = false;

	public LevelRef[] entries;

	public String formatTime() {
		String time;
		// Whole seconds print without a fraction; otherwise one decimal for whole tenths, else
		// two, so 2500 gives 2.5 and 2050 gives 2.05.
		if (timeMs % 1000 == 0) {
			time = timeMs / 1000 + "";
		} else {
			int t = timeMs % 1000;
			time = timeMs / 1000 + "." + (t % 100 == 0 ? "" + t / 100 : (t < 100 ? "0" : "") + t / 10);

		}
		return time;
	}

	public void draw(int x, int y, ScaledCanvas g) {
		Graphics.drawFrame(g, info.icon, x, y, 0, Anchor.CENTER);
		long time = System.currentTimeMillis() - startTime;
		if (time < timeMs) {
			// Overlay shrinks as the elapsed time approaches timeMs
			g.setColor(0x298861);
			// While flashing, the colour alternates every three frames; once the time is up,
			// flashing is cleared.
			if (flashing && Game.frameCount % 6 > 2) {
				g.setColor(0x0d613e);
			}
			// k grows from 0 to 20 over timeMs: at 500 ms of 2000, k is 5 and a box 15 pixels high
			// remains.
			int k = (int) (time * 20 / timeMs);
			g.fillRect(x - 10, y - 10 + k, 20, 20 - k);
		} else {
			flashing=false;
		}
	}
}
