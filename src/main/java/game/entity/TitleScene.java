/*
 * Draws and animates a full-screen travel scene: a colored backdrop with two layers of short
 * streaks scrolling left at different rates, plus a ship image (mode 0) or banner image (mode 1)
 * moving right. Each update advances progress from whole seconds elapsed against durationSeconds
 * in mode 0, or by a fixed step in mode 1. Once progress passes half the screen width plus 30, the
 * scene calls Transition finish once per show(), guarded by triggered. In mode 0, a fighter with
 * coins gets a left command whose yes/no choice arrives through onMessage. Accepting sets fast,
 * which raises the speed cap and adds extra progress each frame.
 */
package game.entity;

import app.graphics.ImageBitmap;
import app.graphics.Painter;
import app.render.GameHelper;
import app.render.ScaledCanvas;
import app.sound.Metrics;
import game2.Message;
import game2.MessageHandler;
import game2.Strings;
import game3.Game;
import platform.Platform;
import platform.Transition;

public class TitleScene extends Metrics implements MessageHandler {
    public int speed;
    int slotCount;
    public int[] cloudX;
    public int[] cloudY;
    public int[] starX;
    public int[] starY;
    public short secondsElapsed;
    public short durationSeconds;
    public long lastTickTime;
    public long currentTime;
    boolean fast;
    boolean triggered;
    public static ImageBitmap shipImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dfutherShip.png");
    public static ImageBitmap bannerImage = GameHelper.loadImageQuiet("/mainImage/taungam.png");
    int shipOffset;
    public byte mode;
    public static TitleScene instance;
    int progress;

    /**
     * Builds the shared scene on the first call and returns that same object afterwards.
     */
    public static TitleScene getInstance() {
        if (instance == null) {
            instance = new TitleScene();
        }
        return instance;
    }

    public TitleScene() {
        speed = 5;
        slotCount = 20;
        cloudX = new int[slotCount];
        cloudY = new int[slotCount];
        for (int i = 0; i < slotCount; i++) {
            cloudX[i] = MathUtil.random(0, Game.screenWidth);
            // Rows are spaced evenly by truncated division; with a screen height of 320 and 20
            // slots, row i sits at 16*i.
            cloudY[i] = (Game.screenHeight / slotCount) * i;
        }
        starX = new int[slotCount];
        starY = new int[slotCount];
        for (int i = 0; i < slotCount; i++) {
            starX[i] = MathUtil.random(0, Game.screenWidth);
            starY[i] = (Game.screenHeight / slotCount) * i;
        }
    }

    @Override
    public void show() {

        // Resetting these flags lets the reused singleton start slow again and fire its transition
        // again.
        fast = false;
        triggered = false;
        // When this condition fails, a command left over from an earlier showing is cleared rather
        // than kept.
        if (Fighter.getInstance().coins > 0 && mode == 0) {
            leftCommand = new Message(Strings.speedUp, this, 1, null);
        } else {
            leftCommand = null;
        }
        progress = 0;
        System.out.println("DI TAU NGAM");
        super.show();
    }

    @Override
    public void render(ScaledCanvas g) {

        g.setColor(mode == 0 ? 0 : 0x2EA4FF);
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        for (int i = 0; i < slotCount; i++) {
            g.setColor(mode == 0 ? 0xE1DEDE : 0xA9FEFF);
            g.fillRect(cloudX[i], cloudY[i], 10, 2);
        }
        if (mode == 0) {
            g.drawRegionScaled(shipImage, 0, 0, 72, 95, Painter.TRANSFORM_FLIP_ROTATE_270, shipOffset + progress, Game.screenHeight / 2, Anchor.CENTER);
        }
        if (mode == 1) {
            g.drawRegionScaled(bannerImage, 0, 0, 144, 79, Painter.TRANSFORM_FLIP_H, shipOffset + progress, Game.screenHeight / 2, Anchor.CENTER);
        }
        for (int i = 0; i < slotCount; i++) {
            g.setColor(mode == 0 ? 0xE3E3E3 : 0x72FDFF);
            g.fillRect(starX[i], starY[i], 18, 3);
        }
        super.render(g);
    }

    @Override
    public void update() {

        if (mode == 0) {
            if (!fast) {
                // Multiplying before dividing keeps precision: with a width of 240, 4 seconds of
                // 10 gives 120*4/10 = 48. durationSeconds must be nonzero here.
                progress = ((Game.screenWidth / 2) * secondsElapsed) / durationSeconds;
            }
        } else {
            progress += 2;
        }
        Platform.locked = false;

        // Eases the ship offset toward half the screen width
        shipOffset = ((((((((Game.screenWidth / 2) + shipOffset) / 2) + shipOffset) / 2) + shipOffset) / 2));
        if (mode == 1) {
            // In mode 1 the banner's x therefore comes from progress alone.
            shipOffset = 0;
        }
        for (int i = 0; i < slotCount; i++) {
            cloudX[i] -= (speed / 2);
            // A streak that has fully left the left edge wraps to the right edge at its same row.
            if (cloudX[i] < -20) {
                cloudX[i] = Game.screenWidth;
            }
        }
        for (int i = 0; i < slotCount; i++) {
            starX[i] -= (speed);
            if (starX[i] < -20) {
                starX[i] = Game.screenWidth;
            }
        }

        if ((Game.frameCount % 3) == 0) {
            speed += (fast) ? 2 : 1;
        }
        // Speed grows every third frame and is clamped to 25, or to 80 once fast is set.
        if (speed > (fast ? 80 : 25)) {
            speed = fast ? 80 : 25;
        }
        currentTime = System.currentTimeMillis();
        if (currentTime - lastTickTime >= 1000L) {
            // lastTickTime jumps to the current time, so milliseconds beyond a whole second are
            // dropped rather than carried over.
            secondsElapsed++;
            lastTickTime = currentTime;
        }
        if (fast) {
            progress += 3;
        }

        if (progress >= (Game.screenWidth / 2) + 30 && !triggered) {
            triggered = true;
            Transition.getInstance().finish();

        }
        super.update();
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void onMessage(int msgID, Object parameter) {
        if (msgID == 1) {

            // Answers come back as message 2 for yes and 3 for no.
            Game.showChoice(Strings.futureGemPrompt, new Message(Strings.yes, this, 2, null), new Message(Strings.no, this, 3, null));
        }
        // Coins are checked again here, because the count may have changed since the offer was
        // made in show().
        if (msgID == 2 && Fighter.getInstance().coins > 0) {
            fast = true;
            Game.closeDialog();
            leftCommand = null;
        }
        // Declining and accepting without coins both close the dialog and leave fast unchanged.
        if (msgID == 3 || (msgID == 2 && Fighter.getInstance().coins <= 0)) {
            Game.closeDialog();

        }
    }

}
