/*
 * Opens a bundled asset by name after removing a leading slash, and returns null instead of
 * throwing when the asset cannot be opened.
 */
package app.render;

import app.graphics.ImageBitmap;

import com.blue.dragonball.MainActivity;

import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {
	public static InputStream openAsset(final String fileName){
		InputStream in = null;
		try {
			in = MainActivity.assets.open(ImageBitmap.stripLeadingSlash(fileName));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return in;
	}
}
