package game.entity;

/**
 * The anchors of the tutorial pointer: the edge arrow is centred on its point, the mirrored hand
 * hangs left of it.
 */
public class Align {
	/**
	 * Taken from Anchor, so both stay in step with the ScaledCanvas flags.
	 */
	public static final int arrowAnchor = Anchor.CENTER;
	public static final int handAnchor = Anchor.TOP_RIGHT;
}
