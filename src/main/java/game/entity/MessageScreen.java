/*
 * Shows a modal message: show() wraps the text into lines drawn in a list box, sets up a one-line
 * text panel beneath, adds a close command plus the caller's dialog, and makes itself the current
 * screen. Key presses and soft-key updates reach the panel before the menu screen base class.
 */
package game.entity;

import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.Metrics;
import app.sound.TextPanel;
import game2.Dialog;
import game2.Strings;
import game3.Game;

public class MessageScreen extends MenuScreen {
	public TextPanel panel;
	int margin = 40;
	protected String[] wrappedLines;

	public MessageScreen() {
		// Screens 176 pixels wide or less use a 10-pixel margin instead of 40.
		if (Game.screenWidth <= 176) {
			margin = 10;
		}
		panel = new TextPanel();
		// The panel is inset 10 pixels further than the list, e.g. x=50 and width 140 on a
		// 240-wide screen.
		panel.x = margin + 10;
		panel.y = Game.screenHeight - Metrics.lineHeight - 43;
		panel.width = Game.screenWidth - ((margin + 10) * 2);
		panel.height = Metrics.lineHeight + 2;
		panel.focused = true;
		// The right soft command is the panel's own command.
		rightCommand = panel.command;
	}

	public void show(String message, Dialog callback, int type) {
		// The panel is cleared and its mode set before each showing.
		panel.setText("");
		panel.setMode(type);
		// Wrap width is the screen minus both margins, e.g. 240 - 80 = 160 pixels.
		wrappedLines = Font.large.wrap(message, Game.screenWidth - (margin * 2));
		// The left command is always a close command with the fixed id 8882; the caller's dialog
		// goes on the center command.
		leftCommand = new Dialog(Strings.close, Game.commandHandler(), 8882, null);
		centerCommand = callback;
		// Closing returns to the screen it opened over.
		Game.keepLastScreen();
		update();
	}

	@Override
	public void render(ScaledCanvas c) {
		// The list box is 69 pixels tall and ends 8 pixels above the bottom bar.
		Game.panels.paintList(c, margin, Game.screenHeight - 77 - Metrics.barHeight, Game.screenWidth - margin * 2,
				69, wrappedLines);
		panel.paint(c);
		super.render(c);
	}

	@Override
	public void handleKey(int k) {
		panel.keyPressed(k);
		super.handleKey(k);
	}

	@Override
	public void handleSoftKeys() {
		panel.update();
		super.handleSoftKeys();
	}

	@Override
	public void update() {
		Game.currentScreen = this;
	}

	public void close() {
		Game.closeScreen();
	}
}
