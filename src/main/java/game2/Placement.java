package game2;

import app.graphics.ImageBitmap;

/**
 * Record of a grid column and row, frame, count, delay and image.
 */
public class Placement{
    public int col;
    public int row;
    public int frame;
    public int count;
    public int delay;
    public ImageBitmap image;
}
