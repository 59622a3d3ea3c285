/*
 * Lays out a login screen with one focused username panel, centred horizontally, and a left soft
 * command that reports back to this screen with id 1. Keys reach the panel before the base
 * screen's handling, and the panel is painted over the background and title, before the base
 * screen's own drawing.
 */
package game.entity;

import app.render.GameHelper;
import app.render.NetworkClient;
import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.Metrics;
import app.sound.TextPanel;
import game2.Command;
import game2.MessageHandler;
import game2.Strings;
import game3.Game;

/**
 * The login screen: the username field and the login command, which starts the login.
 */
public class LoginScreen extends Metrics implements MessageHandler {
	public TextPanel usernameField;
	// Set while the main connection is up.
	public boolean connected;

	public LoginScreen() {
		usernameField = new TextPanel();
		usernameField.width = 160;
		// Centres the field, so a 320-pixel-wide screen gives x = (320 - 160) / 2 = 80.
		usernameField.x = (Game.screenWidth - usernameField.width) / 2;
		usernameField.y = Game.screenHeight / 2 - 20;
		usernameField.hint = Strings.account;
		usernameField.focused = true;
		activeInput = usernameField;
		leftCommand = new Command(Strings.logIn, this, 1, null);
	}

	@Override
	public void show() {
		// Re-read on every show, before the base screen shows it.
		connected = NetworkClient.getMain().isConnected();
		super.show();
	}

	@Override
	public void handleKey(int keyCode) {
		usernameField.keyPressed(keyCode);
		super.handleKey(keyCode);
	}

	@Override
	public void render(ScaledCanvas g) {
		Game.hud.paintBackground(g);
		Font.title.drawText(g, Strings.logIn, Game.centerX, usernameField.y - 30, 2);
		usernameField.paint(g);
		super.render(g);
	}

	@Override
	public void onMessage(int id, Object data) {
		// Ignores id and data, so any message starts the login.
		GameHelper.handleLogin(true);
	}
}
