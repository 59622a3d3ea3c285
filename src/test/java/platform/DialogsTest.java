/*
 * Drives the client's dialogs and item menu the way a player would: each test builds a server
 * message with dispatch, hands it to Platform.dispatch, then feeds keys, taps or drags through
 * Game and checks which screen is current and what the client wrote back. Tests that expect
 * outgoing traffic call connect first so a PlainServer is open, then read the client's messages
 * from in, through fields or field by field. Each input helper runs Game.update between press and
 * release, so the current screen handles the event before the test asserts. start shows the world
 * before each test and stop closes any server a test opened.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.blue.dragonball.MainActivity;
import com.blue.dragonball.Play;

import app.render.GameHelper;
import game.entity.ItemMenu;
import game.entity.MessageDialog;
import game.entity.World;
import game2.Command;
import game2.ItemInstance;
import game2.ItemTemplates;
import game2.MenuActionHandler;
import game2.SkillRegistry;
import game2.Strings;
import game3.Game;
import network.Message;
import service.GameService;

/** The dialogs and the item menu, each opened by its server message, then used by keys and taps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DialogsTest {
    /**
     * The world shown in start; tests compare Game.currentScreen against it to see that a dialog
     * has closed.
     */
    World world;
    /**
     * Null until connect runs, so stop closes it only in tests that opened one.
     */
    PlainServer server;
    /**
     * The client's outgoing stream, set together with server in connect.
     */
    DataInputStream in;

    /**
     * Sets up the activity before the world is fetched and shown, so every test starts with the
     * world as the current screen.
     */
    @Before
    public void start() throws Exception {
        Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        world = World.getInstance();
        world.show();
    }

    @After
    public void stop() throws Exception {
        if (server != null)
            server.close();
    }

    /**
     * Must run before the dispatch whose reply a test reads, since in is only set here.
     */
    void connect() throws Exception {
        server = new PlainServer();
        in = server.in;
    }

    /** The next form texts the client sends, quoted. */
    String fields() throws Exception {
        // Reads one SAVE_FIELDS message: the command byte, then an unsigned short that is skipped,
        // then a count byte and that many UTF strings. Each string is quoted and joined with a
        // space, so Kame and House give "Kame" "House"; a count of zero or less gives an empty
        // string. Any other command byte fails the assert.
        assertEquals(GameService.SAVE_FIELDS, in.readByte());
        in.readUnsignedShort();
        StringBuilder s = new StringBuilder();
        for (int n = in.readByte(); n > 0; n--)
            s.append(" \"").append(in.readUTF()).append('"');
        return s.toString().trim();
    }

    /** The server message: Byte, Short, Integer, Boolean and String fields. */
    static void dispatch(byte command, Object... fields) throws Exception {
        // Each field is written by its runtime type, and anything that is not a Byte, Short,
        // Integer or Boolean is cast to String. Callers must therefore box numbers at the width
        // they mean, as (byte) 2 or (short) 7; a bare int literal goes out as four bytes.
        Message m = new Message(command);
        DataOutputStream out = m.writer();
        for (Object f : fields) {
            if (f instanceof Byte)
                out.writeByte((Byte) f);
            else if (f instanceof Short)
                out.writeShort((Short) f);
            else if (f instanceof Integer)
                out.writeInt((Integer) f);
            else if (f instanceof Boolean)
                out.writeBoolean((Boolean) f);
            else
                out.writeUTF((String) f);
        }
        // The bytes written so far are wrapped in a new Message of the same command and handed to
        // Platform.dispatch.
        Platform.dispatch(new Message(command, m.getData()));
    }

    /**
     * One frame runs while the key is held, so the current screen sees it in its update before the
     * release.
     */
    static void press(int key) {
        Game.keyPressed(key);
        Game.update();
        Game.keyReleased(key);
    }

    static void type(String text) {
        for (char c : text.toCharArray())
            press(c);
    }

    /**
     * A frame after the press and another after the release let both be handled before the
     * caller's asserts.
     */
    static void tap(int x, int y) {
        Game.pointerPressed(x, y);
        Game.update();
        Game.pointerReleased(x, y);
        Game.update();
    }

    static void frames(int n) {
        for (int i = 0; i < n; i++)
            Game.update();
    }

    @Test
    public void boxWrapsItsTextShowsTheIconAndRunsItsButtonsByKeyAndTap() throws Exception {
        // The long text wraps onto more than one line and true turns the icon on; Yes becomes the
        // left command and the empty middle label leaves no center command.
        dispatch(GameService.MESSAGE_BOX, "The shop opens at noon and closes when the last dragon ball is found", true,
                "Yes", "", "No");
        assertSame(Game.messageBox, Game.currentScreen);
        assertTrue(Game.messageBox.lines.length > 1);
        assertTrue(Game.messageBox.showIcon);
        assertEquals("Yes", Game.messageBox.leftCommand.label);
        assertNull(Game.messageBox.centerCommand);
        // Key -7 closes the box and returns to the world.
        press(-7);
        assertSame(world, Game.currentScreen);

        // ran holds the id of the last command run, so one handler serves both buttons.
        int[] ran = { 0 };
        MenuActionHandler h = (id, data) -> ran[0] = id;
        Game.showChoice("Sure?", new Command("Yes", h, 1, null), new Command("No", h, 2, null));
        assertFalse(Game.messageBox.showIcon);
        // Key -6 runs the left command, id 1.
        press(-6);
        assertEquals(1, ran[0]);
        // A tap 10 pixels in from the right edge and 5 up from the bottom runs the right command,
        // id 2.
        tap(Game.screenWidth - 10, Game.screenHeight - 5);
        assertEquals(2, ran[0]);
    }

    @Test
    public void promptTakesKeysItsOkSendsTheTypedTextAndCloseSendsNothing() throws Exception {
        connect();
        Game.loginScreen.show();
        dispatch(GameService.MESSAGE_SCREEN, "Gift code", (byte) 0);
        assertSame(Game.messageScreen, Game.currentScreen);
        type("abc1");
        // Typed abc1 ends as ab: -8 and -7 each remove one character here.
        press(-8);
        press(-7);
        assertEquals("ab", Game.messageScreen.panel.getText());
        // Key -6 closes the prompt back to the screen under it, the login screen.
        press(-6);
        assertSame(Game.loginScreen, Game.currentScreen);

        world.show();
        dispatch(GameService.MESSAGE_SCREEN, "Gift code", (byte) 0);
        type("xyz");
        // Key -5 submits the text and returns to the world.
        press(-5);
        assertSame(world, Game.currentScreen);
        // The first form message read holds only xyz, so closing with -6 earlier sent nothing.
        assertEquals("\"xyz\"", fields());
    }

    @Test
    public void formNeedsEveryFieldOkSavesAndClosesCancelSendsNothing() throws Exception {
        connect();
        // The byte 2 gives the form two fields, fields[0] and fields[1].
        dispatch(GameService.MESSAGE_DIALOG, (byte) 2, "Your address");
        MessageDialog form = MessageDialog.instance;
        assertSame(form, Game.currentScreen);
        type("Kame");
        // With the second field still empty, -6 is refused and Game.messageBox shows
        // fieldRequired.
        press(-6);
        assertEquals(Strings.fieldRequired, String.join(" ", Game.messageBox.lines));
        // Key -7 dismisses the warning and leaves the form up.
        press(-7);
        assertSame(form, Game.currentScreen);
        // Key -2 moves the focus to the next field.
        press(-2);
        type("House");
        press(-7);
        assertSame(world, Game.currentScreen);

        dispatch(GameService.MESSAGE_DIALOG, (byte) 2, "Your address");
        type("Kame");
        press(-2);
        type("House");
        // With both fields filled, -6 sends them in field order and closes the form.
        press(-6);
        assertSame(world, Game.currentScreen);
        assertEquals("\"Kame\" \"House\"", fields());

        // A tap on a field focuses it.
        dispatch(GameService.MESSAGE_DIALOG, (byte) 2, "Your address");
        form = MessageDialog.instance;
        tap(form.fields[1].x + 5, form.fields[1].y + 5);
        type("House");
        // The tap moved the focus, so the first field stays empty.
        assertEquals("", form.fields[0].getText());
        assertEquals("House", form.fields[1].getText());
        press(-7);

        // In variant 3 a single field is edited in the dialog's MessageBoxView.
        GameHelper.clientVariant = 3;
        dispatch(GameService.MESSAGE_DIALOG, (byte) 1, "Name");
        form = MessageDialog.instance;
        assertTrue(form.messageBox.visible);
        // With the input still empty, action 2 raises Game.messageBox instead of sending;
        // closeDialog takes it down again.
        form.onMessage(2, null);
        assertSame(Game.messageBox, Game.currentScreen);
        Game.closeDialog();
        form.messageBox.input.setText("Goku");
        form.onMessage(2, null);
        // Set back to 7 before the asserts, so a failing assert cannot leave variant 3 in place
        // for later tests.
        GameHelper.clientVariant = 7;
        assertEquals("\"Goku\"", fields());
        assertSame(world, Game.currentScreen);
    }

    @Test
    public void itemMenuSlidesInMovesByKeyTapAndDragThenSelectSendsAndBackSlidesOut() throws Exception {
        connect();
        // Two header fields, the owner name and the item count, then five per item: a short, a
        // name and three shorts. Item i gets 10 + i as its first short, which the select request
        // below echoes as 10 for item 0.
        Object[] itemMenuFields = new Object[2 + 8 * 5];
        itemMenuFields[0] = "Bulma";
        itemMenuFields[1] = (byte) 8;
        for (int i = 0; i < 8; i++) {
            itemMenuFields[2 + i * 5] = (short) (10 + i);
            itemMenuFields[3 + i * 5] = "Ball " + i;
            itemMenuFields[4 + i * 5] = (short) i;
            itemMenuFields[5 + i * 5] = (short) 0;
            itemMenuFields[6 + i * 5] = (short) -1;
        }
        dispatch(GameService.ITEM_MENU, itemMenuFields);
        ItemMenu menu = world.itemMenu;
        // After five frames the menu has slid in and scrollOffset is 0.
        frames(5);
        assertEquals(0, menu.scrollOffset);

        // A tap on the third row focuses it; up wraps from the first to the last, down back.
        tap(Game.centerX, ItemMenu.scroller.startY + 2 * 24 + 5);
        // Rows are taken as 24 pixels tall from startY, so the tap focuses index 2; three presses
        // of -1 go 1, 0, then wrap to 7, and -2 wraps 7 back to 0.
        press(-1);
        press(-1);
        press(-1);
        frames(1);
        assertEquals(7, ItemMenu.scroller.index);
        press(-2);
        assertEquals(0, ItemMenu.scroller.index);
        // A drag up scrolls the list to its end and focuses nothing.
        Game.pointerPressed(Game.centerX, 300);
        Game.update();
        Game.pointerDragged(Game.centerX, 220);
        Game.update();
        Game.pointerReleased(Game.centerX, 220);
        Game.update();
        assertEquals(ItemMenu.scroller.maxY, ItemMenu.scroller.offsetY);

        // Key -6 selects: the client sends ITEM_REQUEST, a skipped short, the byte 2, the focused
        // item's first short as a byte (10 for item 0), then the owner name from the header.
        press(-6);
        assertEquals(GameService.ITEM_REQUEST, in.readByte());
        in.readUnsignedShort();
        assertEquals(2, in.readByte());
        assertEquals(10, in.readByte());
        assertEquals("Bulma", in.readUTF());
        // Ten frames let the menu slide out; animating false marks the end.
        frames(10);
        assertFalse(menu.animating);

        // On a touch screen Select and Back are drawn below the panel, where a tap runs them.
        dispatch(GameService.ITEM_MENU, "Bulma", (byte) 1, (short) 3, "Radar", (short) 1, (short) 0, (short) -1);
        frames(5);
        // The panel is taken to reach 85 pixels each way from the screen centre: left is its left
        // edge and below lies 5 pixels under its bottom, where Select is drawn.
        int left = Game.screenWidth / 2 - 85, below = Game.screenHeight / 2 + 85 + 5;
        // The button image's pixel (2, 2) shows up 2 pixels into that spot, so the button is drawn
        // there.
        assertEquals(World.buttonImage.bitmap.getPixel(2, 2), InGameTest.frame().getPixel(left + 2, below + 2));
        // The tap runs Select, which sends the single item's first short, 3.
        tap(left + 10, below + 10);
        assertEquals(GameService.ITEM_REQUEST, in.readByte());
        in.readUnsignedShort();
        assertEquals(2, in.readByte());
        assertEquals(3, in.readByte());
        frames(10);
        assertFalse(world.itemMenu.animating);
        dispatch(GameService.ITEM_MENU, "Bulma", (byte) 1, (short) 3, "Radar", (short) 1, (short) 0, (short) -1);
        frames(5);
        // A tap 60 pixels in from the panel's right edge, below it, runs Back, and the menu slides
        // out.
        tap(Game.screenWidth / 2 + 85 - 60, Game.screenHeight / 2 + 85 + 10);
        frames(10);
        assertFalse(world.itemMenu.animating);
    }

    @Test
    public void itemDataFromTheServerFillsTemplatesSkillsOptionsAndTheInventory() throws Exception {
        // The name arrives with a double space and is stored as Power Pole.
        dispatch(GameService.ITEM_TEMPLATE, (short) 7, (byte) 1, (byte) 0, "Power  Pole", "A staff", (byte) 5, 100,
                (short) 12, (short) 3, false);
        dispatch(GameService.SKILL, (short) 4);
        dispatch(GameService.OPTION_DEFINITIONS, (byte) 2, "Attack +#", (byte) 0, (short) 60, "Speed +#", (byte) 16,
                (short) 9);
        dispatch(GameService.INVENTORY, (byte) 1, (byte) 2, (short) 7, (byte) 1, (byte) 1, (short) 9, (short) 7,
                (byte) 0);
        assertEquals("Power Pole", ItemTemplates.get((short) 7).name);
        assertEquals(4, SkillRegistry.find((short) 4).id);
        ItemInstance item = (ItemInstance) world.itemMenu.inventoryItems.elementAt(0);
        assertSame(ItemTemplates.get((short) 7), item.template);
        // The inventory option gets the Speed +# text from OPTION_DEFINITIONS, with # replaced by
        // 9 and the range 7-9 added.
        assertEquals("Speed +9 (7-9)", item.optionArray[0].getLevelRangeLabel());
        // Filling the inventory starts the item menu's animation.
        assertTrue(world.itemMenu.animating);

        // The inventory mode draws a row for each item on its panel.
        frames(5);
        Bitmap rows = InGameTest.frame();
        // With itemCount at 0 the same panel is redrawn without rows, so the pixels at the first
        // two row positions, 24 apart, must differ between the two frames.
        world.itemMenu.itemCount = 0;
        Bitmap panel = InGameTest.frame();
        int x = Game.screenWidth / 2 - 85 + 30, y = Game.screenHeight / 2 - 85 + 50;
        assertTrue(InGameTest.differs(rows, panel, x, y));
        assertTrue(InGameTest.differs(rows, panel, x, y + 24));
    }
}
