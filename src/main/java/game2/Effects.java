package game2;

import game3.GameMain;

/**
 * Fixed values of the splash footer and the tutorial tap.
 */
public class Effects {

	/** The two footer lines under the splash logo. */
	public static String[] labels = { "Please wait...", "Version " + GameMain.VERSION };
	/** The animation played where the tutorial hand taps: the same one a tap on the floating hint plays. */
	public static int tapEffect = 18;
}
