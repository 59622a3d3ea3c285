package app.sound;

import app.render.ScaledCanvas;
import game.entity.Config;
import game.entity.Labels;
import game2.Command;
import game2.MessageHandler;
import game2.Strings;
import game3.Game;

/**
 * The game menu over the world: the option labels (sound, language) and the voice labels. Up
 * and down pick a row, the centre key or a tap runs it; open while it is shown.
 */
public class GameMenu extends Metrics implements MessageHandler {
	/**
	 * Command ids that come back to onMessage.
	 */
	static final int SELECT = 1, CLOSE = 2;

	public boolean open;
	public boolean voiceEnabled;
	/**
	 * Empty until refresh(), so keys and taps find no row before the first load().
	 */
	String[] rows = {};
	int selected;
	int left, top, width = 160;

	public GameMenu() {
		centerCommand = new Command(Strings.selectLabel, this, SELECT, null);
		rightCommand = new Command(Strings.close, this, CLOSE, null);
	}

	/** Builds the labels. */
	public void load() {
		SoundEffects.getInstance().updateMenuStrings();
		SoundEffects.getInstance().setVoiceStrings();
		refresh();
	}

	/** Lists the option labels, then the voice labels. */
	public void refresh() {
		rows = new String[Labels.optionLabels.length + Labels.voiceLabels.length];
		System.arraycopy(Labels.optionLabels, 0, rows, 0, Labels.optionLabels.length);
		System.arraycopy(Labels.voiceLabels, 0, rows, Labels.optionLabels.length, Labels.voiceLabels.length);
		// Keeps the pick in range when the list gets shorter.
		if (selected >= rows.length)
			selected = 0;
		left = (Game.screenWidth - width) / 2;
		// Centred in the space above the soft-key bar.
		top = (Game.screenHeight - barHeight - rows.length * lineHeight) / 2;
	}

	@Override
	public void show() {
		open = true;
		super.show();
	}

	/** Closes the menu, back to the world. */
	public void hide() {
		open = false;
		if (Game.currentScreen == this)
			Game.world.show();
	}

	@Override
	public void handleKey(int keyCode) {
		// -1 moves up and -2 down, wrapping around; adding rows.length - 1 keeps the value
		// positive, e.g. row 0 of 4 goes to row 3. The length check avoids a modulo by zero.
		if (keyCode == -1 && rows.length > 0)
			selected = (selected + rows.length - 1) % rows.length;
		if (keyCode == -2 && rows.length > 0)
			selected = (selected + 1) % rows.length;
		super.handleKey(keyCode);
	}

	@Override
	public void handleSoftKeys() {
		if (Game.pointerPressed && Game.isPointerIn(left, top, width, rows.length * lineHeight)) {
			// Row from the tap's height, e.g. top 100, lineHeight 20 and a tap at y 145 give row
			// 2.
			selected = (Game.pointerY - top) / lineHeight;
			onMessage(SELECT, null);
		}
		super.handleSoftKeys();
	}

	@Override
	public void render(ScaledCanvas g) {
		Game.world.render(g);
		Game.panel.paintFramedPanel(left - 5, top - 5, width + 10, rows.length * lineHeight + 10, g);
		for (int i = 0; i < rows.length; i++)
			(i == selected ? Font.selected : Font.normal).drawText(g, rows[i], Game.centerX, top + i * lineHeight + 4, 2);
		super.render(g);
	}

	/** Row 0 turns the sound on or off, row 1 switches the language. */
	@Override
	public void onMessage(int id, Object data) {
		if (id == CLOSE) {
			hide();
		} else if (id == SELECT) {
			if (selected == 0)
				SoundEffects.getInstance().toggleSound();
			if (selected == 1)
				Config.setLanguage((Config.language + 1) % 3);
			// Both options change the text shown, so the labels are built again.
			load();
		}
	}
}
