package app.sound;

import java.util.Hashtable;

import app.graphics.ImageBitmap;
import app.render.ScaledCanvas;

/**
 * An object placed on a map: an image drawn at a pixel position on layer 1 (behind the
 * figures) or 3 (in front).
 */
public class MapObject {
    /** The loaded images by image id, as a String. */
    public static Hashtable images = new Hashtable();
    /** The ids of the images loaded into images, in load order. */
    public static ListStore imageKeys = new ListStore("MapObject.imageKeys");
    /** The ids of the images the objects wait for. */
    public static ListStore imageQueue = new ListStore("MapObject.imageQueue");

    public int id;
    public int imageId;
    public int width;
    public int height;
    public int x;
    public int y;
    public int layer;

    public static boolean isQueued(String imageId) {
        // The queue holds the ids as Strings, like the image keys.
        return imageQueue.contains(imageId);
    }

    public void init() {
        // Nothing to prepare: the image is looked up on each paint, so a later one replaces it.
    }

    public void paint(ScaledCanvas g) {
        // Images are keyed by the id as a String, so the int is turned into one; an Integer key
        // would never match.
        g.drawImage((ImageBitmap) images.get("" + imageId), x, y, 0);
    }
}
