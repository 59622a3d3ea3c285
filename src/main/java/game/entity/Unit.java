package game.entity;

import app.graphics.ImageBitmap;
import app.render.GameHelper;

/**
 * A unit on the map: the unit data with its place and size, and whether the tutorial marks it.
 */
public class Unit extends app.model.Unit {
	// The mark drawn over the chest the player aims at.
	public static ImageBitmap chestIcon = GameHelper.loadImageQuiet("/mainImage/myTexture2dchest.png");

	/**
	 * The position x and y, and a default size of 24 by 24 until set.
	 */
	public int x;
	public int y;
	public int width = 24;
	public int height = 24;
	/**
	 * True on the unit the tutorial marks.
	 */
	public boolean marked;
}
