/*
 * Holds a 32-pixel sprite that eases toward a target position, loops animation frames on the
 * shared Game.frameCount clock and draws with a one-pixel bob. Callers set targetX and targetY and
 * call advance each tick, which runs updatePhysics and then steps the frame; draw and drawShadow
 * read the result.
 */
package game.entity;

import app.graphics.Painter;
import app.render.ScaledCanvas;
import app.sound.Graphics;
import game2.MessageQueue;
import game3.Game;

public class AnimatedSprite {

    public short spriteId;

    public int mode;

    public int x;
    public int targetX;
    public int velX;
    public int accelX;

    public int y;
    public int targetY;
    public int velY;
    public int accelY;

    public int speed;
    public int layer;
    public int pad;

    int[] frames;
    public int frame;
    int frameIndex;

    public MessageQueue bounds = new MessageQueue();

    public AnimatedSprite() {
        // The table 0,1,2,1 plays forward then back, so the loop never jumps from the last pose to
        // the first.
        this.frames = new int[4];
        this.frames[1] = 1;
        this.frames[2] = 2;
        this.frames[3] = 1;
        this.frame = MathUtil.random(0, 3);
    }

    public void draw(ScaledCanvas g) {
        // c is 1 when frameCount mod 10 is 6 to 9, so the offset holds for four ticks of every
        // ten.
        int c = Game.frameCount % 10 > 5 ? 1 : 0;

        Graphics.drawSprite(
                g,
                this.spriteId,
                this.frame,
                this.y,
                this.x + 3 + c,
                32,
                32,
                this.mode != 1 ? Painter.TRANSFORM_FLIP_H : Painter.TRANSFORM_NONE, Images.spriteAnchor
        );
    }

    public void advance() {
        this.updatePhysics();

        // Frames change only every third tick and the index wraps after four steps, so one cycle
        // takes 12 ticks.
        if (Game.frameCount % 3 == 0) {
            this.frame = this.frames[this.frameIndex];
            this.frameIndex++;
        }

        if (this.frameIndex >= this.frames.length)
            this.frameIndex = 0;
    }

    public void drawShadow() {
        int ux = this.y;
        int c = Game.frameCount % 10 > 5 ? 1 : 0;
        int uy = this.x + 3 + c;

        game.effects.AnimatedSprite.spawn(60, ux, uy, 1);
    }

    // Eases the position toward the target; velocity keeps a 4-bit fractional remainder
    public void updatePhysics() {
        if (this.x != this.targetX) {
            // The acceleration is four times the gap and velocity is in sixteenths, so each call
            // covers a quarter of the gap: x=0, targetX=16 moves 4, then 3; a gap of 1 moves one
            // pixel every fourth call.
            this.accelX = (this.targetX - this.x) << 2;
            this.velX += this.accelX;
            this.x += this.velX >> 4;
            // Only the leftover sixteenths carry to the next call.
            this.velX &= 15;
        }

        if (this.y != this.targetY) {
            this.accelY = (this.targetY - this.y) << 2;
            this.velY += this.accelY;
            this.y += this.velY >> 4;
            this.velY &= 15;
        }
    }
}
