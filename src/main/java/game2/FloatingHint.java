/*
 * Draws a hint sprite that floats toward a screen-space target, using static state shared by every
 * call. drawHint picks the target and draws the icon, a bordered box showing the fighter's freeze
 * time, and the sprite. It then calls animate, which eases the current position toward that target
 * and cycles the sprite frames. When not moving, the hint trails the fighter; while moving, it
 * heads for the given point for five calls. The clicked and resetRequested flags are each consumed
 * on the next draw, and each queues one effect at the hint's world position.
 */
package game2;

import app.graphics.ImageBitmap;
import app.graphics.Painter;
import app.render.GameHelper;
import app.render.ScaledCanvas;
import app.sound.Font;
import game.effects.EffectEvent;
import game.effects.EffectQueue;
import game.entity.Anchor;
import game.entity.Config;
import game.entity.Fighter;
import game3.Game;

public class FloatingHint {
	public static int targetY;
	public static int currentY;
	public static int velocityY;
	public static int stepY = 0;
	public static int stepYTemp;
	public static int targetX;
	public static int currentX;
	public static int velocityX;
	public static int stepX;
	public static int pendingCount;
	public static boolean resetRequested;
	public static boolean clicked;
	public static ImageBitmap hintImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dmobCapcha.png");
	public static int idleTicks = 0;
	public static int frameCounter;
	public static int frameIndex;
	public static int direction;
	public static boolean moving;

	public FloatingHint() {
	}

	public static void drawHint(ScaledCanvas canvas, int x, int y) {
		if (!moving) {
			// The horizontal target is only recomputed on every third frame, so the hint lags
			// briefly when the fighter turns.
			if (Game.frameCount % 3 == 0) {
				if (Fighter.getInstance().facing == 1) {
					// Places the hint 20 pixels left of x when facing is 1 and 20 pixels right
					// when facing is -1, both converted to screen space by subtracting cameraX.
					targetX = x - 20 - Config.cameraX;
				}

				if (Fighter.getInstance().facing == -1) {
					targetX = x + 20 - Config.cameraX;
				}
			}

			targetY = Fighter.getInstance().posY - 40 - Config.cameraY;
		} else {
			// moving lasts five calls: on the fifth, the hint reverts to trailing the fighter and
			// the counter restarts.
			idleTicks++;
			if (idleTicks == 5) {
				moving = false;
				idleTicks = 0;
			}

			targetX = x - Config.cameraX;
			targetY = y - Config.cameraY;
		}

		// direction compares the hint with x in screen space; it chooses the sprite flip below.
		if (currentX > x - Config.cameraX) {
			direction = -1;
		} else {
			direction = 1;
		}

		canvas.drawImage(Config.hintIcon, currentX, currentY - 40, Anchor.CENTER);
		Game.panel.paintBorderedBox(currentX - 25, currentY - 70, 50, 20, canvas);
		Font.countFont.drawText(canvas, "" + Fighter.getInstance().freezeTime, currentX, currentY - 65, 2);
		if (clicked) {
			clicked = false;
			EffectQueue.add(new EffectEvent(18, currentX + Config.cameraX, currentY + Config.cameraY, 2, 10, -1));
		}

		if (resetRequested) {
			resetRequested = false;
			EffectQueue.add(new EffectEvent(18, currentX + Config.cameraX, currentY + Config.cameraY, 2, 10, -1));
			Fighter.getInstance().target = null;
			// Targeting minus the camera offsets sends the hint toward world origin on screen,
			// after clearing the fighter's target.
			targetX = -Config.cameraX;
			targetY = -Config.cameraY;
		}

		// frameIndex picks one of three 40 by 40 rows, and the sprite sits one pixel lower while
		// frameCount % 10 is 6 to 9.
		canvas.drawRegion(hintImage, 0, frameIndex * 40, 40, 40, direction == 1 ? Painter.TRANSFORM_NONE : Painter.TRANSFORM_FLIP_H, currentX,
				currentY + 3 + (Game.frameCount % 10 > 5 ? 1 : 0), Anchor.CENTER);
		animate();
	}

	// Eases the current position toward the target using a 4-bit fixed-point remainder.
	public static void animate() {
		if (currentY != targetY) {
			// Four times the gap is added to a sixteenths accumulator. For example, a gap of 10
			// gives 40, which moves the hint 2 pixels and keeps a remainder of 8.
			stepY = (targetY - currentY) << 2;
			velocityY += stepY;
			currentY += velocityY >> 4;
			velocityY &= 15;
		}

		if (currentX != targetX) {
			stepX = (targetX - currentX) << 2;
			velocityX += stepX;
			currentX += velocityX >> 4;
			velocityX &= 15;
		}

		frameCounter++;
		// frameIndex advances once every five calls and cycles through 0, 1 and 2.
		if (frameCounter == 5) {
			frameCounter = 0;
			frameIndex++;
			if (frameIndex > 2) {
				frameIndex = 0;
			}
		}

	}
}
