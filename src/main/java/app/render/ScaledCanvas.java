/*
 * Draws in logical units: every method multiplies its coordinates and sizes by the shared static
 * scale before calling the Painter, and the clip, translate and scaled-size getters divide by it
 * again. Because scale is static, every canvas instance and the scale-dependent image paths in
 * GameHelper agree on one factor. Two static helpers also blend colors, one for a whole bitmap and
 * one for a single color, moving each channel a fraction toward a target and clamping it to
 * 0..255.
 */
package app.render;

import android.graphics.Paint;

import app.graphics.ImageBitmap;
import app.graphics.Painter;
import game.entity.MathUtil;

public class ScaledCanvas {
  /**
   * Anchor bits can be combined, for example HCENTER | VCENTER gives 3; they are passed to the
   * Painter unchanged.
   */
  public static final int HCENTER = 1,
      VCENTER = 2,
      LEFT = 4,
      RIGHT = 8,
      TOP = 16,
      BOTTOM = 32,
      BASELINE = 64;

  public static final int ANCHOR_NONE = 0;
  public static final int ANCHOR_ONE = 1;

  public Painter graphics;
  /**
   * Shared by all instances and divided by in the getters, so it must stay at least 1. Integer
   * division truncates: a 5-pixel clip width at scale 2 reads as 2.
   */
  public static int scale = 1;

  public int getClipX() {
    return graphics.getClipLeft() / scale;
  }

  public int getClipY() {
    return graphics.getClipTop() / scale;
  }

  public int getClipWidth() {
    return graphics.getClipWidth() / scale;
  }

  public int getClipHeight() {
    return graphics.getClipHeight() / scale;
  }

  /**
   * Returns raw pixel size; getScaledImageWidth and getScaledImageHeight give the size in logical
   * units.
   */
  public static int getImageWidth(ImageBitmap image) {
    return image.getWidth();
  }

  public static int getImageHeight(ImageBitmap image) {
    return image.getHeight();
  }

  public ScaledCanvas(Painter painter) {
    this.graphics = painter;
  }

  /**
   * Leaves graphics null; it must be assigned before any drawing call.
   */
  public ScaledCanvas() {}

  public void drawImage(ImageBitmap image, int x, int y, int anchor) {
    int scaledX = x * scale;
    int scaledY = y * scale;
    this.graphics.drawBitmapAligned(image.bitmap, scaledX, scaledY, anchor);
  }

  public void drawImageScaled(ImageBitmap image, float x, float y, int anchor) {
    float scaledX = x * scale;
    float scaledY = y * scale;
    this.graphics.drawBitmapAlignedF(image.bitmap, scaledX, scaledY, anchor);
  }

  public void drawImageScaledFlip(ImageBitmap image, float posX, float posY, int anchor, boolean flip) {
    float x = posX * scale;
    float y = posY * scale;
    graphics.drawBitmapAlignedF(image.bitmap, x, y, anchor);
  }

  public void drawLine(int x1, int y1, int x2, int y2) {
    int scaledX1 = x1 * ScaledCanvas.scale;
    int scaledY1 = y1 * ScaledCanvas.scale;
    int scaledX2 = x2 * ScaledCanvas.scale;
    int scaledY2 = y2 * ScaledCanvas.scale;
    int offset = 0;
    // repeat with growing offsets so the line is `scale` pixels thick
    while (offset < ScaledCanvas.scale) {
      // At scale 2, offset 0 draws the line itself. Offset 1 adds one copy shifted diagonally, one
      // shifted only in x and one only in y, thickening the line both ways.
      this.graphics.drawLine(scaledX1 + offset, scaledY1 + offset, scaledX2 + offset, scaledY2 + offset);
      if (offset > 0) {
        this.graphics.drawLine(scaledX1 + offset, scaledY1, scaledX2 + offset, scaledY2);
        this.graphics.drawLine(scaledX1, scaledY1 + offset, scaledX2, scaledY2 + offset);
      }

      ++offset;
    }
  }

  public void drawRect(int x, int y, int w, int h) {
    int scaledX = x * ScaledCanvas.scale;
    int scaledY = y * ScaledCanvas.scale;
    int scaledW = w * ScaledCanvas.scale;
    int scaledH = h * ScaledCanvas.scale;
    int offset = 0;
    while (offset < ScaledCanvas.scale) {
      // Each pass insets the outline by one pixel on every side: at scale 3 the third outline
      // starts 2 pixels in and is scaledW - 4 wide, so the border grows inward.
      this.graphics.strokeRect(scaledX + offset, scaledY + offset, scaledW - (offset * 2), scaledH - (offset * 2));
      ++offset;
    }
  }

  public void drawRegion(ImageBitmap image, int srcX, int srcY, int srcW, int srcH, int transform, int x, int y, int anchor) {
    int dstX = x * scale;
    int dstY = y * scale;
    // The source rectangle is scaled as well, so the bitmap is addressed in the same enlarged
    // pixels as the screen.
    int scaledSrcX = srcX * scale;
    int scaledSrcY = srcY * scale;
    int scaledSrcW = srcW * scale;
    int scaledSrcH = srcH * scale;
    graphics.drawBitmapTransformed(image.bitmap, scaledSrcX, scaledSrcY, scaledSrcW, scaledSrcH, transform, dstX, dstY, anchor);
  }

  public void drawRegionFlip(ImageBitmap image, int srcX, int srcY, int srcW, int srcH, int transform, int x, int y, int anchor, boolean flip) {
    int dstX = x * scale;
    int dstY = y * scale;
    int scaledSrcX = srcX * scale;
    int scaledSrcY = srcY * scale;
    int scaledSrcW = srcW * scale;
    int scaledSrcH = srcH * scale;
    graphics.drawBitmapTransformed(image.bitmap, scaledSrcX, scaledSrcY, scaledSrcW, scaledSrcH, transform, dstX, dstY, anchor);
  }

  public void drawRegionScaled(ImageBitmap image, int srcX, int srcY, int srcW, int srcH, int transform, float x, float y, int anchor) {
    // Float destination keeps fractional logical positions, for example 1.5 at scale 2 lands on
    // pixel 3.
    float dstX = x * scale;
    float dstY = y * scale;
    int scaledSrcX = srcX * scale;
    int scaledSrcY = srcY * scale;
    int scaledSrcW = srcW * scale;
    int scaledSrcH = srcH * scale;
    graphics.drawBitmapTransformedAt(image.bitmap, scaledSrcX, scaledSrcY, scaledSrcW, scaledSrcH, transform, dstX, dstY, anchor);
  }

  public void drawRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
    int scaledX = x * scale;
    int scaledY = y * scale;
    int scaledW = w * scale;
    int scaledH = h * scale;
    int scaledArcW = arcW * scale;
    int scaledArcH = arcH * scale;
    this.graphics.strokeRoundRect(scaledX, scaledY, scaledW, scaledH, scaledArcW, scaledArcH);
  }

  public void drawString(String text, int x, int y, int align, Paint paint) {
    int scaledX = x * scale;
    int scaledY = y * scale;
    this.graphics.drawStringAligned(text, scaledX, scaledY, align, paint);
  }

  public void fillRectAlpha(int x, int y, int w, int h, int color, int alpha) {
    int x_f = x * scale;
    int y_f = y * scale;
    int w_f = w * scale;
    int h_f = h * scale;
    // Color and alpha are left set on the Painter after this fill, so later fills and strokes use
    // them too.
    this.graphics.setColor(color);
    this.graphics.setAlpha(alpha);
    this.graphics.fillRect(x_f, y_f, w_f, h_f);
  }

  public void fillRect(int x, int y, int w, int h) {
    int scaledX = x * scale;
    int scaledY = y * scale;
    int scaledW = w * scale;
    int scaledH = h * scale;
    // Uses whatever color and alpha were last set on the Painter.
    this.graphics.fillRect(scaledX, scaledY, scaledW, scaledH);
  }

  public void fillRectFlag(int x, int y, int w, int h, boolean flag) {
    int scaledX = x * scale;
    int scaledY = y * scale;
    int scaledW = w * scale;
    int scaledH = h * scale;
    this.graphics.fillRect(scaledX, scaledY, scaledW, scaledH);
  }

  public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
    int x_f = x * scale;
    int y_f = y * scale;
    int w_f = w * scale;
    int h_f = h * scale;
    int arcW_f = arcW * scale;
    int arcH_f = arcH * scale;
    this.graphics.fillRoundRect(x_f, y_f, w_f, h_f, arcW_f, arcH_f);
  }

  public void drawArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
    int x_f = x * scale;
    int y_f = y * scale;
    int w_f = w * scale;
    int h_f = h * scale;
    this.graphics.strokeArc(x_f, y_f, w_f, h_f, startAngle, arcAngle);
  }

  public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
    int scaledX1 = x1 * scale;
    int scaledY1 = y1 * scale;
    int scaledX2 = x2 * scale;
    int scaledY2 = y2 * scale;
    int scaledX3 = x3 * scale;
    int scaledY3 = y3 * scale;
    this.graphics.fillTriangle(scaledX1, scaledY1, scaledX2, scaledY2, scaledX3, scaledY3);
  }

  public int getTranslateX() {
    // Divides back to logical units, so an offset not a multiple of scale is truncated.
    return this.graphics.getOffsetX() / scale;
  }

  public int getTranslateY() {
    return this.graphics.getOffsetY() / scale;
  }

  // moves every non-transparent pixel towards the given color by the given fraction
  public static ImageBitmap blendImage(ImageBitmap image, float amount, int color) {
    MathUtil.log("blend");
    // Pixels are read into one row-major array, width times height long.
    int[] rgb = new int[image.getWidth() * image.getHeight()];
    image.getPixels(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
    float targetRed = (color >> 16) & 255;
    float targetGreen = (color >> 8) & 255;
    float targetBlue = color & 255;
    int index = 0;
    while (index < rgb.length) {
      // A pixel of exactly 0 (transparent black) is left as is. For others, each channel moves by
      // amount times its distance to the target: red 100 toward 200 at 0.5 becomes 150.
      if (rgb[index] != 0) {
        float red = (rgb[index] >> 16) & 255;
        red += (targetRed - ((rgb[index] >> 16) & 255)) * amount;
        float green = (rgb[index] >> 8) & 255;
        green += (targetGreen - ((rgb[index] >> 8) & 255)) * amount;
        float blue = rgb[index] & 255;
        blue += (targetBlue - (rgb[index] & 255)) * amount;
        // Clamping matters when amount lies outside 0..1, where a channel can overshoot the range.
        if (red > 255f) {
          red = 255f;
        }

        if (red < 0f) {
          red = 0f;
        }

        if (green > 255f) {
          green = 255f;
        }

        if (green < 0f) {
          green = 0f;
        }

        if (blue < 0f) {
          blue = 0f;
        }

        if (blue > 255f) {
          blue = 255f;
        }

        // OR with -16777216 sets alpha to 255, so every blended pixel comes out fully opaque.
        rgb[index] = ((((((int) blue)) & 255) | (((((int) red)) << 16) | (((int) green) << 8)) | -16777216));
      }

      ++index;
    }

    return ImageBitmap.fromPixels(rgb, image.getWidth(), image.getHeight(), true);
  }

  public void setClip(int x, int y, int w, int h) {
    int scaledX = x * scale;
    int scaledY = y * scale;
    int scaledW = w * scale;
    int scaledH = h * scale;
    this.graphics.clipRect(scaledX, scaledY, scaledW, scaledH);
  }

  public void setColor(int color) {
    this.graphics.setColor(color);
  }

  public void translate(int dx, int dy) {
    int scaledDx = dx * scale;
    int scaledDy = dy * scale;
    // Offsets accumulate on the Painter, so each translate adds to earlier ones.
    this.graphics.translate(scaledDx, scaledDy);
  }

  public void translateFloat(float dx, float dy) {
    float scaledDx = dx * scale;
    float scaledDy = dy * scale;
    this.graphics.translateF(scaledDx, scaledDy);
  }

  public static int getScaledImageWidth(ImageBitmap image) {
    return image.getWidth() / scale;
  }

  public static int getScaledImageHeight(ImageBitmap image) {
    return image.getHeight() / scale;
  }

  public void fillShade(ImageBitmap image, int x, int y, int w, int h) {
    this.graphics.setColor(0);
    this.graphics.setAlpha(90);
    this.graphics.fillRect(x * scale, y * scale, w * scale, h * scale);
  }

  // moves color `from` towards color `to` by the given fraction, result is opaque
  public static int blendColor(float amount, int from, int to) {
    float red = (from >> 16) & 255;
    red += (((to >> 16) & 255) - red) * amount;
    float green = (from >> 8) & 255;
    green += (((to >> 8) & 255) - ((from >> 8) & 255)) * amount;
    // Blue computes the difference first and adds the start after, which gives the same value as
    // the red and green forms.
    float blue = ((to & 255) - (from & 255)) * amount;
    blue += from & 255;
    if (red > 255f) {
      red = 255f;
    }

    if (red < 0f) {
      red = 0f;
    }

    if (green > 255f) {
      green = 255f;
    }

    if (green < 0f) {
      green = 0f;
    }

    if (blue < 0f) {
      blue = 0f;
    }

    if (blue > 255f) {
      blue = 255f;
    }

    // Casting truncates: blending 0x000000 toward 0xFFFFFF by 0.25 gives 63.75 per channel, stored
    // as 63, so the result is 0xFF3F3F3F.
    return (0xFF000000 | (((((int) red)) << 16) | (((int) green) << 8)) | (((int) blue) & 255));
  }

  public void fillArc(int x, int y, int w, int h, int start, int sweep) {
    this.graphics.fillArc(x * scale, y * scale, w * scale, h * scale, start * scale, sweep * scale);
  }
}
