/*
 * Draws into real bitmaps through Painter and reads pixels back. It checks that translate shifts
 * both filled triangles and pixel blocks, and that a painter built on a BitmapBuffer fills with
 * its RGB at full alpha.
 */
package app.graphics;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PainterTest {

    @Test
    public void trianglesAndPixelsLandWhereTheTranslateMovesThem() {
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        Painter p = new Painter(new Canvas(b));
        p.setColor(Color.RED);
        p.translate(10, 10);
        // With the shift of 10 the corners land at (10,10), (18,10) and (10,18), so device pixel
        // (11,11) lies inside.
        p.fillTriangle(0, 0, 8, 0, 0, 8);
        assertEquals(Color.RED, b.getPixel(11, 11));
        // Two rows of two pixels, read from rows three wide.
        int[] pixels = { Color.GREEN, Color.GREEN, Color.WHITE, Color.BLUE, Color.BLUE, Color.WHITE };
        // Offset 0 with a row stride of 3 takes entries 0-1 and 3-4 and skips the white. The
        // position (-10, 5) plus the shift puts the block at device (0,15).
        p.drawPixels(pixels, 0, 3, -10, 5, 2, 2, true);
        assertEquals(Color.GREEN, b.getPixel(1, 15));
        assertEquals(Color.BLUE, b.getPixel(0, 16));
        assertEquals(Color.BLUE, b.getPixel(1, 16));
    }

    @Test
    public void aPainterOnABufferDrawsItsRgbOpaque() {
        BitmapBuffer buffer = BitmapBuffer.create(20, 20);
        Painter p = new Painter(new Canvas(buffer.bitmap), buffer);
        p.setRgb(0, 0, 255);
        p.fillRect(0, 0, 5, 5);
        // Color.BLUE is opaque, so a match shows setRgb gives full alpha.
        assertEquals(Color.BLUE, buffer.bitmap.getPixel(2, 2));
    }
}
