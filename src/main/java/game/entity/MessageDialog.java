/*
 * Shows a singleton form dialog: a framed panel with a word-wrapped title above a column of text
 * fields, with OK and cancel buttons. open sets the field count, runs setupLayout, then show,
 * which pushes the current screen onto World.screens. Keys 2 and 8 or a pointer press move focus
 * between fields. Both buttons report to onMessage, which pops that screen on cancel or after a
 * save to Roster. In client variants 3 and 5 with one field, a MessageBoxView edits the text
 * instead.
 */
package game.entity;

import app.render.GameHelper;
import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.Metrics;
import app.sound.MessageBoxView;
import app.sound.TextPanel;
import data.Roster;
import game2.Button;
import game2.MessageHandler;
import game2.Strings;
import game2.Target;
import game3.Game;

public class MessageDialog extends Metrics implements MessageHandler {
	/**
	 * Built lazily by getInstance. clearInstance drops it on cancel, so the next getInstance
	 * builds a fresh dialog.
	 */
	public static MessageDialog instance;
	public TextPanel[] fields;
	String[] lines;
	String title;
	public MessageBoxView messageBox;
	int selected, fieldCount, selectedY;

	private int left, top, width, height;

	private void setupLayout(String t) {
		title = t;
		// Screen width minus a 10 px margin on each side, capped at 320: 240 gives 220, 400 gives
		// 320.
		width = Game.screenWidth - (10 * 2);
		if (width > 320) {
			width = 320;
		}
		Log.info("title= " + title);
		lines = Font.wrapper.wrap(title, width - (10 * 2));

		left = (Game.screenWidth - width) / 2;
		fields = new TextPanel[fieldCount];
		// One 35 px row per field, 20 px per extra title line, plus 40 px padding: 2 fields and 3
		// lines give 70 + 40 + 40 = 150.
		height = fields.length * 35 + (lines.length - 1) * 20 + 20 * 2;
		// Screen height 320 with that 150 px panel and 3 lines gives 320 - 150 - 40 - 40 = 90.
		top = (Game.screenHeight - height - 20 * 2) - (lines.length - 1) * 20;

		for (int i = 0; i < fields.length; i++) {
			fields[i] = new TextPanel();
			fields[i].text = "";
			fields[i].x = left + 10;
			// Fields start below the last title line and are spaced 35 px apart.
			fields[i].y = top + 20 + 15 + (lines.length - 1) * 20 + (i * (35));
			fields[i].width = width - 10 * 2;
			fields[i].height = lineHeight + 2;

			// Only the first field is set here: it starts focused unless in compact mode.
			if (Game.compact)
				fields[0].focused = false;
			else
				fields[0].focused = true;
			if (!Game.compact) {
				selectedY = fields[0].y;
			}
		}
		// onMessage saves on 2 and closes on 1: OK is 2, cancel 1.
		leftCommand = new Button(Strings.ok, this, 2, null);
		rightCommand = new Button(Strings.cancelAction, this, 1, null);

		if (Game.compact) {
			// In compact mode both buttons sit 5 px below the panel, on either side of the screen
			// centre.
			rightCommand.x = (Game.screenWidth / 2) + 3 * 6;
			leftCommand.x = (Game.screenWidth / 2) - 17 * 5;
			rightCommand.y = leftCommand.y = top + height + 5;
		}
	}

	public static MessageDialog getInstance() {
		if (instance == null) {
			instance = new MessageDialog();
		}
		return instance;
	}

	@Override
	public void show() {
		// The screen under the dialog, which closing it returns to.
		World.screens.push(Game.currentScreen);
		// a single field in these variants is edited in a message box instead
		if ((GameHelper.clientVariant == 5 && fields.length == 1)
				|| (GameHelper.clientVariant == 3 && fields.length == 1)) {
			messageBox = new MessageBoxView();
			messageBox.titleText = title;
			// The box starts with the field's current text, with the cursor at the start.
			messageBox.input.text = (fields)[0].text;
			messageBox.caption = "";
			messageBox.visible = true;
			messageBox.input.setCursor(0);
			if (Game.compact)
				messageBox.input.activate();
		} else {
			// Selection starts at the first field, matching the initial focus set in setupLayout.
			selected = 0;
			super.show();
		}
	}

	public void open(int fieldCount, String title) {
		this.fieldCount = fieldCount;
		setupLayout(title);
		show();
	}

	@Override
	public void render(ScaledCanvas g) {
		// The HUD is drawn first so the panel covers it.
		World.getHud().render(g);
		Game.panel.paintFramedPanel(left, top, width, height, g);
		for (int j = 0; j < lines.length; j++) {
			Font.textFont.drawText(g, lines[j], Game.screenWidth / 2, top + 3 * 5 + j * 20, 2);
		}

		for (int i = 0; i < fields.length; i++) {
			fields[i].paint(g);
		}
		super.render(g);
	}

	@Override
	public void release() {
		World.getHud().release();

		for (int i = 0; i < fields.length; i++) {
			fields[i].update();
		}
	}

	@Override
	public void handleKey(int key) {
		for (int j = 0; j < fields.length; j++) {
			// Keys go only to the first focused field.
			if (fields[j].focused) {
				fields[j].keyPressed(key);
				break;
			}
		}
		super.handleKey(key);
	}

	@Override
	public void update() {
		if (Game.keysPressed[2]) {
			selected--;
			// Selection wraps: with 3 fields, moving back from 0 gives 2, and moving on from 2
			// gives 0.
			if (selected < 0) {
				selected = fields.length - 1;
			}
		} else if (Game.keysPressed[8]) {
			selected++;
			if (selected > fields.length - 1) {
				selected = 0;
			}
		}

		for (int i = 0; i < fields.length; i++) {
			// A pointer press over a field selects it, overriding any key move in the same frame.
			if (Game.pointerDown && (Game.isPointerIn(fields[i].x, fields[i].y, fields[i].width, fields[i].height))) {
				selected = i;
				break;
			}
		}

		// Focus is reassigned only when there was key or pointer input this frame.
		if (Game.keysPressed[2] || Game.keysPressed[8] || Game.pointerDown) {
			GameHelper.refreshMainActivity();
			for (int i = 0; i < fields.length; i++) {

				if (selected == i) {
					fields[i].focused = true;
					if (!Game.compact)
						selectedY = fields[i].y;
				} else {
					fields[i].focused = false;
				}
			}
		}

		super.update();
		GameHelper.refreshMainActivity();
	}

	public void clearInstance() {
		instance = null;
	}

	@Override
	public void onMessage(int action, Object data) {
		if (action == 1) {
			// Cancel returns to the screen that show pushed.
			Game.currentScreen = World.screens.pop();
			clearInstance();
		}
		if (action == 2) {
			if ((GameHelper.clientVariant == 5 && fields.length == 1)
					|| (GameHelper.clientVariant == 3 && fields.length == 1)) {
				// Empty or null text shows an error and keeps the dialog open.
				if (messageBox.input.getText() == null || messageBox.input.getText().equals("")) {
					Game.showError(Strings.fieldRequired);
				} else {
					(fields)[0].setText(messageBox.input.getText());
					Roster.getInstance().save(fields);
					Game.currentScreen = World.screens.pop();
				}
			} else {
				for (int i = 0; i < fields.length; i++) {
					// Every field must be non-empty; the first empty one aborts with nothing
					// saved.
					if (fields[i].getText() == null || fields[i].getText().equals("")) {
						Game.showError(Strings.fieldRequired);
						return;
					}
				}
				Roster.getInstance().save(fields);
				Game.currentScreen = World.screens.pop();
			}
		}
	}

}
