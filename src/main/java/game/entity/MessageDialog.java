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
	public static MessageDialog instance;
	public TextPanel[] buttons;
	String[] lines;
	String title;
	public MessageBoxView messageBox;
	int selected, mode, selectedY;

	private int left, top, width, height;

	private void setupLayout(String t) {
		title = t;
		width = Game.screenWidth - (10 * 2);
		if (width > 320) {
			width = 320;
		}
		Log.info("title= " + title);
		lines = Font.wrapper.wrap(title, width - (10 * 2));

		left = (Game.screenWidth - width) / 2;
		buttons = new TextPanel[mode];
		height = buttons.length * 35 + (lines.length - 1) * 20 + 20 * 2;
		top = (Game.screenHeight - height - 20 * 2) - (lines.length - 1) * 20;

		for (int i = 0; i < buttons.length; i++) {
			buttons[i] = new TextPanel();
			buttons[i].text = "";
			buttons[i].x = left + 10;
			buttons[i].y = top + 20 + 15 + (lines.length - 1) * 20 + (i * (35));
			buttons[i].width = width - 10 * 2;
			buttons[i].height = lineHeight + 2;

			if (Game.compact)
				buttons[0].focused = false;
			else
				buttons[0].focused = true;
			if (!Game.compact) {
				selectedY = buttons[0].y;
			}
		}
		// onMessage saves on 2 and closes on 1: OK is 2, cancel 1.
		leftCommand = new Button(Strings.ok, this, 2, null);
		rightCommand = new Button(Strings.cancelAction, this, 1, null);

		if (Game.compact) {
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
		if ((GameHelper.clientVariant == 5 && buttons.length == 1)
				|| (GameHelper.clientVariant == 3 && buttons.length == 1)) {
			messageBox = new MessageBoxView();
			messageBox.titleText = title;
			messageBox.input.text = (buttons)[0].text;
			messageBox.caption = "";
			messageBox.visible = true;
			messageBox.input.setCursor(0);
			if (Game.compact)
				messageBox.input.activate();
		} else {
			selected = 0;
			super.show();
		}
	}

	public void open(int mode, String title) {
		this.mode = mode;
		setupLayout(title);
		show();
	}

	@Override
	public void render(ScaledCanvas g) {
		World.getHud().render(g);
		Game.panel.paintFramedPanel(left, top, width, height, g);
		for (int j = 0; j < lines.length; j++) {
			Font.textFont.drawText(g, lines[j], Game.screenWidth / 2, top + 3 * 5 + j * 20, 2);
		}

		for (int i = 0; i < buttons.length; i++) {
			buttons[i].paint(g);
		}
		super.render(g);
	}

	@Override
	public void release() {
		World.getHud().release();

		for (int i = 0; i < buttons.length; i++) {
			buttons[i].update();
		}
	}

	@Override
	public void handleKey(int key) {
		for (int j = 0; j < buttons.length; j++) {
			if (buttons[j].focused) {
				buttons[j].keyPressed(key);
				break;
			}
		}
		super.handleKey(key);
	}

	@Override
	public void update() {
		if (Game.keysPressed[2]) {
			selected--;
			if (selected < 0) {
				selected = buttons.length - 1;
			}
		} else if (Game.keysPressed[8]) {
			selected++;
			if (selected > buttons.length - 1) {
				selected = 0;
			}
		}

		for (int i = 0; i < buttons.length; i++) {
			if (Game.pointerDown && (Game.isPointerIn(buttons[i].x, buttons[i].y, buttons[i].width, buttons[i].height))) {
				selected = i;
				break;
			}
		}

		if (Game.keysPressed[2] || Game.keysPressed[8] || Game.pointerDown) {
			GameHelper.refreshMainActivity();
			for (int i = 0; i < buttons.length; i++) {

				if (selected == i) {
					buttons[i].focused = true;
					if (!Game.compact)
						selectedY = buttons[i].y;
				} else {
					buttons[i].focused = false;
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
			Game.currentScreen = World.screens.pop();
			clearInstance();
		}
		if (action == 2) {
			if ((GameHelper.clientVariant == 5 && buttons.length == 1)
					|| (GameHelper.clientVariant == 3 && buttons.length == 1)) {
				if (messageBox.input.getText() == null || messageBox.input.getText().equals("")) {
					Game.showError(Strings.FIELD_REQUIRED);
				} else {
					(buttons)[0].setText(messageBox.input.getText());
					Roster.getInstance().save(buttons);
					Game.currentScreen = World.screens.pop();
				}
			} else {
				for (int i = 0; i < buttons.length; i++) {
					if (buttons[i].getText() == null || buttons[i].getText().equals("")) {
						Game.showError(Strings.FIELD_REQUIRED);
						return;
					}
				}
				Roster.getInstance().save(buttons);
				Game.currentScreen = World.screens.pop();
			}
		}
	}

}
