/*
 * Checks the touch stick and several in-game message handlers, for buff timers, delayed actions,
 * the captcha hint, the tutorial pointer and the bean tree. Each test dispatches messages built
 * with InGameTest.msg and moves time on with InGameTest.frames. enterTheWorld empties
 * World.activeList and Fighter.pendingList before each test, and leave drops the bean tree and the
 * player's task after it. touch feeds raw MotionEvents through the game view, and request reads
 * the client's outgoing stream from a PlainServer until a bean tree command shows up.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.io.DataInputStream;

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

import game.entity.DelayedAction;
import game.entity.Fighter;
import game.entity.World;
import game2.AimAssist;
import game2.CountdownTimer;
import game2.FloatingHint;
import game2.Target;
import game3.Game;
import network.Message;
import service.GameService;

/**
 * The touch stick and the in-game parts of the timer, delayed action, captcha hint, tutorial
 * pointer and bean tree messages, on the looper's clock (see InGameTest).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = { "game", "app.", "platform" })
public class InGamePartsTest {

    @Before
    public void enterTheWorld() throws Exception {
        Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        World.ready = false;
        World.getInstance().show();
        // Empties both lists, so nothing left from another test is counted here.
        World.activeList.removeAllElements();
        Fighter.pendingList.removeAllElements();
    }

    @After
    public void leave() {
        World.getInstance().beanTree = null;
        Fighter.getInstance().currentTask = null;
    }

    static void touch(int action, int x, int y) {
        // MotionEvent.obtain hands out pooled events, so each one is recycled once the view has
        // handled it.
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        MainActivity.gameView.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A bean tree at the screen point (x, y): 1 bean of 3, the next in the seconds given. */
    static Message beanTree(int x, int y, int seconds) throws Exception {
        // The camera offset is added so the tree lands at the given screen point.
        return InGameTest.msg(GameService.BEAN_TREE, (short) (World.cameraX + x), (short) (World.cameraY + y),
                (short) 700, (byte) 1, (byte) 3, seconds, (byte) 1, (byte) 8, (byte) 10);
    }

    @Test
    public void aDragOnTheStickWalksThePlayerUntilReleased() {
        Fighter f = Fighter.getInstance();
        int x = f.posX;
        // A drag 50 pixels right from (60, 350) walks the player right; once released, five more
        // frames leave posX unchanged.
        touch(MotionEvent.ACTION_DOWN, 60, 350);
        InGameTest.frames(1);
        touch(MotionEvent.ACTION_MOVE, 110, 350);
        InGameTest.frames(5);
        touch(MotionEvent.ACTION_UP, 110, 350);
        InGameTest.frames(2);
        assertTrue(f.posX > x);
        x = f.posX;
        InGameTest.frames(5);
        assertEquals(x, f.posX);
    }

    @Test
    public void buffTimersWrapTheirMinuteAndLeaveTheirListsWhenDone() throws Exception {
        // The 61-second buff shows 1 minute, the 2-second Shield leaves the active list within 41
        // frames, and after 61 seconds of frames in all the 701 buff has left the pending list.
        // VIP, sent with -1, is still active at the end.
        Platform.dispatch(InGameTest.msg(GameService.BUFF_TIMER, (byte) 0, (short) 701, 61, "-"));
        Platform.dispatch(InGameTest.msg(GameService.BUFF_TIMER, (byte) 1, (short) 3, 2, "Shield"));
        Platform.dispatch(InGameTest.msg(GameService.BUFF_TIMER, (byte) 1, (short) 4, -1, "VIP"));
        CountdownTimer buff = CountdownTimer.findPending(701);
        assertEquals(1, buff.minutes);
        InGameTest.frames(21);
        // 1'01 less a second: 0 minutes and 60 seconds.
        assertEquals(0, buff.minutes);
        assertEquals(60, buff.seconds);
        InGameTest.frames(20);
        assertFalse(CountdownTimer.hasActiveId(3));
        InGameTest.frames(20 * 59);
        assertFalse(CountdownTimer.hasPendingId(701));
        assertTrue(CountdownTimer.hasActiveId(4));
    }

    @Test
    public void delayedActionRunsTheScreensCommandOnceAfterItsTime() throws Exception {
        // At 50 ms a frame, 500 ms falls between the 9th and 11th frame: the world is still up at
        // 9 and the menu at 11.
        Platform.dispatch(InGameTest.msg(GameService.DELAYED_ACTION, World.MENU, 500));
        InGameTest.frames(9);
        assertSame(World.getInstance(), Game.currentScreen);
        InGameTest.frames(2);
        assertSame(Game.menu, Game.currentScreen);
        Game.menu.hide();
        // After hiding the menu, 20 more frames bring nothing back, so the action ran once.
        InGameTest.frames(20);
        assertSame(World.getInstance(), Game.currentScreen);
        // An action for another handler goes to that handler.
        int[] got = { 0 };
        // A handler other than the screen receives the id, 7, within three frames, and the current
        // screen is left alone.
        DelayedAction.schedule((id, data) -> got[0] = id, 7, 100);
        InGameTest.frames(3);
        assertEquals(7, got[0]);
        assertSame(World.getInstance(), Game.currentScreen);
    }

    @Test
    public void captchaHintFollowsThePlayer() throws Exception {
        Platform.dispatch(InGameTest.msg(GameService.CAPTCHA_HINT, 30));
        for (int i = 0; i < 30; i++) {
            InGameTest.frames(1);
            InGameTest.frame();
        }
        Fighter f = Fighter.getInstance();
        // After 30 drawn frames the hint sits within 2 pixels of a point 20 behind the player's
        // facing and 40 above, in screen terms.
        assertEquals(f.posX - 20 * f.facing - World.cameraX, FloatingHint.currentX, 2);
        assertEquals(f.posY - 40 - World.cameraY, FloatingHint.currentY, 2);
        Platform.dispatch(InGameTest.msg(GameService.CAPTCHA_HINT, 0));
    }

    @Test
    public void tutorialPointerFollowsTheTasksStep() throws Exception {
        Platform.dispatch(beanTree(160, 200, 60));
        // The bean tree gives Target.list its first cell before step 1 points at it.
        Platform.dispatch(InGameTest.msg(GameService.TUTORIAL_TASK, (short) 0, (byte) 1));
        InGameTest.frames(2);
        // Step 1 points at the first cell: the bean tree's bubble.
        Target cell = (Target) Target.list.elementAt(0);
        assertEquals(cell.x + cell.width / 2, AimAssist.targetX, 4);
        assertEquals(cell.y + 30, AimAssist.targetY, 4);
        Platform.dispatch(InGameTest.msg(GameService.TUTORIAL_TASK, (short) 0, (byte) 2));
        InGameTest.frames(1);
        // Step 2 moves the pointer onto the player.
        assertEquals(Fighter.getInstance().posX, AimAssist.targetX, 4);
    }

    /** The next bean tree request the client sends, as "command:value". */
    static String request(DataInputStream in) throws Exception {
        // Skips whole messages, each a command byte, an unsigned short length and that many bytes,
        // until BUILDING or BUILDING_ACTION arrives, then returns the command and its first data
        // byte.
        while (true) {
            byte command = in.readByte();
            byte[] data = new byte[in.readUnsignedShort()];
            in.readFully(data);
            if (command == GameService.BUILDING || command == GameService.BUILDING_ACTION)
                return command + ":" + data[0];
        }
    }

    @Test
    public void beanTreeCountsDownThenAsksEachSecondAndItsBubbleSendsItsAction() throws Exception {
        try (PlainServer server = new PlainServer()) {
            DataInputStream in = server.in;
            Platform.dispatch(beanTree(160, 200, 2));
            Target bubble = World.getInstance().beanTree.bubble;
            // Two seconds at 20 frames a second: after 21 frames the bubble shows 0:01, and 40
            // more bring the first per-second request, 5:2.
            InGameTest.frames(21);
            assertEquals("0:01", bubble.lines[1]);
            InGameTest.frames(40);
            assertEquals("5:2", request(in));
            touch(MotionEvent.ACTION_DOWN, bubble.x - World.cameraX + 3, bubble.y - World.cameraY + 3);
            InGameTest.frames(1);
            touch(MotionEvent.ACTION_UP, bubble.x - World.cameraX + 3, bubble.y - World.cameraY + 3);
            String next = request(in);
            // Another per-second request may come before the bubble's action, so one 5:2 is
            // skipped.
            assertEquals("6:1", next.equals("5:2") ? request(in) : next);
        }
    }
}
