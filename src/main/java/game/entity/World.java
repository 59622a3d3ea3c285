package game.entity;

/**
 * The in-game screen under the name most of its callers use: Config's one instance.
 */
public class World extends Config {

	public static World getInstance() {
		// Config's instance must be a World, or this cast throws ClassCastException.
		return (World) Config.getInstance();
	}

	/** The screen a dialog draws under itself: the world. */
	public static World getHud() {
		return getInstance();
	}
}
