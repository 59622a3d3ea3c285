/*
 * Plays a frame sequence from Config.animations at a point and keeps itself in the shared
 * spriteEffects list until it removes itself. spawn picks the animation, position and loop count
 * and adds the sprite to that list. update advances the frame and removes the sprite when its
 * loops run out, when a nonzero expireTime has passed, or when the fighter it follows is gone.
 * render draws the current entry at the sprite position plus that entry's own offsets, first
 * moving to the followed fighter or unit if one is set.
 */
package game.effects;

import app.render.ScaledCanvas;
import app.sound.Graphics;
import game.entity.Anchor;
import game.entity.Config;
import game.entity.Fighter;
import game.entity.Unit;
import game2.ChunkIndex;
import game3.Game;

public class AnimatedSprite extends Effect {

    public ChunkIndex animation;
    int frame;
    int offsetX;
    int offsetY;
    int posX;
    int posY;
    Fighter target;
    Unit anchor;
    private int rotation;
    short remainingLoops;

    public AnimatedSprite() {
        remainingLoops = 0;
        expireTime = 0L;
    }

    /**
     * animationId is 1-based, so id 1 reads Config.animations[0]; a loops value of 0 or 1 both end
     * the sprite after one pass, because the count is lowered before it is tested.
     */
    public static void spawn(int animationId, int x, int y, int loops) {
        AnimatedSprite particle = new AnimatedSprite();
        particle.animation = Config.animations[animationId-1];
        particle.posX = x;
        particle.posY = y;
        particle.remainingLoops = (short) loops;
        spriteEffects.addElement(particle);
    }

    @Override
    public void render(ScaledCanvas g) {
        // The shared count only rises at scale 1, and the draw that raises it to 8 is itself
        // skipped, along with every later one while it stays at 8 or more.
        if (ScaledCanvas.scale == 1) {
            Config.spriteDrawCount++;
        }
        if (Config.spriteDrawCount >= 8) {
            return;
        }
        if (target != null) {
            posX = target.posX;
            posY = target.posY + Game.yOffset;
        }
        // anchor is checked after target, so when both are set the unit's position wins.
        if (anchor != null) {
            posX = anchor.x;
            posY = anchor.y + Game.yOffset;
        }
        Graphics.drawFrame(g, animation.entries[frame].frameId, offsetX + (posX + animation.entries[frame].offsetX), offsetY + (posY + animation.entries[frame].offsetY), rotation, Anchor.CENTER);
    }

    private long expireTime;

    @Override
    public void update() {
        // A nonzero expireTime makes the animation cycle without a loop limit until the clock
        // passes that time.
        if (expireTime != 0L) { //life-time particle
            frame++;
            if (frame >= animation.entries.length) {
                frame = 0;
            }
            if (System.currentTimeMillis() - expireTime > 0L) {
                spriteEffects.removeElement(this);
            }
        } else {
            frame++;
            // With remainingLoops 2, the first wrap lowers it to 1 and restarts at frame 0, and
            // the second wrap lowers it to 0 and removes the sprite.
            if (frame >= animation.entries.length) {
                remainingLoops--;
                if (remainingLoops <= 0) {
                    spriteEffects.removeElement(this);
                } else {
                    frame = 0;
                }
            }
        }
        // Every 11th game frame, a followed fighter that is neither the player instance nor in
        // activeFighters ends the sprite.
        if (Game.frameCount % 11 == 0 && target != null) {
            if (target != Fighter.getInstance() && !Config.activeFighters.contains(target)) {
                spriteEffects.removeElement(this);
            }
        }
    }

}
