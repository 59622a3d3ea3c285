package game2;

import app.graphics.ImageBitmap;
import app.render.ScaledCanvas;
import app.sound.Graphics;
import game.entity.Fighter;

/**
 * Draws an image, and keeps a usage counter so that unused image cache slots can be freed.
 */
public class AnimationPlayer {
	public ImageBitmap animation;

	public int frame;

	public int drawCount;
	public int lastUsed;

	public AnimationPlayer(ImageBitmap image, int frame) {
		this.animation = image;
		this.frame = frame;
		this.drawCount = 0;
		this.lastUsed = 0;
	}

	public void drawFrame(ScaledCanvas g, int x, int y, int width, int height) {
		drawFrameFlipped(g, x, y, width, height, false);
	}

	public void drawFrameFlipped(ScaledCanvas g, int x, int y, int width,
			int height, boolean isFlipped) {
		g.drawRegionFlip(animation, 0, 0,
				ScaledCanvas.getScaledImageWidth(animation),
				ScaledCanvas.getScaledImageHeight(animation), x, y, width,
				height, isFlipped);
		// Each draw is recorded, and lastUsed is pulled back to drawCount.
		drawCount++;
		lastUsed = drawCount;
	}

	public void drawFrameScaled(ScaledCanvas g, int x, int index, int y,
			int width, int frameWidth, int frameHeight, int height) {
		drawFrameScaledFlipped(g, x, index, y, width, frameWidth, frameHeight, height, false);
	}

	public void drawFrameScaledFlipped(ScaledCanvas g, int x, int index,
			int y, int width, int frameWidth, int frameHeight, int height, boolean isFlipped) {
		// An image 1 pixel wide is treated as not loaded yet, and nothing is drawn.
		if (ScaledCanvas.getScaledImageWidth(animation) == 1) {
			return;
		}
		// Frames are stacked vertically. Frame index i starts at source y = i * frameHeight.
		g.drawRegionFlip(animation, 0,
			index * frameHeight, frameWidth, frameHeight, x, y, width,
			height, isFlipped);
		drawCount++;
		lastUsed = drawCount;
	}
	
	public void tick() {
		lastUsed++;
		// lastUsed rises by 1 every tick. Once it is more than 1 ahead of drawCount, the cache
		// slot for this frame is freed, unless the player's fighter matches that part.
		if (lastUsed - drawCount > 1) {
			if (!Fighter.getInstance().matchesPart(frame)) {
				Graphics.imageCache[frame] = null;
			}
		}
	}

	
}
