/*
 * Bridges the Android view and the game: onDraw wraps the platform Canvas in a ScaledCanvas for
 * Game.paint, touches are divided down to game coordinates and passed on as press, drag or
 * release, and keys are mapped to the game's codes before Game.keyPressed or keyReleased.
 */
package com.blue.dragonball;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.graphics.Painter;
import app.render.ScaledCanvas;
import game3.Game;

/**
 * The game's view: draws the current screen and hands touches and keys to the game's input.
 */
public class GameView extends View {

    public GameView(Context context) {
        super(context);
        // Without focus the view would get no key events.
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Game.paint(new ScaledCanvas(new Painter(canvas)));
    }

    public void refresh() {
        invalidate();
    }

    public void refreshMenu() {
        ((Activity) getContext()).invalidateOptionsMenu();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The cast applies to the raw coordinate before the integer division; at scale 2 a touch
        // at x 301 becomes 150.
        int x = (int) event.getX() / ScaledCanvas.scale;
        int y = (int) event.getY() / ScaledCanvas.scale;
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            Game.pointerPressed(x, y);
            break;
        case MotionEvent.ACTION_MOVE:
            Game.pointerDragged(x, y);
            break;
        case MotionEvent.ACTION_UP:
        // A cancelled gesture counts as a release, so the game never keeps a pointer pressed that
        // has gone.
        case MotionEvent.ACTION_CANCEL:
            Game.pointerReleased(x, y);
            break;
        // Other actions, such as extra pointers, go unhandled.
        default:
            return false;
        }
        return true;
    }

    /** The game's key code: the arrows, fire and soft keys as negative codes, else the character. */
    static int gameKey(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_UP: return -1;
        case KeyEvent.KEYCODE_DPAD_DOWN: return -2;
        case KeyEvent.KEYCODE_DPAD_LEFT: return -3;
        case KeyEvent.KEYCODE_DPAD_RIGHT: return -4;
        case KeyEvent.KEYCODE_DPAD_CENTER:
        case KeyEvent.KEYCODE_ENTER: return -5;
        case KeyEvent.KEYCODE_SOFT_LEFT:
        case KeyEvent.KEYCODE_MENU: return -6;
        case KeyEvent.KEYCODE_SOFT_RIGHT:
        case KeyEvent.KEYCODE_BACK: return -7;
        case KeyEvent.KEYCODE_DEL: return -8;
        // getUnicodeChar gives 0 for a key with no character, which the key handlers leave to the
        // platform.
        default: return event.getUnicodeChar();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int key = gameKey(keyCode, event);
        if (key == 0)
            return super.onKeyDown(keyCode, event);
        Game.keyPressed(key);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int key = gameKey(keyCode, event);
        if (key == 0)
            return super.onKeyUp(keyCode, event);
        Game.keyReleased(key);
        return true;
    }
}
