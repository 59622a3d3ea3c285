package game2;

import app.graphics.ImageBitmap;
import app.render.GameHelper;

/**
 * An item lying on the map.
 */
public class Item {
	/** Drawn over the item the tutorial hand points at. */
	public static ImageBitmap glowImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dglow.png");
	public ItemTemplate template;
	public int level;
	/**
	 * Where the item lies on the map.
	 */
	public int x;
	public int y;
}
