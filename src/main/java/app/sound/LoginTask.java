package app.sound;

import app.render.NetworkClient;
import game2.Strings;
import game3.Game;
import game3.GameMain;

/**
 * The login's connection: connects the main client to the selected server; the key exchange then
 * starts the session. It is the game's main screen while logging in: showing it again connects
 * again. serverHost names the server for the loading dialog; done is set by the login's answer.
 */
public class LoginTask {
    public static boolean done;
    public static String serverHost = "";

    public LoginTask() {
        Game.mainScreen = this;
        connect();
    }

    public void show() {
        // Each show connects again, then shows the loading dialog with the host.
        connect();
        Game.showDialog(Strings.loading + serverHost, 888395, null);
    }

    void connect() {
        // Copied before connecting, so the dialog names the host being tried.
        serverHost = GameMain.serverHost;
        NetworkClient.getMain().connect(GameMain.serverHost, GameMain.serverPort);
    }
}
