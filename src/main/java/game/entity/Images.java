package game.entity;

/**
 * The anchors that the creation screen's arrows, the map sprites and the speech icon are drawn
 * with: each is centred on its point.
 */
public class Images {
	/**
	 * All three are the same centre anchor; changing one moves only that one's users.
	 */
	public static final int defaultAnchor = Anchor.CENTER;
	public static final int spriteAnchor = Anchor.CENTER;
	public static final int speechIconAnchor = Anchor.CENTER;
}
