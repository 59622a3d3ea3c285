/*
 * Builds a ring of Spark objects around one point, each with a random speed and a color from a
 * fixed palette. render draws every spark and drops those that have fallen far off the screen.
 */
package game.effects;

import app.render.ScaledCanvas;

import java.util.Random;
import java.util.Vector;

public class ParticleBurst {

    int sparkCount;
    int angleStep;
    Random random;
    Vector sparks;

    int burstX;
    int burstY;
    int[] colors = new int[]{
        0xFF0000,
        0xFFFF00,
        0x00FF00,
        0xFFFFFF,
        0x0000FF,
        0x00FFFF,
        0xF0F0F0,
        0xC0C0C0
    };

    public ParticleBurst(int xBurst, int yBurst, int angleStep, int sparkCount) {

        random = new Random();
        sparks = new Vector();
        this.burstX = xBurst;
        this.burstY = yBurst;
        this.angleStep = angleStep;
        this.sparkCount = sparkCount;

        // sparkCount sparks are spaced angleStep degrees apart. For example, 72 sparks times 5
        // gives a full 360-degree ring.
        for (int i = 0; i < sparkCount; i++) {
            // abs(nextInt % 8) + 3 gives speeds from 3 to 10, and the color index abs(nextInt % 8)
            // lies in 0 to 7, within the 8 palette entries.
            sparks.addElement(new Spark(xBurst, yBurst, Math.abs(random.nextInt() % 8) + 3, i * angleStep, colors[
                Math.abs(random.nextInt() % colors.length)
            ]));
        }
    }

    public void render(ScaledCanvas g) {

        for (int i = 0; i < sparks.size(); i++) {
            final Spark s = ((Spark) sparks.elementAt(i));
            // Sparks are drawn at screenHeight minus y, so y below -200 means more than 200 pixels
            // below the bottom edge; i-- keeps the loop from skipping the next spark.
            if (s.y < -200) {
                sparks.removeElementAt(i--);
                continue;
            }
            s.render(g);
        }
    }

}
