/*
 * Checks sound over two starts. Sound starts on with its players and pools loaded, and the menu's
 * top row releases them and saves off. A second start reads that saved value and stays silent
 * until the row turns sound on again.
 */
package app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.blue.dragonball.MainActivity;
import com.blue.dragonball.Play;

import app.render.Preferences;
import app.render.SoundManager;
import game3.Game;

@RunWith(RobolectricTestRunner.class)
public class SoundEffectsTest {

    /**
     * Row 0 of the loaded menu is the sound toggle that each SELECT below acts on.
     */
    static void start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        Game.menu = new GameMenu();
        Game.menu.load();
        Game.menu.selected = 0;
    }

    @Test
    public void soundLoadsAtStartAndTheMenuToggleReleasesItAndSavesOffForTheNextStart() throws Exception {
        Play.registerMusic();
        start();
        assertTrue(Game.soundOn);
        assertEquals(3, SoundManager.musicPlayers.length);
        assertEquals(28, SoundManager.soundPools.length);

        Game.menu.onMessage(GameMenu.SELECT, null);
        assertFalse(Game.soundOn);
        assertNull(SoundManager.musicPlayers);
        assertNull(SoundManager.soundPools);
        assertEquals(0, Preferences.getInt("isPlaySound", -1));

        // Preferences outlast the rebuilt activity, so this start begins with sound off and loads
        // no players.
        start();
        assertFalse(Game.soundOn);
        assertNull(SoundManager.musicPlayers);
        Game.menu.onMessage(GameMenu.SELECT, null);
        assertTrue(Game.soundOn);
        assertNotNull(SoundManager.musicPlayers);
        assertEquals(1, Preferences.getInt("isPlaySound", -1));
    }
}
