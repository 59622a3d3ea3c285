/*
 * One queued bubble message: text, font, frame delay, optional seconds countdown with its
 * timestamps, and owning fighter.
 */
package game.entity;

import app.sound.Font;

public class MessageEntry {
	public String text;
	public int delay = 70;
	public int secondsLeft;
	public long now;
	public long lastTick;
	public boolean sticky;
	Font font = Font.regular;
	public Fighter owner;
	public boolean visible;

	public MessageEntry(String text) {
		this.text = text;
		// Overrides the field default of 70.
		this.delay = 20;
	}

	public MessageEntry(String text, Font font, int delay) {
		this.font = font;
		this.text = text;
		this.delay = delay;
	}
}
