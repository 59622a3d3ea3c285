package game.entity;

import app.graphics.ImageBitmap;
import app.render.GameHelper;

/**
 * The menu's label lists, the width of the item panel, and the tutorial's hand.
 */
public class Labels {
	/**
	 * Loaded once, when the class is first used.
	 */
	public static ImageBitmap handImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dhand.png");
	// The options: index 0 is the sound option, 1 the language.
	public static String[] optionLabels = new String[0];
	/**
	 * Both lists start empty, so code that indexes them must check the length first.
	 */
	public static String[] voiceLabels = new String[0];
	public static int panelWidth = 160;
}
