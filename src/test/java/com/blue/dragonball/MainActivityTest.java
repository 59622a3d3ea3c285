/*
 * Starts the real activity for three frames and checks the title screen is current. It then checks
 * the username field is drawn and that typed keys reach it.
 */
package com.blue.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.sound.TextPanel;
import game3.Game;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Draws the view once into a fresh bitmap of its size, since Robolectric does not draw it on
     * its own.
     */
    static Bitmap frame() {
        GameView view = MainActivity.gameView;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void startShowsLoginScreenWithItsFieldAndTakesTypedKeys() throws Exception {
        Play.registerMusic();
        Robolectric.buildActivity(MainActivity.class).setup();
        Play.frames(3);
        assertSame(Game.titleScreen, Game.currentScreen);

        TextPanel field = Game.loginScreen.usernameField;
        Bitmap bitmap = frame();
        // The corner pixel stands for the background. A point 3 pixels inside the field's right
        // edge, at half its height, must differ from it, so the field was painted.
        int background = bitmap.getPixel(2, 2);
        assertNotEquals(background, bitmap.getPixel(field.x + field.width - 3, field.y + field.height / 2));

        MainActivity.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        MainActivity.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
        // A and B type ab, and DEL removes the last character, leaving a.
        MainActivity.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("a", field.getText());
    }
}
