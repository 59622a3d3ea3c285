/*
 * Holds static connection settings and the values the server reports, and builds the Game session.
 * startWithContext or startOffline creates a Game, and setupGame initialises it, gives both
 * NetworkClient instances a platform handler and creates the ScreenManager. ensureStarted performs
 * the offline start at most once.
 */
package game3;

import android.content.Context;

import platform.Platform;

import app.render.NetworkClient;
import app.render.Settings;

import errors.BaseGame;
import errors.GameException;

import game.entity.ScreenManager;

public class GameMain extends BaseGame {

    /**
     * Filled, together with serverVersion, by the key exchange in NetworkClient.
     */
    public static int serverTimestamp;
    public static final String VERSION = "1.6.7";
    public static String serverVersion;
    public static Game session;
    public static GameMain instance;
    public static boolean loaded;
    public static boolean initialized;
    public static String serverHost = "203.0.113.10";
    public static int serverPort = 14445;
    public static byte connectionMode = 0;
    public static String serverListUrl = "http://gameserver.example/srvip/servers.txt";

    public GameMain() {
        instance = this;
    }

    public void startWithContext(Context context) {
        session = new Game(context);
        setupGame();
    }

    public void startOffline() {
        session = new Game();
        setupGame();
    }

    public void setupGame() {
        session.init();

        NetworkClient.getMain().setHandler(Platform.createHandler());
        NetworkClient.getSecondary().setHandler(Platform.createHandler());
        // With this false, the secondary connection's key exchange does not call
        // Game.startSession, and its handler callbacks receive false.
        NetworkClient.getSecondary().notifyOnClose = false;
        ScreenManager.init();
        Game.screenManager = new ScreenManager();
    }

    protected void onConnected(boolean flag) throws GameException {
    }

    protected void onReset() {
    }

    public void ensureStarted() throws GameException {
        // The initialized flag makes repeated calls do nothing.
        if (!initialized) {
            startOffline();
            session.start(instance);
            initialized = true;
        }
    }

    public void restart() {
        // Clears Settings.finished before handing off to the inherited release.
        Settings.finished = false;
        System.gc();
        release();
    }
}
