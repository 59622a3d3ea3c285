package com.blue.dragonball;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Runs the game under Robolectric from a script (-Dplay.script=FILE), one command a line:
 * frames N, tap X Y, drag X1 Y1 X2 Y2 N, key NAME, text WORDS, shot NAME (saved as target/play/NAME.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play {

    @Test
    public void play() throws Exception {
        registerMusic();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GameView view = MainActivity.gameView;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("play.script")))) {
            // The line is split into at most two parts, so the argument of text keeps its spaces.
            String[] w = line.trim().split("\\s+", 2);
            // Blank lines and lines starting with # are skipped.
            if (w[0].isEmpty() || w[0].startsWith("#"))
                continue;
            System.out.println("play: " + line);
            switch (w[0]) {
            case "frames":
                frames(Integer.parseInt(w[1]));
                break;
            case "tap":
                String[] xy = w[1].split("\\s+");
                // A tap is a press, one frame, a release and one frame, so the press and the
                // release land in separate frames.
                touch(view, MotionEvent.ACTION_DOWN, xy);
                frames(1);
                touch(view, MotionEvent.ACTION_UP, xy);
                frames(1);
                break;
            case "drag":
                // Down at X1 Y1, moved to X2 Y2 and held there N frames, then up.
                String[] d = w[1].split("\\s+");
                touch(view, MotionEvent.ACTION_DOWN, d);
                frames(1);
                // Only X2 and Y2 are passed on, since touch reads just the first two entries.
                String[] to = { d[2], d[3] };
                touch(view, MotionEvent.ACTION_MOVE, to);
                frames(Integer.parseInt(d[4]));
                touch(view, MotionEvent.ACTION_UP, to);
                frames(1);
                break;
            case "key":
                // NAME is the KeyEvent constant without its KEYCODE_ prefix, such as ENTER or DEL.
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + w[1]);
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                frames(1);
                view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            case "text":
                // The virtual keyboard map turns each character into its key events, including any
                // modifier keys. A frame runs after each release.
                KeyEvent[] keys = KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(w[1].toCharArray());
                for (KeyEvent k : keys) {
                    view.dispatchKeyEvent(k);
                    if (k.getAction() == KeyEvent.ACTION_UP)
                        frames(1);
                }
                break;
            case "shot":
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                File file = new File("target/play/" + w[1] + ".png");
                // Creates target/play when it is missing.
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            default:
                System.out.println("play: unknown command " + w[0]);
            }
        }
        activity.finish();
    }

    /**
     * The host's part for sound: registers each music asset (opened as SoundManager does) with
     * ShadowMediaPlayer, keyed by its place in the APK, since each opening gives a new descriptor.
     */
    public static void registerMusic() throws IOException {
        // Each descriptor is mapped to its offset in the APK, which stays the same across
        // openings.
        DataSource.setFileDescriptorTransform((fd, offset) -> "apk@" + offset);
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        for (String name : assets.list("music")) {
            try (AssetFileDescriptor fd = assets.openFd("music/" + name)) {
                // Each track gets a 500 ms duration and no preparation delay.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(fd.getFileDescriptor(), fd.getStartOffset(),
                        fd.getLength()), new ShadowMediaPlayer.MediaInfo(500, 0));
            }
        }
    }

    static Bitmap screen;

    /**
     * N frames, each taking its period of real time too, so that network replies arrive, and each
     * drawn, as the device draws the view after every frame (Robolectric does not).
     */
    static void frames(int n) {
        for (int i = 0; i < n; i++) {
            try {
                Thread.sleep(MainActivity.FRAME_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            // Advances the main looper's clock by one frame period and runs whatever falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MainActivity.FRAME_MS));
            GameView view = MainActivity.gameView;
            // The bitmap is created once the view has a size, then reused for every later frame.
            if (screen == null && view.getWidth() > 0)
                screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            if (screen != null)
                view.draw(new Canvas(screen));
        }
    }

    static void touch(GameView view, int action, String[] xy) {
        long now = SystemClock.uptimeMillis();
        // Meta state 0 means no modifier keys are held.
        MotionEvent e = MotionEvent.obtain(now, now, action, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]), 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }
}
