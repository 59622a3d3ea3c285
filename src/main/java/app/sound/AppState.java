package app.sound;

import game3.GameMain;

/**
 * The application's state shown on the screens: busy while a request waits, and the version.
 */
public class AppState {
	public static boolean busy;
	/**
	 * Read once, when this class is first loaded.
	 */
	public static String version = GameMain.VERSION;
}
