/*
 * Runs the travel scene and each in-game effect from its server message, built with InGameTest.msg
 * and passed to Platform.dispatch, then moves the game on with InGameTest.frames and checks state
 * or the pixels of InGameTest.frame. Effects sit in the static lists of Effect and in fields of
 * the world and player, so enterTheWorld puts the player at 100 hp before each test and clear
 * empties those lists and fields after it. pixel turns a world point into a frame point by the
 * camera, and framesUntilEmpty counts frames until an effect list drains. The last two tests drive
 * the image cache and sheet drawing directly, without messages.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static platform.InGameTest.frame;
import static platform.InGameTest.frames;
import static platform.InGameTest.msg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.blue.dragonball.MainActivity;
import com.blue.dragonball.Play;

import app.graphics.ImageBitmap;
import app.graphics.Painter;
import app.render.ScaledCanvas;
import app.sound.Graphics;
import game.effects.AnimatedSprite;
import game.effects.Effect;
import game.effects.HomingMissile;
import game.entity.Fighter;
import game.entity.TitleScene;
import game.entity.Tracks;
import game.entity.World;
import game2.AnimationPlayer;
import game2.UiPainter;
import game3.Game;
import service.GameService;

/**
 * The travel scene and the in-game effects, each set going by its server message, on the looper's
 * clock (see InGameTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = { "game", "app.", "platform" })
public class EffectsTest {
    // The player, fetched fresh in each setup; its hp and position are what missiles, followers
    // and the travel scene act on.
    Fighter player;

    @Before
    public void enterTheWorld() throws Exception {
        Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        World.ready = false;
        World.getInstance().show();
        player = Fighter.getInstance();
        // At 100 hp, each damage assert reads as 100 minus the hit: a hit of 12 leaves 88, one of
        // 7 leaves 93.
        player.hp = 100;
    }

    @After
    public void clear() {
        World w = World.getInstance();
        w.sprite = null;
        w.tracker = null;
        w.cooldownIcon = null;
        w.fireworks = false;
        player.animator = null;
        Effect.spriteEffects.removeAllElements();
        Effect.textureEffects.removeAllElements();
        Effect.missileEffects.removeAllElements();
        Tracks.mode = 0;
        World.mapId = 39;
        Tracks.tiles = null;
    }

    /** The frame's pixel at the world point (x, y). */
    static int pixel(Bitmap b, int x, int y) {
        // With cameraX 40, world x 140 reads frame column 100; y is shifted by cameraY the same
        // way.
        return b.getPixel(x - World.cameraX, y - World.cameraY);
    }

    /** Frames run until the list is empty, at most 40. */
    static int framesUntilEmpty(Vector list) {
        // An empty list returns 0 without running a frame. A list that empties after k frames
        // returns k. A list that never empties runs 40 frames and returns 41, because the failed
        // n++ < 40 check still increments n.
        int n = 0;
        while (list.size() > 0 && n++ < 40)
            frames(1);
        return n;
    }

    @Test
    public void travelSceneOffersTheSpeedUpWithCoinsAndLandsFastOnTheNewMap() throws Exception {
        // TitleScene takes over; its left command opens Game.messageBox, and that box's left
        // command takes the speed-up and returns to the scene.
        Platform.dispatch(msg(GameService.TRAVEL, (byte) 0, (short) 10, (short) 40, 5));
        TitleScene scene = TitleScene.getInstance();
        assertSame(scene, Game.currentScreen);
        scene.leftCommand.execute();
        assertSame(Game.messageBox, Game.currentScreen);
        Game.messageBox.leftCommand.execute();
        assertSame(scene, Game.currentScreen);
        // 10 seconds at the normal pace; sped up it lands within 4.
        frames(80);
        // After 80 frames the world is back on map 40 from the message, with the new map's tiles
        // loaded and the player at Tracks.startX.
        assertSame(World.getInstance(), Game.currentScreen);
        assertEquals(40, World.getMapId());
        assertEquals(2, Tracks.tileAt(1, 2));
        assertEquals(player.posX, Tracks.startX);
    }

    @Test
    public void bannerWithoutCoinsOffersNothingAndFinishesOnce() throws Exception {
        // With a last field of 0 the scene offers no left command.
        Platform.dispatch(msg(GameService.TRAVEL, (byte) 1, (short) 3, (short) 41, 0));
        TitleScene scene = TitleScene.getInstance();
        assertNull(scene.leftCommand);
        frames(100);
        assertSame(World.getInstance(), Game.currentScreen);
        // Updating the finished scene again must not reload Tracks.tiles or put the player back at
        // startX, so the 30-pixel shift stays.
        int[] tiles = Tracks.tiles;
        player.posX += 30;
        scene.update();
        assertSame(tiles, Tracks.tiles);
        assertEquals(Tracks.startX + 30, player.posX);
    }

    @Test
    public void missileHomesOnThePlayerDamagesItIsRemovedAndItsHitPlays() throws Exception {
        Bitmap before = frame();
        Platform.dispatch(msg(GameService.MISSILE, (byte) 0, (short) (player.posX - 150), (short) (player.posY - 100),
                false, 12, (short) 1, (byte) 0));
        // The missile is drawn as soon as it is dispatched.
        assertFalse(before.sameAs(frame()));
        int n = framesUntilEmpty(Effect.missileEffects);
        // Launched 150 pixels left of the player and 100 above, it hits after more than 5 and
        // fewer than 40 frames, and the player loses 12 hp.
        assertTrue(n > 5 && n < 40);
        assertEquals(88, player.hp);
        // The hit leaves one sprite effect of animation 80, which runs out in three frames, after
        // which the frame matches the one before launch.
        AnimatedSprite hit = (AnimatedSprite) Effect.spriteEffects.elementAt(0);
        assertSame(World.animations[80], hit.animation);
        assertEquals(3, framesUntilEmpty(Effect.spriteEffects));
        assertTrue(before.sameAs(frame()));
    }

    @Test
    public void missilesToAPointOrAUnitArriveWithoutDamageAndEffect100PlaysOnTheTarget() throws Exception {
        // Kinds 1 and 2 carry a target point after the shared fields; both arrive within four
        // frames, the player keeps 100 hp and each leaves one sprite effect.
        Platform.dispatch(msg(GameService.MISSILE, (byte) 1, (short) 10, (short) 10, true, 12, (short) 1, (byte) 0,
                (short) 200, (short) 150));
        Platform.dispatch(msg(GameService.MISSILE, (byte) 2, (short) 10, (short) 10, true, 12, (short) 1, (byte) 0,
                (short) 100, (short) 300));
        frames(4);
        assertEquals(0, Effect.missileEffects.size());
        assertEquals(100, player.hp);
        assertEquals(2, Effect.spriteEffects.size());
        Effect.spriteEffects.removeAllElements();
        // With -100 where the first kind 0 message had 1, the missile lands on the player at once,
        // takes no hp and plays animation 79 instead.
        Platform.dispatch(msg(GameService.MISSILE, (byte) 0, (short) player.posX, (short) player.posY, false, 12,
                (short) -100, (byte) 0));
        frames(1);
        assertEquals(100, player.hp);
        assertSame(World.animations[79], ((AnimatedSprite) Effect.spriteEffects.elementAt(0)).animation);
    }

    @Test
    public void missileOutOfStepsEndsWhereItIs() throws Exception {
        Tracks.mode = 1;
        // From 3000 pixels away, the missile runs out of steps long before it reaches the player.
        HomingMissile.launch(player.posX - 3000, player.posY, false, 7, 1, player, 0);
        HomingMissile m = (HomingMissile) Effect.missileEffects.elementAt(0);
        // Two steps a frame: the 61st ends it.
        assertEquals(31, framesUntilEmpty(Effect.missileEffects));
        // Ending short still takes the 7 hp, leaving 93, while the missile stays more than 2000
        // pixels from the player.
        assertEquals(93, player.hp);
        assertTrue(m.posX < player.posX - 2000);
    }

    @Test
    public void missilesFromEitherSideFlyAlikeOnTheirLine() throws Exception {
        // Mirrored launches 600 pixels either side at one y: after three updates each has covered
        // the same distance and neither has left that y.
        int y = player.posY - 10;
        HomingMissile.launch(player.posX - 600, y, false, 7, 1, player, 0);
        HomingMissile.launch(player.posX + 600, y, false, 7, 1, player, 0);
        HomingMissile left = (HomingMissile) Effect.missileEffects.elementAt(0);
        HomingMissile right = (HomingMissile) Effect.missileEffects.elementAt(1);
        for (int i = 0; i < 3; i++) {
            left.update();
            right.update();
        }
        assertEquals(left.posX - (player.posX - 600), player.posX + 600 - right.posX);
        assertEquals(y, left.posY);
        assertEquals(y, right.posY);
    }

    @Test
    public void effectShowsAndPlaysItsLoops() throws Exception {
        Bitmap before = frame();
        Platform.dispatch(msg(GameService.EFFECT, (short) 81, (short) (World.cameraX + 100), (short) (World.cameraY + 100),
                (short) 2));
        // The effect is drawn as soon as it is dispatched.
        assertFalse(before.sameAs(frame()));
        // Two loops of three frames.
        assertEquals(6, framesUntilEmpty(Effect.spriteEffects));
    }

    @Test
    public void spriteEasesToItsPlaceWithItsFramesAndShadow() throws Exception {
        // Eased from (x, y) to (x + 50, y + 40): one frame later x lies strictly between, and 30
        // more frames put it at the end.
        int x = World.cameraY + 100, y = World.cameraX + 100;
        Platform.dispatch(msg(GameService.SPRITE, (short) 900, (byte) 1, (short) x, (short) y, (short) (x + 50),
                (short) (y + 40)));
        game.entity.AnimatedSprite sprite = World.getInstance().sprite;
        frames(1);
        assertTrue(sprite.x > x && sprite.x < x + 50);
        frames(30);
        assertEquals(x + 50, sprite.x);
        assertEquals(y + 40, sprite.y);
        // Drawn across by its y, down by its x, and its shadow under it.
        Bitmap b = frame();
        // The expected colour depends on the current frame index, 0, 1 or 2; it is read 3 pixels
        // in from the end point, with its coordinates swapped.
        assertEquals(0xFF000000 | (sprite.frame == 1 ? 0x3CC85A : sprite.frame == 0 ? 0xDC3C3C : 0x466EE6),
                pixel(b, y + 40, x + 53));
        // A sprite effect of animation 59 is queued alongside the sprite.
        assertSame(World.animations[59], ((AnimatedSprite) Effect.spriteEffects.elementAt(0)).animation);
        // Over three more frames the frame index must change at least once.
        int frame = sprite.frame;
        boolean changed = false;
        for (int i = 0; i < 3; i++) {
            frames(1);
            changed |= frame != sprite.frame;
        }
        assertTrue(changed);
    }

    @Test
    public void textureShowsUntilItsSecondsRunOut() throws Exception {
        int x = World.cameraX + 100, y = World.cameraY + 100;
        // under is the background 8 pixels above the point; the texture covers it at once, lasts
        // the 20 frames of its one second, and is gone on the 21st, giving the pixel back.
        int under = pixel(frame(), x, y - 8);
        Platform.dispatch(msg(GameService.TEXTURE, (short) x, (short) y, (byte) 0, (short) 1, true));
        assertFalse(under == pixel(frame(), x, y - 8));
        frames(20);
        assertEquals(1, Effect.textureEffects.size());
        frames(1);
        assertEquals(0, Effect.textureEffects.size());
        assertEquals(under, pixel(frame(), x, y - 8));
    }

    @Test
    public void fireworksLaunchAndBurst() throws Exception {
        Bitmap before = frame();
        Platform.dispatch(msg(GameService.FIREWORKS, true, (byte) -5));
        // Drawn, the launch ticks every 150 ms; the 33rd bursts at the top of the screen.
        for (int i = 0; i < 32; i++) {
            frames(3);
            assertTrue(before.sameAs(frame()));
        }
        // Nine more frames, then the top 110 rows of the last frame must differ from the frame
        // before launch in more than 30 pixels.
        Bitmap after = null;
        for (int i = 0; i < 3; i++) {
            frames(3);
            after = frame();
        }
        int changed = 0;
        for (int x = 0; x < after.getWidth(); x++)
            for (int y = 0; y < 110; y++)
                if (after.getPixel(x, y) != before.getPixel(x, y))
                    changed++;
        assertTrue(changed > 30);
    }

    @Test
    public void followerGoesFromThePlayerToItsTargetThenLetsGo() throws Exception {
        Bitmap before = frame();
        // The animator appears in two frames with x between the player and the target 100 pixels
        // to the right; 20 frames later it has let go and is null.
        Platform.dispatch(msg(GameService.FOLLOWER, (short) (player.posX + 100), (short) (player.posY - 60), (short) 40));
        frames(2);
        assertFalse(before.sameAs(frame()));
        assertTrue(player.animator.x > player.posX && player.animator.x < player.posX + 100);
        frames(20);
        assertNull(player.animator);
    }

    @Test
    public void trackerHalvesItsWayThenEndsThroughItsListener() throws Exception {
        int x = World.cameraX + 20, y = World.cameraY + 20;
        // From (x, y) to (x + 160, y + 80): its start is drawn at once, and one frame halves the
        // 160 to put x at x + 80.
        Platform.dispatch(msg(GameService.TRACKER, (short) x, (short) y, (short) (x + 160), (short) (y + 80), (short) 701));
        assertEquals(0xFFF09628, pixel(frame(), x, y));
        frames(1);
        assertEquals(x + 80, World.getInstance().tracker.x);
        frames(10);
        assertNull(World.getInstance().tracker);
    }

    @Test
    public void stageOverlayShrinksOverItsTime() throws Exception {
        // A 1000 ms overlay near the top-right corner: at column screenWidth - 15 the pixel at row
        // 35 changes colour after 10 frames and the one at row 45 after 20, so the overlay shrinks
        // from the top down.
        Platform.dispatch(msg(GameService.STAGE, (short) 701, 1000, false));
        assertEquals(0xFF298861, frame().getPixel(Game.screenWidth - 15, 45));
        frames(10);
        assertEquals(0xFFF09628, frame().getPixel(Game.screenWidth - 15, 35));
        assertEquals(0xFF298861, frame().getPixel(Game.screenWidth - 15, 45));
        frames(10);
        assertEquals(0xFFF09628, frame().getPixel(Game.screenWidth - 15, 45));
    }

    @Test
    public void imageNotDrawnSinceTheLastThousandthFrameIsFreed() {
        // Both images are loaded, then frames run at 999 and at 1999 to reach the thousandth-frame
        // sweeps. Between them only 9800 is drawn, at 1500, so the second sweep keeps 9800 and
        // frees 9801.
        Graphics.get(9800);
        Graphics.get(9801);
        Game.frameCount = 999;
        frames(1);
        Game.frameCount = 1500;
        Graphics.drawFrame(new ScaledCanvas(new Painter(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))),
                9800, 0, 0, 0, 0);
        Game.frameCount = 1999;
        frames(1);
        assertNotNull(Graphics.imageCache[9800]);
        assertNull(Graphics.imageCache[9801]);
    }

    @Test
    public void stackedFramesAndCheckboxRowsAreReadFromTheirOwnRow() {
        // Both statics are changed below and put back in finally, so later tests see the original
        // scale and check image.
        int scale = ScaledCanvas.scale;
        ImageBitmap check = UiPainter.checkImage;
        ScaledCanvas.scale = 1;
        try {
            Bitmap b = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
            ScaledCanvas g = new ScaledCanvas(new Painter(new Canvas(b)));
            // Three frames 4 wide and 2 tall, one above the other.
            int[] sheet = new int[4 * 6];
            // Each colour fills 8 entries, two 4-pixel rows, so the rows go red, red, green,
            // green, blue, blue, and frame 1 is the green pair.
            for (int i = 0; i < sheet.length; i++)
                sheet[i] = new int[] { Color.RED, Color.GREEN, Color.BLUE }[i / 8];
            new AnimationPlayer(ImageBitmap.fromPixels(sheet, 4, 6, true), 0).drawFrameScaled(g, 0, 1, 0, 0, 4, 2, 20);
            assertEquals(Color.GREEN, b.getPixel(1, 1));
            // Four rows 20 wide and 18 tall; flag1 alone selects the third.
            int[] rows = new int[20 * 72];
            // Each colour fills 360 entries, one 20 by 18 row, so the third row is blue.
            for (int i = 0; i < rows.length; i++)
                rows[i] = new int[] { Color.RED, Color.GREEN, Color.BLUE, Color.WHITE }[i / (20 * 18)];
            UiPainter.checkImage = ImageBitmap.fromPixels(rows, 20, 72, true);
            Game.panel.paintCheckbox(g, 5, 5, false, true);
            // (10, 10) lies inside the 20 by 18 box drawn at (5, 5).
            assertEquals(Color.BLUE, b.getPixel(10, 10));
        } finally {
            ScaledCanvas.scale = scale;
            UiPainter.checkImage = check;
        }
    }
}
