/*
 * Loads, decodes or builds ARGB images as Android bitmaps, then reads their size and pixels back
 * through the wrapped bitmap field.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blue.dragonball.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public class ImageBitmap {
	public Bitmap bitmap;
	/**
	 * Asset paths are relative, so "/img/a.png" becomes "img/a.png"; an empty string throws
	 * StringIndexOutOfBoundsException from charAt(0).
	 */
	public static String stripLeadingSlash(String input) {
		if(input.charAt(0) == '/') return input.substring(1);
		return input;
	}
	public static ImageBitmap loadAsset(String path) throws IOException {
		ImageBitmap im = new ImageBitmap();
		// MainActivity.assets must be set before this runs, and try-with-resources closes the
		// stream even when decoding throws. If the data can't be decoded, bitmap stays null and
		// later getWidth calls fail.
		try (InputStream is = MainActivity.assets.open(stripLeadingSlash(path))) {
			im.bitmap = BitmapFactory.decodeStream(is);
		}
		return im;
	}
	public static ImageBitmap decodeBytes(byte[] imageData, int offset,
			int length) {
		ImageBitmap im = new ImageBitmap();
		im.bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
		return im;
	}
	public int getWidth() {
		return bitmap.getWidth();
	}
	public int getHeight() {
		return bitmap.getHeight();
	}
	public void getPixels(int[] rgb, int offset, int stride, int x, int y,
			int width, int height) {
		bitmap.getPixels(rgb, offset, stride, x, y, width, height);
	}
	public static ImageBitmap fromPixels(int[] rgb, int width, int height,
			boolean processAlpha) {
		ImageBitmap im = new ImageBitmap();
		im.bitmap = Bitmap.createBitmap(rgb, width, height, Bitmap.Config.ARGB_8888);
		return im;
	}
}
