/*
 * Drives the character creation screen. Bad names answer in a message box and send nothing, and a
 * good one's create request is read back from a PlainServer. Keys move the cursor and values with
 * wrapping, and a map change reloads the tiles. Back asks first only while connected.
 */
package game.entity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.blue.dragonball.MainActivity;

import game2.MapData;
import game2.Strings;
import game3.Game;
import platform.PlainServer;
import service.GameService;

@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    MapScreen screen;

    /**
     * The login name goku@mail gives the prefilled character name goku, as the first test checks.
     * The singleton is reset so each test gets a fresh screen.
     */
    @Before
    public void start() throws Exception {
        com.blue.dragonball.Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        Game.loginScreen.usernameField.setText("goku@mail");
        MapScreen.instance = null;
        screen = MapScreen.getInstance();
        screen.show();
    }

    static void press(int keyCode) {
        Game.keyPressed(keyCode);
        Game.update();
    }

    /**
     * Fails unless the message box is the current screen, then returns its lines joined with
     * spaces.
     */
    static String shown() {
        assertSame(Game.messageBox, Game.currentScreen);
        return String.join(" ", Game.messageBox.lines);
    }

    @Test
    public void createChecksTheNameAndSendsOnlyAGoodOne() throws Exception {
        assertEquals("goku", MapScreen.nameField.getText());
        try (PlainServer server = new PlainServer()) {
            DataInputStream in = server.in;

            // Empty, 4 letters and 16 letters are each refused, while the 5-letter gokuu below
            // passes.
            String[][] bad = { { "", Strings.charNameMissing }, { "abcd", Strings.charNameTooShort },
                    { "abcdefghijklmnop", Strings.charNameTooLong } };
            for (String[] b : bad) {
                MapScreen.nameField.setText(b[0]);
                screen.onMessage(8000, null);
                assertEquals(b[1], shown());
                // Dismissed before the next name, so shown() reads only that name's message.
                Game.closeDialog();
            }
            MapScreen.nameField.setText("gokuu");
            screen.onMessage(8000, null);
            assertTrue(Announcer.active);
            // The first message to arrive is the good name's: the bad ones sent nothing.
            assertEquals(GameService.CREATE_CHARACTER, in.readByte());
            // After the two length bytes, the fields follow in the order createCharacter writes
            // them: UTF name, map byte, short sprite id.
            in.readUnsignedShort();
            assertEquals("gokuu", in.readUTF());
            assertEquals(MapScreen.MapIndex, in.readByte());
            assertEquals(MapScreen.characterIds[MapScreen.MapIndex][MapScreen.CharIndex], in.readShort());
        }
    }

    @Test
    public void rowsAndValuesWrapAndAChangedMapReloadsItsTiles() {
        // There are three rows: -1 wraps 0 up to 2 and -2 wraps 2 down to 0. The next -2 leaves
        // the cursor on the map row.
        MapScreen.menuCursorIndex = 0;
        press(-1);
        assertEquals(2, MapScreen.menuCursorIndex);
        press(-2);
        assertEquals(0, MapScreen.menuCursorIndex);
        press(-2);
        MapScreen.MapIndex = 0;
        // -3 steps the map back, wrapping 0 to 2, and Tracks.tiles is replaced by the new map's
        // tiles.
        press(-3);
        assertEquals(2, MapScreen.MapIndex);
        assertArrayEquals(MapData.tiles[2], Tracks.tiles);
        press(-4);
        assertEquals(0, MapScreen.MapIndex);
        assertArrayEquals(MapData.tiles[0], Tracks.tiles);
        // Moves to the character row, where -4 steps forward and wraps 2 to 0.
        press(-2);
        MapScreen.CharIndex = 2;
        press(-4);
        assertEquals(0, MapScreen.CharIndex);
    }

    @Test
    public void backAsksFirstWhenConnectedAndLeavesAtOnceWhenNot() {
        Game.loginScreen.connected = true;
        screen.onMessage(8001, null);
        assertEquals(Strings.quitPrompt, shown());
        // The right command dismisses the prompt and keeps this screen, and the left one leaves
        // for the login screen.
        Game.messageBox.rightCommand.execute();
        assertSame(screen, Game.currentScreen);
        screen.onMessage(8001, null);
        Game.messageBox.leftCommand.execute();
        assertSame(Game.loginScreen, Game.currentScreen);

        // Shown again because the left command left it.
        screen.show();
        Game.loginScreen.connected = false;
        screen.onMessage(8001, null);
        assertSame(Game.loginScreen, Game.currentScreen);
    }
}
