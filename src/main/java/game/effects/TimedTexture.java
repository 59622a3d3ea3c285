/*
 * Shows one of two images, textureOn when active and otherwise textureOff, at a point for a set
 * number of seconds, keeping itself in the shared textureEffects list. spawn records the position,
 * transform and expiry time and adds the object to that list; update removes it once the clock
 * passes the expiry. Except in client variants 3 and 5, render clips the drawing to a region
 * chosen from the surrounding tile data, draws the image anchored at its bottom center, and then
 * restores the view clip.
 */
package game.effects;

import app.graphics.ImageBitmap;
import app.render.GameHelper;
import app.render.ScaledCanvas;
import game.entity.Anchor;
import game.entity.Config;
import game.entity.Tracks;
import game3.Game;

public class TimedTexture extends Effect {

	public static ImageBitmap textureOn = GameHelper.loadImageQuiet("/mainImage/myTexture2dmove-1.png");
	public static ImageBitmap textureOff = GameHelper.loadImageQuiet("/mainImage/myTexture2dmove-3.png");
	private int posX;
	private int posY;
	private int transform;
	private long expireAt;
	private boolean active = false;
	
	public static void spawn(int posX, int posY, int transform, int seconds, boolean active) {
		
		TimedTexture obj = new TimedTexture();
		obj.posX = posX;
		obj.posY = posY;
		obj.transform = transform;
		obj.active = active;
		// seconds * 1000 is computed in int, so 5 gives 5000 ms; values above 2147483 seconds wrap
		// before being added to the long time.
		obj.expireAt = System.currentTimeMillis() + seconds * 1000;
		
		textureEffects.addElement(obj);
	}

	@Override
	public void update() {
		
		// Removal happens only once the current time is strictly past expireAt.
		if (System.currentTimeMillis() - expireAt > 0) {
			textureEffects.removeElement(this);
		}
		
	}

	@Override
	public void render(ScaledCanvas g) {
		
		int bW = Tracks.tileSize;
		// In variants 3 and 5 the texture is drawn without the tile-dependent clip and without
		// restoring the view clip.
		if (GameHelper.clientVariant != 3 && 
			GameHelper.clientVariant != 5) {
			
			//Set the clip
			if (Tracks.hasFlagAt(posX + bW / 2, posY + 1, Tracks.TOP)) {// center bottom
				// Each clip snaps x to the tile column of posX and y to the tile row of posY minus
				// 30: with tileSize 32, posX 70 and posY 100 the origin is 64, 64. The first
				// matching test wins, only the bottom-left case is 100 wide, and if no test
				// matches the current clip stays unchanged.
				g.setClip((posX / bW) * bW, ((posY - 30) / bW) * bW, bW, 100);
			} 
			else if (Tracks.tileAt((posX - bW / 2) / bW, (posY + 1) / bW) == 0) {// bottom left
				g.setClip((posX / bW) * bW, (((posY - 30) / bW) * bW), 100, 100);
			}
			else if (Tracks.tileAt((posX + bW / 2) / bW, (posY + 1) / bW) == 0) {// bottom right
				g.setClip((posX / bW) * bW, ((posY - 30) / bW) * bW, bW, 100);
			} 
			else
			if (Tracks.hasFlagAt(posX - bW / 2, posY + 1, Tracks.LEFT)) {// left
				g.setClip(((posX / bW) * bW), ((posY - 30) / bW) * bW, bW, 100);
			}
			
			//Draw texture
			g.drawRegion(
					active ? textureOn : textureOff, 0, 0, 
					ScaledCanvas.getScaledImageWidth(textureOn),
					ScaledCanvas.getScaledImageHeight(textureOn), 
					transform, 
					posX, posY, 
					Anchor.BOTTOM_CENTER);
			
			//Restore the view clip
			g.setClip(Config.viewX, Config.viewY - Game.yOffset, Config.viewWidth, Config.viewHeight + Game.yOffset * 2);
			
		} 
		else {
			g.drawRegion(
					active ? textureOn : textureOff, 0, 0, 
					ScaledCanvas.getScaledImageWidth(textureOn),
					ScaledCanvas.getScaledImageHeight(textureOn), 
					transform, 
					posX, posY, 
					Anchor.BOTTOM_CENTER);
		}
		
	}

}
