package game.effects;

import app.render.ScaledCanvas;
import app.sound.ListStore;

/**
 * Base of the on-screen effects; each kind lives in its own list until it removes itself.
 */
public abstract class Effect {

	public static ListStore spriteEffects = new ListStore("spriteEffects");
	public static ListStore textureEffects = new ListStore("textureEffects");
	public static ListStore missileEffects = new ListStore("missileEffects");

	public abstract void update();

	public abstract void render(ScaledCanvas g);
}
