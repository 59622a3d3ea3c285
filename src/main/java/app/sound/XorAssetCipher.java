/*
 * XORs byte arrays with the static key, cycling through it, and uses that to load images from
 * assets. Two independent cursors, keyPos and altKeyPos, let two streams be processed without
 * disturbing each other, and the buffer methods reset their cursor to zero first. loadDecrypted
 * prefers a scale-prefixed asset decoded through the key and falls back to a plain asset load.
 */
package app.sound;

import com.blue.dragonball.MainActivity;

import app.graphics.ImageBitmap;
import app.render.ScaledCanvas;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class XorAssetCipher {

    // XOR key applied cyclically to the asset bytes.
    public static byte[] key = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    public int keyPos = 0;
    public int altKeyPos = 0;

    public byte xorWithKeyPos(byte b) {
        byte result = (byte)((key[keyPos++] & 0xFF) ^ (b & 0xFF));
        // Wraps the cursor back to the start once it passes the key end; with 7 key bytes,
        // position 7 becomes 0.
        if (keyPos >= key.length) {
            keyPos %= key.length;
        }
        return result;
    }

    public byte xorWithAltKeyPos(byte b) {
        byte result = (byte)((key[altKeyPos++] & 0xFF) ^ (b & 0xFF));
        if (altKeyPos >= key.length) {
            altKeyPos %= key.length;
        }
        return result;
    }

    public void xorAltBuffer(byte[] data) {
        altKeyPos = 0;
        for (int i = 0; i < data.length; i++) {
            data[i] = xorWithAltKeyPos(data[i]);
        }
    }

    public void xorBuffer(byte[] data) {
        keyPos = 0;
        for (int i = 0; i < data.length; i++) {
            data[i] = xorWithKeyPos(data[i]);
        }
    }

    // Tries the XOR-encoded asset first, then falls back to loading it unencoded.
    public static ImageBitmap loadDecrypted(String path) {
        ImageBitmap img = new ImageBitmap();
        // The asset path gets an "/x" plus scale prefix, so scale 2 and "/a.png" give "/x2/a.png".
        String resolved = "/x" + ScaledCanvas.scale + path;
        try {
            InputStream stream = MainActivity.assets.open(ImageBitmap.stripLeadingSlash(resolved));
            DataInputStream dis = new DataInputStream(stream);
            int length = dis.available();
            byte[] buffer = new byte[length];
            dis.read(buffer, 0, buffer.length);
            XorAssetCipher cipher = new XorAssetCipher();
            cipher.keyPos = 0;
            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = cipher.xorWithKeyPos(buffer[i]);
            }
            img = ImageBitmap.decodeBytes(buffer, 0, buffer.length);
        } catch (IOException ignored) {
        } catch (IllegalArgumentException ignored) {
        } catch (NullPointerException ignored) {
        }
        // A caught failure above leaves bitmap null and triggers the unencoded load. If that
        // fallback also fails, the method returns null instead of an empty ImageBitmap.
        if (img.bitmap == null) {
            try {
                img = ImageBitmap.loadAsset(resolved);
            } catch (IOException ignored) {
            }
            if (img == null || (img != null && img.bitmap == null)) {
                img = null;
            }
        }
        return img;
    }

}
