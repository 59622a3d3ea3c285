package app.sound;

import app.graphics.ImageBitmap;
import app.render.GameHelper;
import app.render.ScaledCanvas;
import game2.AnimationPlayer;

/**
 * The images of sprite frames, icons and sprite sheets by id, loaded on first use and kept until
 * refresh().
 */
public class Graphics {
    /** One slot per id; an AnimationPlayer keeps the usage count that lets a slot be freed. */
    public static AnimationPlayer[] imageCache = new AnimationPlayer[Short.MAX_VALUE + 1];
    /** [id][3] and [id][4]: width and height of each loaded image, 0 until it is loaded. */
    public static int[][] sizes = new int[Short.MAX_VALUE + 1][5];

    /** The image of the id, loaded (and its size kept) on first use. */
    public static AnimationPlayer get(int id) {
        // Ids index the arrays directly, so an id must be 0 to Short.MAX_VALUE.
        if (imageCache[id] == null) {
            ImageBitmap img = GameHelper.loadImageQuiet("/frame/" + id + ".png");
            // A missing image becomes one clear pixel, which AnimationPlayer treats as not loaded.
            if (img == null) {
                img = ImageBitmap.fromPixels(new int[] { 0 }, 1, 1, true);
            }
            // Only slots [3] and [4] of the row are set here.
            sizes[id][3] = ScaledCanvas.getScaledImageWidth(img);
            sizes[id][4] = ScaledCanvas.getScaledImageHeight(img);
            imageCache[id] = new AnimationPlayer(img, id);
        }
        return imageCache[id];
    }

    /** Draws the whole image of the id. */
    public static void drawFrame(ScaledCanvas g, int id, int x, int y, int transform, int anchor) {
        // AnimationPlayer passes its arguments on to drawRegionFlip as transform, x, y, anchor.
        get(id).drawFrame(g, transform, x, y, anchor);
    }

    /** Draws frame number frame of a sheet whose frames are stacked top to bottom. */
    public static void drawSprite(ScaledCanvas g, int id, int frame, int x, int y, int frameWidth, int frameHeight,
            int transform, int anchor) {
        get(id).drawFrameScaled(g, transform, frame, x, y, frameWidth, frameHeight, anchor);
    }

    /**
     * Ticks each cached image, every 1000 frames (the frames on which a draw is counted): one not
     * drawn on the frame of the tick before is freed.
     */
    public static void tick() {
        // Walks all 32768 slots, whether or not they are loaded.
        for (int i = 0; i < imageCache.length; i++)
            if (imageCache[i] != null)
                imageCache[i].tick();
    }

    /** Frees every cached image. */
    public static void refresh() {
        // Every slot becomes null, so each image loads again on its next use and its size is read
        // again.
        imageCache = new AnimationPlayer[imageCache.length];
    }
}
