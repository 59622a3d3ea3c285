/*
 * Drives handleLogin through a chain of failed connections. Each call made with the failed status
 * moves to the next untried server, saves its index under svselect and sets the host. Once both
 * servers are tried, the call shows the connection error in the message box.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.blue.dragonball.MainActivity;

import game.entity.ScreenManager;
import game.entity.ServerList;
import game2.Strings;
import game3.Game;
import game3.GameMain;

@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {

    @Test
    public void failedConnectTriesServerZeroThenOneSavingEachThenShowsTheError() throws Exception {
        com.blue.dragonball.Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Two hosts, neither tried yet, so the calls can step through index 0 and then 1.
        ServerList.hosts = new String[] { "127.0.0.1", "localhost" };
        ServerList.tried = new boolean[2];
        GameMain.serverPort = 1;

        Game.status = ScreenManager.connectFailedStatus;
        GameHelper.handleLogin(true);
        assertEquals(0, Preferences.getInt("svselect", -1));
        assertEquals("127.0.0.1", GameMain.serverHost);

        // Closes the main connection from the previous try before the status is set to failed
        // again.
        NetworkClient.getMain().disconnect();
        Game.status = ScreenManager.connectFailedStatus;
        GameHelper.handleLogin(true);
        assertEquals(1, Preferences.getInt("svselect", -1));
        assertEquals("localhost", GameMain.serverHost);
        assertTrue(ServerList.tried[0] && ServerList.tried[1]);

        NetworkClient.getMain().disconnect();
        Game.status = ScreenManager.connectFailedStatus;
        // Every entry in tried is now set, so no server is left and the error box is shown instead
        // of a new host.
        GameHelper.handleLogin(true);
        assertSame(Game.messageBox, Game.currentScreen);
        assertEquals(Strings.connectError, String.join(" ", Game.messageBox.lines));
    }
}
