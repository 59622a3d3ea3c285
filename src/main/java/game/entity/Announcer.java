/*
 * Holds one global announcement in static state: show() sets the text and a countdown, tick()
 * lowers the countdown per call and calls reset() at zero, and draw() paints a bordered box at the
 * top center while active. showDefault and showTitle switch to large mode, which draws just the
 * title beside an icon.
 */
package game.entity;

import app.render.ScaledCanvas;
import app.sound.Font;
import game2.Strings;
import game3.Game;

public class Announcer {
	private static String title;
	private static String subtitle;
	public static boolean large;
	public static int duration;
	public static boolean active;

	public static void show(String message, String detail, int duration) {
		// A null message leaves any current announcement unchanged.
		if (message == null) {
			return;
		}
		active = true;
		title = message;
		subtitle = detail;
		Announcer.duration = duration;
	}

	public static void showDefault() {
		show(Strings.pleaseWait, null, 1000);
		// Set after show because show never touches large; it stays set until reset.
		large = true;
	}

	public static void showTitle(String message) {
		show(message, null, 700);
		large = true;
	}

	public static void draw(ScaledCanvas c) {
		if (!active) {
			return;
		}
		// A large announcement stays hidden while more than 4990 ticks remain.
		if (large && duration > 4990) {
			return;
		}
		if (World.hudHidden) {
			return;
		}
		Game.panels.paintBorderedBox(Game.centerX - 75, 10, 150, 55, c);
		if (large) {
			Game.drawIcon(Game.centerX - Font.large.measureTextWidth(title) / 2 - 10, 38, c);
			Font.large.drawText(c, title, Game.centerX + 5, 31, 2);
		} else if (subtitle != null) {
			Font.large.drawText(c, title, Game.centerX, 23, 2);
			Font.regular.drawText(c, subtitle, Game.centerX, 40, 2);
		} else {
			Font.large.drawText(c, title, Game.centerX, 31, 2);
		}
	}

	public static void reset() {
		title = "";
		subtitle = null;
		large = false;
		duration = 0;
		active = false;
	}

	public static void tick() {
		// A duration of zero or less never counts down, so the announcement stays active until
		// reset is called directly.
		if (duration > 0) {
			duration--;
			if (duration == 0) {
				reset();
			}
		}
	}
}
