package game2;

import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.ListStore;
import game.entity.Fighter;
import game.entity.MessageEntry;
import game3.Game;

/**
 * The messages a speech bubble shows one after another, and the layout of the current one.
 */
public class MessageQueue {
	static final int LINE_HEIGHT = 12;
	public ListStore entries = new ListStore("MessageQueue.entries");
	public MessageEntry current;
	/** The current message wrapped to the bubble; null when there is none. */
	public String[] lines;
	/** The widest line. */
	public int width;
	public int panelWidth;
	public int panelHeight;
	/** Ticks the current untimed message has been shown. */
	public int ticks;

	/**
	 * Queues a message; seconds 0 shows it for its delay in ticks. The first message waiting
	 * becomes the current one.
	 */
	public void add(String text, int seconds, Fighter owner, boolean sticky) {
		MessageEntry entry = new MessageEntry(text, Font.regular, 70);
		entry.secondsLeft = seconds;
		entry.lastTick = System.currentTimeMillis();
		entry.owner = owner;
		entry.sticky = sticky;
		entries.addElement(entry);
		// Only the first entry of an empty queue becomes current at once; later ones wait in
		// entries and current stays as it is.
		if (entries.size() == 1) {
			current = entry;
			ticks = 0;
			layout();
		}
	}

	/** Wraps the current message and sizes the panel around it. */
	public void layout() {
		// Wrapped to half the screen: at 240 wide, lines are at most 120 pixels.
		lines = Font.regular.wrap(current.text, Game.screenWidth / 2);
		width = 0;
		for (int i = 0; i < lines.length; i++) {
			width = Math.max(width, Font.regular.measureTextWidth(lines[i]));
		}
		// Padding example: a widest line of 100 and 3 lines give a 112 by 44 panel.
		panelWidth = width + 12;
		panelHeight = lines.length * LINE_HEIGHT + 8;
	}

	/** Draws the panel above (x, y) with its tail leaning toward facing (1 right, -1 left). */
	public void paint(ScaledCanvas g, int x, int y, int facing) {
		// Nothing is laid out before the first add or after reset, so nothing is drawn.
		if (lines == null) {
			return;
		}
		Game.panel.paintBorderedBox(x - panelWidth / 2, y - panelHeight, panelWidth, panelHeight, g);
		// The tail's tip is 6 pixels past x on the facing side and 6 below y.
		g.fillTriangle(x - 4, y - 1, x + 4, y - 1, x + facing * 6, y + 6);
		for (int i = 0; i < lines.length; i++) {
			Font.regular.drawStringBordered(g, lines[i], x, y - panelHeight + 4 + i * LINE_HEIGHT, 2, Font.color);
		}
	}

	/**
	 * Empties the queue and the layout, so paint draws nothing until the next add.
	 */
	public void reset() {
		entries.removeAllElements();
		current = null;
		lines = null;
		ticks = 0;
	}
}
