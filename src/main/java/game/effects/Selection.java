package game.effects;

import app.sound.GameMenu;
import game2.Dialog;
import game2.Target;

/**
 * What is selected or open now; null when nothing is.
 */
public class Selection {

	/**
	 * Static, so there is one selection for the whole game.
	 */
	public static Object current;
	public static Dialog dialog;
	public static GameMenu menu;
	public static Target popup;
}
