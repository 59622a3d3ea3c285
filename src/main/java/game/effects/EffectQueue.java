/*
 * Plays each request at once as an AnimatedSprite; nothing is queued.
 */
package game.effects;

/**
 * Starts requested effects.
 */
public class EffectQueue {

	public static void add(EffectEvent event) {
		AnimatedSprite.spawn(event.id, event.x, event.y, event.loops);
	}
}
