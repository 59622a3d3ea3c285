/*
 * Owns an ARGB_8888 bitmap and hands out Painters whose canvas draws straight into that bitmap.
 */
package app.graphics;

import android.graphics.Bitmap;

public class BitmapBuffer {
	public BitmapBuffer(Bitmap b) {
		bitmap = b;
	}
	public static BitmapBuffer create(int w, int h) {
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		return new BitmapBuffer(bitmap);
	}
	Bitmap bitmap;
	public Painter createPainter() {
		return new Painter(this);
	}
}
