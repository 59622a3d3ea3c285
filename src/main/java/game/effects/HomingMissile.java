/*
 * Moves a weapon projectile toward a fighter or a fixed point, lives in the shared missileEffects
 * list, and leaves a trail of TrailPoints behind it. The constructors read their motion and
 * drawing data from Config.weaponSprites[index], aim the first heading at the destination, and
 * play a sound when the start point is in view. update runs stepsPerUpdate substeps: each one
 * steers, speeds up and moves in 1/1024-pixel fixed point, and on arrival or after too many steps
 * applies the hit and removes the missile. render chooses a body frame from the heading and draws
 * the trail, body and random sparks in layers.
 */
package game.effects;

import app.render.ScaledCanvas;
import app.sound.Graphics;
import app.sound.ListStore;
import app.sound.SoundEffects;
import game.entity.Anchor;
import game.entity.Config;
import game.entity.Fighter;
import game.entity.MathUtil;
import game.entity.Tracks;
import game.entity.Unit;
import game2.TableData;
import game3.Game;

import java.util.Random;

public class HomingMissile extends Effect {

	public static Random rng = new Random(System.currentTimeMillis());
	/**
	 * Degree boundaries of the direction buckets: angleIndex returns the first i where the angle
	 * lies in [angleSteps[i], angleSteps[i+1]], so an angle of 40 falls in bucket 2 (37 to 52).
	 */
	public static final int angleSteps[] = { 0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217, 232, 255,
		285, 307, 322, 345, 370 };
	/**
	 * This table has 16 entries, so the last bucket (345 to 370) fails the length check and maps
	 * to slot 0, as does any angle outside 0 to 370.
	 */
	public static final int frameRotations[] = { 0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5, 1 };
	public static final byte frameIndices[] = {
		0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0 };
	public int heading;
	public int dx;
	public int dy;
	public boolean coasting;
	public int tickCounter;
	public ListStore trail;
	/**
	 * deltaX and deltaY keep the sub-pixel remainder of movement, in 1/1024 pixel, from one
	 * substep to the next.
	 */
	int deltaX;
	int deltaY;
	TableData sprite;
	public int posX;
	public int posY;
	public boolean friendly;
	public int damage;
	public int weaponId;
	public int targetX;
	public int targetY;
	public int speed;
	/**
	 * Counts substeps over the missile's whole life and is compared with maxSteps in update.
	 */
	int stepCount;
	public Fighter target;

	public HomingMissile(int x, int y, boolean isFriendly, int damageAmount, int weapon, int destX, int destY, int index) {

		
		coasting = false;
		trail = new ListStore("vDarts");
		deltaX = 0;
		deltaY = 0;
		sprite = Config.weaponSprites[index];
		posX = x;
		posY = y;
		friendly = isFriendly;
		damage = damageAmount;
		weaponId = weapon;
		targetX = destX;
		targetY = destY;
		speed = sprite.startSpeed;
		setHeading(MathUtil.atan2(
			destX - x, destY - y));
		
		// The sound plays only when the start x lies within the view's horizontal span, viewX to
		// viewX plus screenWidth.
		if (posX >= Config.viewX 
		&& posX <= (Config.viewX + Game.screenWidth))
		SoundEffects.getInstance().playPowerSound(index);
		// A null target puts update in fixed-point mode, aiming at targetX and targetY.
		target = null;
		
	}

	public HomingMissile(int x, int y, 
	boolean isFriendly, int damageAmount, int weapon,
		Fighter fighter, int index) {
		
		coasting = false;
		trail = new ListStore("vDarts");
		
		deltaX = 0;
		deltaY = 0;
		
		sprite = Config.weaponSprites[index];
		posX = x;
		posY = y;
		friendly = isFriendly;
		damage = damageAmount;
		weaponId = weapon;
		target = fighter;
		speed = sprite.startSpeed;
		setHeading(MathUtil.atan2(fighter.posX - x, 
			fighter.posY - y));

		if (posX>=Config.viewX 
		&& posX<= (Config.viewX+Game.screenWidth))
		SoundEffects.getInstance().playPowerSound(index);
		
	}

	public void setHeading(int angle) {
		
		heading = angle;
		// The product of speed and the trig value is shifted right by 10, that is divided by 1024.
		dx = speed * MathUtil.cos(angle) >> 10;
		dy = speed * MathUtil.sin(angle) >> 10;
		
	}

	public static int angleIndex(int angle) {
		
		int index = 0;
		
		for (int i = 0; i < angleSteps.length - 1; i++)
			if (angle >= angleSteps[i] && angle <= angleSteps[i + 1]) {
				if (i < frameRotations.length)
					index = i;
				break;
			}
		return index;
		
	}

	public static void launch(int x, int y, 
	boolean isFriendly, int damageAmount, int weapon,
		Fighter fighter, int index) {
		
		missileEffects.addElement(new HomingMissile(x, y, isFriendly,
		damageAmount, weapon, fighter, index));
		
	}
	
	public static void launch(int x, int y, 
	boolean isFriendly, int damageAmount, int weapon,
		int destX, int destY, int index) {
		
		missileEffects.addElement(new HomingMissile(x, y, isFriendly,
		damageAmount, weapon, destX, destY, index));
		
	}
	
	/**
	 * Aims at the unit's x and y at launch time as a fixed point; the missile does not follow the
	 * unit after that.
	 */
	public static void launch(int x, int y, 
	boolean isFriendly, int damageAmount, int weapon,
		Unit unit, byte index) {
		
		launch(x, y, isFriendly, damageAmount,
		weapon, unit.x, unit.y, index);
		
	}
	
	/**
	 * Application Logic ONLY
	 */
	@Override
	public void update() {
		
		TrailPoint point = null;
		// The missile takes stepsPerUpdate movement substeps per update. A trail point is only
		// recorded when the sprite has trail frames.
		for (int i = 0; i < sprite.stepsPerUpdate; i++) {
			
			if (sprite.trailFrames.length > 0)
				trail.addElement(new TrailPoint(posX, posY, 0));

			int distX = (target != null ? target.posX : targetX) - posX;
			// The aim point sits 10 pixels above the target's y, while the half-distance jump
			// below uses the target's y unchanged.
			int distY = ((target != null ? target.posY : targetY) - 10) - posY;

			// The step cap is 60 substeps, or 600 when Tracks.mode is 0.
			int  maxSteps = 60;
			if (Tracks.mode == 0)
				maxSteps = 600;

			stepCount++;
			// A fixed-point missile, or one whose target is in state 5 or 14, also jumps half the
			// remaining distance every substep, so 100 pixels off shrinks to 50, then 25, and so
			// on.
			if ((target != null 
			 && (target.state == 5 || target.state == 14)) 
			 || (target == null)) {
				posX += ((target != null ? target.posX : targetX) 
						- posX) / 2;
				posY += ((target != null ? target.posY : targetY) 
						- posY) / 2;
			}
			
			// target reached or steps used up
			if ((MathUtil.abs(distX) < 16 
			&& MathUtil.abs(distY) < 16) || stepCount > maxSteps) {
				// Only a fighter target with level 0 or more is affected: weaponId -1 does nothing
				// to it, -100 spawns animation 80 on it instead of damage, and any other id deals
				// damage.
				if (target != null 
				&& target.level >= 0)
					if (weaponId != -1) {
						if (weaponId != -100)
							target.takeDamage(
								damage,
								weaponId,
								false, true);
						else
							AnimatedSprite.spawn(
								80, target.posX, target.posY, 1);
					}
				// After removal, every weaponId except -100 spawns animation 81 at the missile and
				// plays a chime when it is in view; the return skips the remaining substeps and
				// the trail aging.
				missileEffects.removeElement(this);
				if (weaponId != -100) {
					
					AnimatedSprite.spawn(81, posX, posY, 1);
					
					if (posX >= Config.viewX 
					&& posX <= (Config.viewX+Game.screenWidth))
					SoundEffects.getInstance().playChime();
					
				}
				
				return;
				
			}
			int targetAngle = MathUtil.atan2(distX, distY);
			// The turn from the heading to the target, from -180 to 179 degrees.
			int turn = MathUtil.normalizeAngle(targetAngle - heading + 180) - 180;

			// Steering happens only when the turn is under 90 degrees or the target is more than
			// 64 pixels away (4096 is 64 squared), so a close target behind the missile is passed
			// and circled back to.
			if (Math.abs(turn) < 90
				|| distX * distX + distY * distY > 4096) {

				// Turns under 15 degrees snap to the target angle; otherwise the heading moves 15
				// degrees toward it, so heading 0 and target 40 give heading 15.
				if (Math.abs(turn) < 15)
					heading = targetAngle;
				else if ((targetAngle - heading >= 0 
						  && targetAngle - heading < 180) 
						  || targetAngle - heading < -180)
					heading = MathUtil.normalizeAngle(heading + 15);       //right
				else
					heading = MathUtil.normalizeAngle(heading - 15);       //left
				
			}

			// Unless coasting, speed rises 1024 per substep up to 8192, so a start speed of 2048
			// reaches the cap after 6 substeps.
			if (!coasting && speed < 8192)
				speed += 1024;
			dx = speed * MathUtil.cos(heading) >> 10;
			dy = speed * MathUtil.sin(heading) >> 10;

			deltaX += dx;
			// The whole pixels of the accumulated motion move the position and the low 10 bits are
			// kept, so deltaX 2500 moves 2 pixels and leaves 452.
			posX = (deltaX >> 10) + posX;
			deltaX &= (1 << 10) - 1;
			deltaY += dy;
			posY = (deltaY >> 10) + posY;
			deltaY &= (1 << 10) - 1;
			
		}
		// Each update ages every trail point by one frame and drops points past the last trail
		// frame; i-- revisits the index that the removal shifted.
		for (int i = 0; i < trail.size(); i++) {
			
			point = (TrailPoint) trail.elementAt(i);
			point.frame++;

			if (point.frame >= sprite.trailFrames.length)
				trail.removeElementAt(i--);
			
		}
	}

	@Override
	public void render(ScaledCanvas g) {
		
		// The heading is mirrored as 360 minus heading before the bucket lookup, so heading 0
		// looks up 360, which maps to slot 0.
		final int angleSlot = angleIndex(360 - heading);
		byte frameIndex = frameIndices[angleSlot];
		int rotation = frameRotations[angleSlot];

		// Points are appended, so the loop from size/2 draws only the newer half of the trail
		// beneath the body.
		for (int i = trail.size() / 2; i < trail.size(); i++) {
			
			TrailPoint point 
			= (TrailPoint) trail.elementAt(i);
			Graphics.drawFrame(g, sprite.trailUnderFrames[point.frame],
					point.x, point.y, 0, Anchor.CENTER);
		}
		// The body animation cycles with the game frame count, and the same index also selects
		// from overFrames.
		int animFrame = Game.frameCount % sprite.underFrames.length;
		Graphics.drawFrame(g, sprite.underFrames[animFrame][frameIndex], posX, 
		posY, rotation, Anchor.CENTER);
		
		for (int i = 0; i < trail.size(); i++) {
			
			TrailPoint point 
			= (TrailPoint) trail.elementAt(i);
			Graphics.drawFrame(g, sprite.trailFrames[point.frame],
					point.x, point.y, 0, Anchor.CENTER);
		}
		
		Graphics.drawFrame(g, sprite.overFrames[animFrame][frameIndex], posX, 
				posY, rotation, Anchor.CENTER);
		
		for (int i = 0; i < trail.size(); i++) {
			
			TrailPoint point 
			= (TrailPoint) trail.elementAt(i);
			// sparkChance acts as a percent chance per trail point of drawing a spark.
			if (MathUtil.abs(rng.nextInt(100)) 
			 < sprite.sparkChance)
				Graphics.drawFrame(g, 
						(Game.frameCount % 2 == 0	
								? sprite.sparkFramesEven[point.frame]
										: sprite.sparkFramesOdd[point.frame]),
										point.x, point.y, 0, Anchor.CENTER);
		}
	}
}
