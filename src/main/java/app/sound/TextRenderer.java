/*
 * Holds an Android Paint built from an asset font, with the text size multiplied by
 * ScaledCanvas.scale. The measure methods divide by that scale, so their results match the
 * unscaled coordinates passed to drawText.
 */
package app.sound;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.blue.dragonball.MainActivity;

import app.render.ScaledCanvas;

public class TextRenderer {

    public Paint paint;
    public int color;

    public TextRenderer(String fontPath, int size, int color) {
        paint = new Paint();
        paint.setTypeface(Typeface.createFromAsset(MainActivity.assets, fontPath));
        paint.setTextSize(ScaledCanvas.scale * size);
        paint.setColor(color);
        paint.setAntiAlias(true);
        this.color = color;
    }

    public int getTextHeight() {
        Rect bounds = new Rect();
        // The bounds cover only the first character, since the end index is 1.
        paint.getTextBounds("Âg", 0, 1, bounds);
        return bounds.height() / ScaledCanvas.scale;
    }

    public int measureTextWidth(String text) {
        return (int)(paint.measureText(text) / ScaledCanvas.scale);
    }

    public void drawText(ScaledCanvas canvas, String text, int x, int y, int align) {
        canvas.drawString(text, x, y + 9, align, paint);
    }
}
