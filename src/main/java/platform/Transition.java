package platform;

import game.entity.World;

/**
 * The end of a travel scene: the player arrives on the in-game screen.
 */
public class Transition {
	static Transition instance;

	public static Transition getInstance() {
		if (instance == null)
			instance = new Transition();
		return instance;
	}

	public void finish() {
		World.getInstance().show();
	}
}
