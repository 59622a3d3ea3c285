package platform;

import game.entity.Config;
import game.entity.Tracks;
import game.entity.World;

/**
 * The end of a travel scene: the player arrives on the in-game screen, on the map travelled to.
 */
public class Transition {
	static Transition instance;
	// The map the travel lands on.
	public int mapId;

	public static Transition getInstance() {
		if (instance == null)
			instance = new Transition();
		return instance;
	}

	/**
	 * The map id is set and the old tiles dropped before the level loads; the world is shown last.
	 */
	public void finish() {
		Config.mapId = mapId;
		Tracks.tiles = null;
		World.getInstance().loadLevel();
		World.getInstance().show();
	}
}
