package game.effects;

/**
 * A request to play an effect animation at a world position.
 */
public class EffectEvent {

	/**
	 * The animation id passed to AnimatedSprite.spawn.
	 */
	public int id;
	public int x;
	public int y;
	public int loops;
	// The last two are carried as given; playing the effect reads only id, position and loops.
	public int duration;
	public int targetId;

	public EffectEvent(int id, int x, int y, int loops, int duration, int targetId) {
		this.id = id;
		this.x = x;
		this.y = y;
		this.loops = loops;
		this.duration = duration;
		this.targetId = targetId;
	}
}
