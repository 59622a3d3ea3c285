package game2;

import app.render.ScaledCanvas;
import app.sound.Graphics;
import game.entity.Anchor;
import game.entity.Fighter;
import game.entity.MathUtil;

/**
 * Follows the character's target or opponent on screen, easing toward it, and resets once it gets
 * close enough or its wait runs out.
 */
public class Follower {

	public int x;
	public int y;

	public Fighter character;

	/**
	 * Indexed by the value from frameForAngle (0..15). The pattern 0,1,2,1 repeats, so only image
	 * slots 0 to 2 of the sprite set are used.
	 */
	public static final byte[] frameByDirection = { 0, 1, 2, 1, 0, 1, 2, 1, 0,
			1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0 };
	/**
	 * Has 18 bounds, giving 17 angle ranges. Both ends of each range are inclusive, so an angle on
	 * a bound goes to the lower index. The last range (345..370) wraps back to index 0.
	 */
	public static final int[] angleBounds = { 0, 15, 37, 52, 75, 105, 127, 142,
			165, 195, 217, 232, 255, 285, 307, 322, 345, 370 };

	public int targetX;
	public int targetY;
	public int stepX;
	public int stepY;
	public int momentumX;
	public int momentumY;
	public int waitTicks = 0;
	public SpriteSet spriteSet = null;

	public Follower(Fighter character, SpriteSet spriteSet) {
		this.character = character;
		this.spriteSet = spriteSet;
	}

	/**
	 * Moves the follower smoothly toward the current target, easing with
	 * accumulated momentum, and resets it once it reaches the target area.
	 */
	public void update() {
		// With neither a target nor an opponent there is nothing to follow, so state is cleared on
		// every tick.
		if (this.character.target == null && this.character.opponent == null) {
			reset();
			return;
		}

		// A target takes priority over an opponent. The aim point is raised by a quarter of the
		// height value, so it sits above the base position.
		if (this.character.target != null) {
			targetX = character.target.x;
			targetY = character.target.y - character.target.height / 4;
		} else if (this.character.opponent != null) {
			targetX = character.opponent.posX;
			targetY = character.opponent.posY - character.opponent.height / 4;
		}
		// This is the signed sum of both offsets, not a true distance. If the follower is right of
		// or below the target, the sum is negative and takes the divisor 2.
		int distanceToTarget = targetX - x + targetY - y;
		int shift = 4;

		if (distanceToTarget < 30)
			shift = 2;
		else if (distanceToTarget < 60)
			shift = 3;

		// Gaps of 1 to 4 pixels snap straight to the target, so the shifted step below can never
		// get stuck at 0.
		if (x != targetX) {
			if (targetX - x > 0 && targetX - x < 5)
				x = targetX;
			else if (targetX - x < 0 && targetX - x > -5)
				x = targetX;
			else {
				// Ease toward the target using accumulated momentum
				stepX = targetX - x << 2;
				// Worked example: a gap of 20 gives stepX 80. With divisor 4, x moves 80 >> 4 = 5
				// and momentum keeps 80 & 0xf = 0. Only the low 4 bits carry over as a sub-pixel
				// remainder.
				momentumX += stepX;
				x += momentumX >> shift;
				momentumX &= 0xf;
			}
		}

		if (y != targetY) {
			if (targetY - y > 0 && targetY - y < 5)
				y = targetY;
			else if (targetY - y < 0 && targetY - y > -5)
				y = targetY;
			else {
				// Same easing as on x. The y momentum is kept separately, so the two axes converge
				// on their own.
				stepY = targetY - y << 2;
				momentumY += stepY;
				y += momentumY >> shift;
				momentumY &= 0xf;
			}
		}

		int left = 0;
		int right = 0;
		int top = 0;
		int bottom = 0;

		// This box around the aim point spans a quarter of the width/level each way and a quarter
		// of the height each way. Arriving inside it ends the follow.
		if (this.character.target != null) {
			left = targetX - this.character.target.width / 4;
			right = targetX + this.character.target.width / 4;
			top = targetY - this.character.target.height / 4;
			bottom = targetY + this.character.target.height / 4;
		} else if (this.character.opponent != null) {
			left = targetX - this.character.opponent.width / 4;
			right = targetX + this.character.opponent.width / 4;
			top = targetY - this.character.opponent.height / 4;
			bottom = targetY + this.character.opponent.height / 4;
		}
		if (waitTicks > 0)
			waitTicks--;
		// Following continues only while waitTicks is still nonzero and the follower is outside
		// the box. Once either condition fails, reset runs. A waitTicks of 0 therefore resets on
		// the first update that gets this far.
		if (waitTicks != 0 && (x < left || x > right || y < top || y > bottom)) {
			return;
		}
		reset();
	}

	// Clears all position and momentum state
	private void reset() {
		// Clearing the animator and rebuilding the hit targets hands control back to the
		// character. A player character also gets onHit.
		this.character.animator = null;
		this.x = 0;
		this.y = 0;
		this.targetX = this.x;
		this.targetY = this.y;
		momentumY = 0;
		momentumX = 0;
		stepY = 0;
		stepX = 0;
		this.character.buildHitTargets();
		if (this.character.isPlayer)
			this.character.onHit();
	}

	public void draw(ScaledCanvas g) {
		// y is negated so the angle uses an upward-positive axis. frameTransforms is indexed by the
		// same direction index.
		int index = frameForAngle(MathUtil.atan2(targetX - x, -(targetY - y)));
		Graphics.drawFrame(g, spriteSet.images[frameByDirection[index]],
				x, y, frameTransforms[index], Anchor.CENTER);
	}

	/**
	 * Returns 0 for angles outside 0..370 and for the wrap range 345..370.
	 */
	public static int frameForAngle(int angle) {
		for (int i = 0; i < angleBounds.length - 1; i++)
			if (angle >= angleBounds[i] && angle <= angleBounds[i + 1])
				return i < 16 ? i : 0;
		return 0;
	}

	public static final int[] frameTransforms = { 0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4,
			5, 5, 5, 1 };
}
