package game2;

import app.graphics.ImageBitmap;
import app.render.ScaledCanvas;
import app.sound.Graphics;
import game.entity.Fighter;

/**
 * Draws an image, and keeps a usage counter so that unused image cache slots can be freed.
 */
public class AnimationPlayer {
	public ImageBitmap image;

	public int imageId;

	public int drawCount;
	public int lastUsed;

	public AnimationPlayer(ImageBitmap image, int imageId) {
		this.image = image;
		this.imageId = imageId;
		this.drawCount = 0;
		this.lastUsed = 0;
	}

	public void drawFrame(ScaledCanvas g, int transform, int x, int y, int anchor) {
		drawFrameFlipped(g, transform, x, y, anchor, false);
	}

	public void drawFrameFlipped(ScaledCanvas g, int transform, int x, int y,
			int anchor, boolean isFlipped) {
		g.drawRegionFlip(image, 0, 0,
				ScaledCanvas.getScaledImageWidth(image),
				ScaledCanvas.getScaledImageHeight(image), transform, x, y,
				anchor, isFlipped);
		// Each draw is recorded, and lastUsed is pulled back to drawCount.
		drawCount++;
		lastUsed = drawCount;
	}

	public void drawFrameScaled(ScaledCanvas g, int transform, int index, int x,
			int y, int frameWidth, int frameHeight, int anchor) {
		drawFrameScaledFlipped(g, transform, index, x, y, frameWidth, frameHeight, anchor, false);
	}

	public void drawFrameScaledFlipped(ScaledCanvas g, int transform, int index,
			int x, int y, int frameWidth, int frameHeight, int anchor, boolean isFlipped) {
		// An image 1 pixel wide is treated as not loaded yet, and nothing is drawn.
		if (ScaledCanvas.getScaledImageWidth(image) == 1) {
			return;
		}
		// Frames are stacked vertically. Frame index i starts at source y = i * frameHeight.
		g.drawRegionFlip(image, 0,
			index * frameHeight, frameWidth, frameHeight, transform, x, y,
			anchor, isFlipped);
		drawCount++;
		lastUsed = drawCount;
	}
	
	public void tick() {
		lastUsed++;
		// lastUsed rises by 1 every tick. Once it is more than 1 ahead of drawCount, the cache
		// slot for this image is freed, unless the player's fighter matches that part.
		if (lastUsed - drawCount > 1) {
			if (!Fighter.getInstance().matchesPart(imageId)) {
				Graphics.imageCache[imageId] = null;
			}
		}
	}

	
}
