/*
 * Drives the in-game screen under Robolectric by feeding server messages through Platform.dispatch
 * and checking world state or drawn pixels. msg encodes the fields, frames runs the game loop by
 * idling the main looper, and frame with differs compares rendered frames in a small box.
 * enterTheWorld resets the static world, announcer, bubble and message list before each test, so
 * one test's leftovers cannot reach the next.
 */
package platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.DataOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystem;

import com.blue.dragonball.MainActivity;
import com.blue.dragonball.Play;

import game.entity.Announcer;
import game.entity.Fighter;
import game.entity.SpeechBubble;
import game.entity.Tracks;
import game.entity.World;
import game2.GameMenu;
import game3.Game;
import network.Message;
import service.GameService;

/**
 * The in-game screen: the walk with the camera, and each part the server's messages set going. The
 * game's packages are instrumented so that their clock is the looper's.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = { "game", "app.", "platform" })
public class InGameTest {

    /** A server message as the stand-in builds it from Byte, Short, Integer, Boolean and String fields. */
    static Message msg(byte command, Object... fields) throws Exception {
        // This first Message only supplies a writer; its bytes are rewrapped at the end.
        Message m = new Message(command);
        DataOutputStream out = m.writer();
        for (Object f : fields) {
            // The boxed type of each field picks its encoding; any other type falls to the String
            // cast and throws ClassCastException.
            if (f instanceof Byte) out.writeByte((Byte) f);
            else if (f instanceof Short) out.writeShort((Short) f);
            else if (f instanceof Integer) out.writeInt((Integer) f);
            else if (f instanceof Boolean) out.writeBoolean((Boolean) f);
            else out.writeUTF((String) f);
        }
        // The written bytes become the data of a new Message with the same command, which is the
        // form dispatch reads.
        return new Message(command, m.getData());
    }

    /** N frames of the game loop, on the looper's clock. */
    static void frames(int n) {
        // For example, frames(25) idles 25 * FRAME_MS milliseconds, running every task due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) MainActivity.FRAME_MS * n));
    }

    static Bitmap frame() {
        // The bitmap matches the view's size so that frame() and differs() address the same screen
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(MainActivity.gameView.getWidth(), MainActivity.gameView.getHeight(), Bitmap.Config.ARGB_8888);
        MainActivity.gameView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** True when a pixel of the 40x16 box from (x, y) differs between the frames. */
    static boolean differs(Bitmap a, Bitmap b, int x, int y) {
        // The box spans x to x+39 and y to y+15, so it must lie inside both bitmaps or getPixel
        // throws.
        for (int i = x; i < x + 40; i++)
            for (int j = y; j < y + 16; j++)
                if (a.getPixel(i, j) != b.getPixel(i, j))
                    return true;
        return false;
    }

    @Before
    public void enterTheWorld() throws Exception {
        Play.registerMusic();
        // The activity has to be set up before the world is shown, since frame() and the key tests
        // use its gameView.
        Robolectric.buildActivity(MainActivity.class).setup();
        // Clearing the tiles and the ready flag makes show() start the world afresh rather than
        // reuse the last test's state.
        Tracks.tiles = null;
        World.ready = false;
        World.getInstance().show();
        Announcer.reset();
        World.bubble.reset();
        app.model.Message.messages.removeAllElements();
    }

    @Test
    public void arrowKeysWalkThePlayerAndTheCameraFollows() {
        Fighter f = Fighter.getInstance();
        int x = f.posX, camera = World.cameraX;
        // A held key comes as a key down a frame (its repeats), then the key up.
        for (int i = 0; i < 10; i++) {
            // The last argument is the repeat count, 0 to 9, so each event stands for one frame of
            // a held key.
            MainActivity.gameView.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, i));
            frames(1);
        }
        MainActivity.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        // The ten frames after the key up must add no movement: both asserts expect exactly ten
        // steps.
        frames(10);
        assertEquals(x + 10 * World.STEP, f.posX);
        assertEquals(camera + 10 * World.STEP, World.cameraX);
    }

    @Test
    public void announcerShowsItsNoticeUntilItsTicksRunOut() throws Exception {
        Bitmap before = frame();
        // Kind 0 takes a title, a detail and 5 ticks. It is still active after 3 frames and gone
        // after 6.
        Platform.dispatch(msg(GameService.ANNOUNCE, (byte) 0, "Hi", "there", (short) 5));
        // The box starts 20 pixels left of the centre, at y 20, where the notice is drawn.
        assertTrue(differs(before, frame(), Game.centerX - 20, 20));
        frames(3);
        assertTrue(Announcer.active);
        frames(3);
        assertFalse(Announcer.active);
        // Kind 1 carries only a title and sets the large flag.
        Platform.dispatch(msg(GameService.ANNOUNCE, (byte) 1, "Title"));
        assertTrue(Announcer.active && Announcer.large);
    }

    @Test
    public void speechQueueAdvancesBySecondsThenByTicksThenSlidesOut() throws Exception {
        SpeechBubble b = World.bubble;
        // Only "One" has a duration, 1 second. The other two use 0, so each stays for a fixed
        // count of frames.
        Platform.dispatch(msg(GameService.SPEECH, (byte) 0, "One", (short) 1));
        Platform.dispatch(msg(GameService.SPEECH, (byte) 0, "Two", (short) 0));
        Platform.dispatch(msg(GameService.SPEECH, (byte) 0, "Three", (short) 0));
        assertEquals("One", b.queue.current.text);
        frames(25);
        assertEquals("Two", b.queue.current.text);
        // With "Two" current after 25 frames, 70 more frames bring "Three".
        frames(70);
        assertEquals("Three", b.queue.current.text);
        frames(70);
        // After the last entry's 70 frames the bubble targets y -40 and slides out, with its lines
        // still kept.
        assertEquals(-40, b.targetY);
        assertNotNull(b.queue.lines);
        // 20 frames later the slide has finished, the lines are dropped and the queue is empty.
        frames(20);
        assertNull(b.queue.lines);
        assertTrue(b.queue.entries.isEmpty());
    }

    @Test
    public void notificationJoinsTheListAndShowsItsTrackerTime() throws Exception {
        Bitmap before = frame();
        // The fields are owner 5, place -1, the false flag, three layout and face bytes, label
        // "Quest", progress 0 of 0, 65 seconds and one line "Go".
        Platform.dispatch(msg(GameService.NOTIFICATION, 5, (byte) -1, false, (byte) 0, (byte) 0, (byte) 0, "Quest",
                (short) 0, (short) 0, 65, (byte) 1, "Go"));
        app.model.Message m = (app.model.Message) app.model.Message.messages.lastElement();
        assertEquals("Quest", m.label);
        assertArrayEquals(new String[] { "Go" }, m.lines);
        // The start time is the clock's seconds minus the 65 seconds sent. At 1000 s it would be
        // 935.
        assertEquals(ShadowSystem.currentTimeMillis() / 1000 - 65, m.startTime);
        assertTrue(differs(before, frame(), Game.screenWidth - 43, 90));
    }

    @Test
    public void floatingTextShowsAtItsWorldPlaceUntilItsSlotIsEmptied() throws Exception {
        Bitmap before = frame();
        // The text goes to slot 2, 60 pixels right of and below the camera's corner, so it lands
        // inside the checked box from (40, 60).
        Platform.dispatch(msg(GameService.FLOATING_TEXT, (byte) 2, (short) 7, (short) (World.cameraX + 60),
                (short) (World.cameraY + 60), (byte) 0, "WWW"));
        assertTrue(differs(before, frame(), 40, 60));
        // Id -1 empties slot 2, and the next frame is again identical to the one from before the
        // text.
        Platform.dispatch(msg(GameService.FLOATING_TEXT, (byte) 2, (short) -1, (short) 0, (short) 0, (byte) 0, ""));
        assertFalse(differs(before, frame(), 40, 60));
    }

    @Test
    public void countdownHintCountsItsSecondsDownAndClosesItselfAtZero() throws Exception {
        Platform.dispatch(msg(GameService.COUNTDOWN_HINT, "Answer"));
        frames(280);
        // The hint is still open after 280 frames and has closed itself by 320.
        assertNotNull(World.getInstance().countdownHint);
        frames(40);
        assertNull(World.getInstance().countdownHint);
    }

    @Test
    public void countdownHintIsAcceptedByTheKeyItNamesOrATapOnItsButton() throws Exception {
        // PlainServer connects the main client, so the accept is sent on a real socket and can be
        // read back here.
        try (PlainServer server = new PlainServer()) {
            for (int accept = 0; accept < 2; accept++) {
                Platform.dispatch(msg(GameService.COUNTDOWN_HINT, "Answer"));
                frames(1);
                // X is not the accepting key, so the hint must remain open.
                MainActivity.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_X));
                frames(1);
                assertNotNull(World.getInstance().countdownHint);
                if (accept == 0) {
                    MainActivity.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_Y));
                } else {
                    GameMenu button = World.getInstance().countdownHint.acceptButton;
                    // The tap lands 5 pixels inside the button's corner.
                    Game.pointerPressed(button.x + 5, button.y + 5);
                }
                frames(1);
                assertNull(World.getInstance().countdownHint);
                // Either way of accepting sends HINT_ACCEPTED with a length of 0 and no data.
                assertEquals(GameService.HINT_ACCEPTED, server.in.readByte());
                assertEquals(0, server.in.readUnsignedShort());
            }
        }
    }
}
