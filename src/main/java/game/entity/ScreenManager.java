package game.entity;

/**
 * Starts the screens' shared data: the server list. Game.status equals connectFailedStatus after
 * a failed connection.
 */
public class ScreenManager {
	public static String connectFailedStatus = "connect failed";

	public ScreenManager() {
	}

	/**
	 * Reads the server list, which also sets GameMain.serverHost.
	 */
	public static void init() {
		ServerList.load();
	}
}
