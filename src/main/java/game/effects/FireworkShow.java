/*
 * Runs a fireworks display through static state only: render calls update, clears the screen area,
 * draws the current bursts, and launches a new rocket whenever none is in flight. firing picks a
 * start point and angle, and reinit resets the flight. move steps the rocket along a projectile
 * formula whose time t advances once per 150 ms. When t passes 32, update ends the flight and
 * replaces any previous burst with one ParticleBurst at a random point near the bottom of the
 * screen. The next render call then fires again.
 */
package game.effects;

import app.render.ScaledCanvas;
import game.entity.MathUtil;
import game3.Game;

import java.util.Random;
import java.util.Vector;

public class FireworkShow {

    static int SCREEN_WIDTH;
    static int SCREEN_HEIGHT;
    static int x;
    static int y;
    static int alpha; //angle
    static int xzero;
    static int yzero;
    static int t;
    static int v;
    static float g;
    static Random random;
    static Vector bigbangs;
    static {
        random = new Random();
        bigbangs = new Vector();
    }
    static int baseCount;
    static int baseRange;
    /**
     * x_draw and y_draw hold the rocket's last three positions, with slot 0 the newest.
     */
    static int x_draw[];
    static int y_draw[];
    static boolean isLaunch;

    public FireworkShow() {
    }

    public static void update() {

        if (isLaunch) {
            move();
        }

        if (t > 32 && isLaunch) {

            isLaunch = false;
            bigbangs.removeAllElements();
            // The burst x comes from MathUtil.random between 50 and width minus 50, and y between
            // height minus 100 and height.
            bigbangs.addElement(new ParticleBurst(
                    MathUtil.random(50, Game.screenWidth - 50),
                    MathUtil.random(Game.screenHeight - 100, Game.screenHeight),
                    5, 72));
        }

    }

    public static void render(ScaledCanvas g) {

        update();

        g.setColor(0x00000000);
        g.fillRect(0, 0, SCREEN_WIDTH, SCREEN_HEIGHT);

        g.setColor(0xFF0000);
        for (int i = 0; i < bigbangs.size(); i++) {
            ((ParticleBurst) bigbangs.elementAt(i)).render(g);
        }

        if (!isLaunch) {
            // -(abs(nextInt % 3) + 5) yields -5, -6 or -7, so each launch picks the middle, right
            // or left start at random.
            firing(-(Math.abs(random.nextInt() % 3) + 5));
        }

    }

    //xzero, yzero, alpha
    public static void firing(int keyCode) {

        // Codes other than -5, -6 and -7 are ignored, and so is any code while a rocket is in
        // flight.
        if (keyCode == -5 && !isLaunch) { //<-- -7 left, -6 right
            //middle
            xzero = (SCREEN_WIDTH / 2);
            alpha = 80;
            isLaunch = true;
            reinit();
        } else if (keyCode == -7 && !isLaunch) {
            //left
            alpha = 60;
            xzero = 0;
            isLaunch = true;
            reinit();
        } else if (keyCode == -6 && !isLaunch) {
            //right
            alpha = 120;
            xzero = SCREEN_WIDTH;
            isLaunch = true;
            reinit();
        }

    }

    public static void reinit() {
        yzero = (0);
        v = (16);
        t = (0);
        // reinit sets g to 0, so the subtracted term in move vanishes and y grows linearly in t.
        g = (0.0f);
        for (int i = 0; i < 3; i++) {
            y_draw[i] = 0;
            x_draw[i] = xzero;
        }
        isLaunch = true;
    }

    public static void move() {

        // The history shifts one slot before the new position is computed, so x_draw[0] gets the
        // position from the previous call.
        y_draw[2] = y_draw[1];
        x_draw[2] = x_draw[1];

        y_draw[1] = y_draw[0];
        x_draw[1] = x_draw[0];

        y_draw[0] = y;
        x_draw[0] = x;

        // For alpha 80, v 16 and t 10: x = (int)(cos 80° * 160) = 27 plus xzero, and y = (int)(sin
        // 80° * 160) = 157 plus yzero.
        x = (int) (Math.cos((Math.PI * alpha) / 180) * v * t) + xzero;
        y = (int) (v * Math.sin((Math.PI * alpha) / 180) * t - (g * t * t) / 2.0f) + yzero;

        // The position is recomputed on every call, but t only advances once 150 ms have passed,
        // so a flight lasts about 33 ticks, roughly 5 seconds.
        if (now() - lastTick < tickInterval) {
            return;
        }
        t++;
        lastTick = now();

    }

    private static long lastTick = 0;
    private static long tickInterval = 150;

    public static long now() {
        return System.currentTimeMillis();
    }

    static {
        baseCount = 17;
        baseRange = 269;
        x_draw = new int[3];
        y_draw = new int[3];
        isLaunch = false;
    }

}
