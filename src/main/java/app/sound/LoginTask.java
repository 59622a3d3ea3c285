package app.sound;

import app.render.NetworkClient;
import game3.GameMain;

/**
 * The login's connection: connects the main client to the selected server; the key exchange then
 * starts the session. message names the server for the loading dialog.
 */
public class LoginTask {
	public static boolean done;
	public static String message = "";

	public LoginTask() {
		message = GameMain.serverHost;
		NetworkClient.getMain().connect(GameMain.serverHost, GameMain.serverPort);
	}
}
