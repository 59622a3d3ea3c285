/*
 * Moves one firework spark along a projectile path from its start point, at speed v and angle
 * alpha in degrees, under gravity 1. Time t steps once per 150 ms, and the two positions before
 * the current one are kept as a short tail. render draws the current point and the tail in
 * mirrored screen coordinates, then calls advance while the spark is active.
 */
package game.effects;

import app.render.ScaledCanvas;
import game3.Game;

public class Spark {

    int x;
    int y;

    int t;
    int color;

    long lastTick;
    long tickInterval;

    boolean active;

    int xHistory[];
    int yHistory[];

    int y0;
    int x0;
    float gravity;
    int v;
    int alpha;
    int screenWidth;
    int screenHeight;

    public Spark(int x, int y, int v, int alpha, int color) {
        gravity = 1.0f;
        this.color = 0xFF0000;
        lastTick = 0L;
        tickInterval = 150L;
        active = true;
        xHistory = new int[2];
        yHistory = new int[2];
        // The current position starts at 0, 0 while the history holds the start point, until the
        // first tick computes a real position.
        this.x = 0;
        this.t = 0;
        y0 = y;
        x0 = x;
        gravity = 1.0f;
        this.v = v;
        this.alpha = alpha;
        screenWidth = Game.screenWidth;
        screenHeight = Game.screenHeight;
        lastTick = now();

        for (int l = 0; l < 2; l++) {
            xHistory[l] = x;
            yHistory[l] = y;
        }

        this.color = color;

    }

    public void advance() {

        if (now() - lastTick < tickInterval) {
            return;
        }

        t++;
        lastTick = now();

        xHistory[1] = xHistory[0];
        yHistory[1] = yHistory[0];

        xHistory[0] = x;
        yHistory[0] = y;

        // For alpha 90, v 5 and t 2: x stays x0, and y = 5 * 2 - 1 * 4 / 2 = 8 plus y0; with alpha
        // 90 the height peaks when t equals v.
        x = (int) (Math.cos((Math.PI * alpha) / 180) * v * t) + x0;
        y = (int) (v * Math.sin((Math.PI * alpha) / 180) * t - (gravity * t * t) / 2.0f) + y0;

    }

    public void render(ScaledCanvas g) {

        // Points are drawn at screenWidth minus x and screenHeight minus y, so a larger y moves up
        // and a larger x moves left.
        drawPixel(g, screenWidth - x, screenHeight - y, color);
        for (int i = 0; i < 2; i++) {
            drawPixel(g, screenWidth - xHistory[i], screenHeight - yHistory[i], color);
        }

        if (active) {
            advance();
        }

    }

    public void drawPixel(ScaledCanvas g, int x_draw, int y_draw, int _color) {

        g.setColor(_color);
        g.fillRect(x_draw, y_draw, 1, 2);

    }

    public long now() {
        return System.currentTimeMillis();
    }

}
