package com.blue.dragonball;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.ui.Overlay;
import game3.Game;
import game3.GameMain;

/**
 * The start: keeps the assets and views that the game reads, starts GameMain and runs the game
 * loop on the main looper, one frame each FRAME_MS.
 */
public class MainActivity extends Activity implements Runnable {
    public static final int FRAME_MS = 50;
    public static AssetManager assets;
    public static GameView gameView;
    public static Overlay overlay;
    public GameMain game;
    Handler loop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game reads the assets and views through these statics, so they are set before
        // GameMain starts.
        assets = getAssets();
        gameView = new GameView(this);
        overlay = new Overlay();
        setContentView(gameView);
        gameView.requestFocus();
        game = new GameMain();
        game.startWithContext(this);
        loop = new Handler(Looper.getMainLooper());
        // Runs on the main looper, so frames and input events never overlap.
        loop.post(this);
    }

    /** One frame: the game updates the current screen and the view draws it. */
    @Override
    public void run() {
        Game.update();
        gameView.invalidate();
        // Scheduled after the work, so a frame takes FRAME_MS plus its own time; 50 ms gives at
        // most 20 frames a second.
        loop.postDelayed(this, FRAME_MS);
    }

    @Override
    protected void onDestroy() {
        // Stops the loop first, so no frame runs after the game is released.
        loop.removeCallbacks(this);
        game.release();
        super.onDestroy();
    }
}
