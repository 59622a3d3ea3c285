package game2;

/**
 * A set of sprite frames by frame id: the login loads the primary or the secondary set, and a
 * follower draws its direction frames from one.
 */
public class SpriteSet {
	/**
	 * Made on first use by primary() and secondary(), then shared: every caller gets the same
	 * instance and the same images array.
	 */
	static SpriteSet primary, secondary;

	// The frame ids, drawn through app.sound.Graphics.
	public int[] images;

	public SpriteSet(int[] images) {
		this.images = images;
	}

	public static SpriteSet primary() {
		if (primary == null)
			primary = new SpriteSet(new int[] { 0, 1, 2 });
		return primary;
	}

	public static SpriteSet secondary() {
		if (secondary == null)
			secondary = new SpriteSet(new int[] { 3, 4, 5 });
		return secondary;
	}

	/** Nothing to read ahead: Graphics loads each frame's image when it is first drawn. */
	public void load() {
	}
}
