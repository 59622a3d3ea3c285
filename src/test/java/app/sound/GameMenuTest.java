/*
 * Exercises GameMenu, both by direct calls and through the key path. The language row cycles
 * through three languages, saving and relabelling on each step. From the world, one key opens the
 * menu, two keys move the cursor with wraparound, one toggles sound on the top row and one returns
 * to the world.
 */
package app.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.blue.dragonball.MainActivity;

import app.render.Preferences;
import game.entity.Config;
import game.entity.Labels;
import game.entity.World;
import game2.Strings;
import game3.Game;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {

    @Test
    public void languageEntryStepsThroughTheThreeLanguagesAndSavesEach() throws Exception {
        com.blue.dragonball.Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        Game.menu = new GameMenu();
        Game.menu.load();
        // Row 1 is the language row, whose label is optionLabels[1].
        Game.menu.selected = 1;
        String[] yes = { "Có", "Yes", "Ya" };
        // The expected order 2, 0, 1 is one step forward each time, wrapping from 2 back to 0.
        for (int language : new int[] { 2, 0, 1 }) {
            Game.menu.onMessage(GameMenu.SELECT, null);
            assertEquals(language, Config.language);
            assertEquals(language, Preferences.getInt("language", -1));
            assertEquals(Strings.languageNames[language], Labels.optionLabels[1]);
            // Strings.yes changing shows the whole string table was reloaded, not just the row
            // label.
            assertEquals(yes[language], Strings.yes);
        }
    }

    static void press(int key) {
        // update runs a frame so the pressed key has been acted on before the asserts.
        Game.keyPressed(key);
        Game.update();
    }

    @Test
    public void worldMenuKeyOpensTheLabelsUpAndDownWrapAndTheSoundRowToggles() throws Exception {
        com.blue.dragonball.Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        World.getInstance().show();
        press(-6);
        assertSame(Game.menu, Game.currentScreen);
        assertEquals(Labels.optionLabels.length + Labels.voiceLabels.length, Game.menu.rows.length);
        Game.menu.selected = 0;
        // From row 0, -1 wraps to the last row, and -2 then wraps back to row 0.
        press(-1);
        assertEquals(Game.menu.rows.length - 1, Game.menu.selected);
        press(-2);
        assertEquals(0, Game.menu.selected);
        boolean on = Game.soundOn;
        press(-5);
        assertEquals(!on, Game.soundOn);
        // After the toggle, row 0 names the new state: soundOff once sound went off.
        assertEquals(on ? Strings.soundOff : Strings.soundOn, Game.menu.rows[0]);
        press(-7);
        assertSame(World.getInstance(), Game.currentScreen);
    }
}
