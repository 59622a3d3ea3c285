package app.sound;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.blue.dragonball.MainActivity;

import app.render.Preferences;
import game.entity.Config;
import game.entity.Labels;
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
        Game.menu.selected = 1;
        String[] yes = { "Có", "Yes", "Ya" };
        for (int language : new int[] { 2, 0, 1 }) {
            Game.menu.onMessage(GameMenu.SELECT, null);
            assertEquals(language, Config.language);
            assertEquals(language, Preferences.getInt("language", -1));
            assertEquals(Strings.languageNames[language], Labels.optionLabels[1]);
            assertEquals(yes[language], Strings.yes);
        }
    }
}
