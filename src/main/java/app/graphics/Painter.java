/*
 * Turns J2ME-style drawing calls into Android Canvas and Paint operations, using one current
 * canvas and one shared paint. Callers get a Painter from a BitmapBuffer or wrap an existing
 * canvas, then issue shape, text and bitmap calls. Each call draws through the current canvas
 * matrix, which translate and translateF build up. Paint style, colour, alpha and text size set by
 * one call carry over into the next, so the fill and stroke shape methods set the style
 * themselves. The transformed bitmap draws wrap their own rotation and clip in canvas save and
 * restore, so the matrix is unchanged when they return.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import app.render.ScaledCanvas;

/**
 * A Painter wraps an Android Canvas and makes J2ME commands a little easier.
 */
public class Painter {
	/**
	 * Transform codes read by drawBitmapTransformed; 5, 6, 4 and 7 turn the region a quarter-turn,
	 * so for those the anchoring swaps width and height.
	 */
	public static final int TRANSFORM_NONE = 0;
	public static final int TRANSFORM_FLIP_H = 2;
	public static final int TRANSFORM_FLIP_V = 1;
	public static final int TRANSFORM_ROTATE_180 = 3;
	public static final int TRANSFORM_ROTATE_90 = 5;
	public static final int TRANSFORM_ROTATE_270 = 6;
	public static final int TRANSFORM_FLIP_ROTATE_90 = 4;
	public static final int TRANSFORM_FLIP_ROTATE_270 = 7;

	public int CANVAS_WIDTH;
	public int CANVAS_HEIGHT;
	private BitmapBuffer bitmapBuffer;

	/**
	 * Leaves canvas null, so setCanvas must be called before any draw method.
	 */
	public Painter() {
		paint = new Paint();

	}

	/**
	 * Only this constructor sets stroke style, anti-aliasing and subpixel text; text drawn while
	 * the style is STROKE comes out outlined rather than filled.
	 */
	public Painter(Canvas cs) {
		canvas = cs;
		paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setPathEffect(null);
		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
	}

	/**
	 * Saves the canvas state once at construction; the paint keeps Android defaults.
	 */
	public Painter(Canvas cs, BitmapBuffer buffer) {
		canvas = cs;
		this.bitmapBuffer = buffer;
		paint = new Paint();
		canvas.save();
	}

	/**
	 * Wraps a new Canvas over the buffer's bitmap, so drawing writes into that bitmap's pixels.
	 */
	public Painter(BitmapBuffer buffer) {
		this(new Canvas(buffer.bitmap), buffer);
	}

	public static int TEXT_SIZE_DEFAULT = 16;
	public static int TEXT_SIZE_LARGE = 32;
	public static int STROKE_WIDTH_DEFAULT = 2;
	public static int STROKE_WIDTH_THICK = 4;
	public static int STROKE_WIDTH_HEAVY = 8;
	public static int PAINT_MODE_STROKE = 1, PAINT_MODE_FILL = 1;
	public static int TEXT_SIZE_HUGE = 64;

	public static int ALIGN_LEFT = 0;
	/**
	 * setTextStyle reads only textSize; ALIGN_START, ALIGN_END and ALIGN_CENTER (0, 1, 2) line up
	 * with the codes drawStringAligned accepts.
	 */
	public static class TextStyle {
		public static int ALIGN_START = 0;
		public static int ALIGN_END = 1;
		public static int ALIGN_CENTER = 2;
		public static int ALIGN_JUSTIFY = 3;
		public static int STYLE_NORMAL = 0;
		public static int STYLE_MAX_ALIGN = 3;
		public TextStyle(int styleIndex, float size) {
			this.styleIndex = styleIndex;
			this.textSize = size;
		}
		public static float DEFAULT_SIZE = 10;
		public int styleIndex;
		public float textSize;
	}

	public Canvas canvas;
	public Paint paint;
	/**
	 * Swaps the target canvas without touching offsetX and offsetY, so they keep the previous
	 * canvas's translation total.
	 */
	public void setCanvas(Canvas g) {
		canvas = g;
	}

	/**
	 * Copies region (x, y, w, h) into a new bitmap on every call and draws it with its top-left at
	 * (tx, ty). The region must lie inside bm or Bitmap.createBitmap throws
	 * IllegalArgumentException. A null bitmap draws nothing.
	 */
	public void drawBitmapRegion(Bitmap bm, int x, int y, int w, int h, int tx, int ty) {
		if(bm != null) {
			Bitmap crop = Bitmap.createBitmap(bm, x, y, w, h);
			canvas.drawBitmap(crop, tx, ty, null);
		}
	}
	/**
	 * Delegates with ScaledCanvas.LEFT | ScaledCanvas.TOP as the anchor; the anchor switch shifts
	 * the image only when that sum matches one of its listed cases.
	 */
	public void drawBitmapAnchored(Bitmap bm, int x, int y, int w, int h, int transform, int destX, int destY) {
		drawBitmapTransformed(bm, x, y, w, h, transform, destX, destY, ScaledCanvas.LEFT | ScaledCanvas.TOP);
	}

	/**
	 * @param bm the source bitmap to draw
	 * @param x the x-coordinate of the region in the source bitmap
	 * @param y the y-coordinate of the region in the source bitmap
	 * @param w width
	 * @param h height
	 * @param transform the transform type
	 * @param destX the x-destination on the canvas
	 * @param destY the y-destination on the canvas
	 * @param anchor the anchor of the bitmap being drawn
	 */
	public void drawBitmapTransformed(Bitmap bm, int x, int y, int w, int h, int transform, int destX, int destY, int anchor) {
		if(bm != null) {
			int tStartX = 0, tStartY = 0;
			/* if the transformed image is 90 degrees then the dimensions are swapped */
			int actualHeight = h, actualWidth  = w;
			switch(transform) {
			case TRANSFORM_FLIP_ROTATE_270:
			case TRANSFORM_ROTATE_270:
			case TRANSFORM_FLIP_ROTATE_90:
			case TRANSFORM_ROTATE_90:
				actualHeight = w;
				actualWidth = h;
				break;
			}
			/* anchor choice: 1 = h-centre, 2 = v-centre, 4 = left, 8 = right, 16 = top, 32 = bottom */
			switch(anchor) {
			// 3 centres on both axes. Example: w=20, h=10 with ROTATE_90 gives actualWidth 10 and
			// actualHeight 20, so tStartX=-5 and tStartY=-10.
			case 3:
				tStartX = -(actualWidth / 2);
				tStartY = -(actualHeight / 2);
				break;
			case 10:
				tStartY = -(actualHeight / 2);
				tStartX = -actualWidth;
				break;
			case 17:
				tStartX = -(actualWidth / 2);
				tStartY = -0;
				break;
			case 33:
				tStartX = -(actualWidth / 2);
				tStartY = -actualHeight;
				break;
			case 6:
				tStartX = -0;
				tStartY = -(actualHeight / 2);
				break;
			case 20:
				break;
			case 24:
				tStartX = -actualWidth;
				break;
			case 40:
				tStartX = -actualWidth;
				tStartY = -actualHeight;
				break;
			case 36:
				tStartY = -actualHeight;
				break;
			}
			// In that example, dest (100, 50) puts the transformed image's top-left at (95, 40).
			// Any unlisted anchor, including 20, leaves it at (destX, destY).
			int tX = destX + tStartX, tY = destY + tStartY;
			int offsetCv_X = 0, offsetCv_Y = 0;
			// The save pairs with the restore below, so the scale, rotate and clip apply to this
			// bitmap only.
			canvas.save();
			/* transformations options for future rendering */
			switch(transform) {
			// Each transform pivots at (tX, tY). The offsets then shift the w by h source window
			// so that after the turn or mirror it lands at positive x and y from that pivot.
			// FLIP_V is a horizontal mirror plus a half-turn, which together equal a vertical
			// mirror.
			case TRANSFORM_FLIP_V:
				canvas.scale(-1, 1, tX, tY);
				canvas.rotate(180, tX, tY);
				offsetCv_Y = h;
				break;
			case TRANSFORM_FLIP_H:
				canvas.scale(-1, 1, tX, tY);
				offsetCv_X = w;
				break;
			case TRANSFORM_ROTATE_180:
				canvas.rotate(180, tX, tY);
				offsetCv_Y = h;
				offsetCv_X = w;
				break;
			// A mirror applied after a quarter-turn already puts the region at positive x and y
			// from the pivot, so no offset is needed.
			case TRANSFORM_FLIP_ROTATE_90:
				canvas.scale(-1, 1, tX, tY);
				canvas.rotate(90, tX, tY);
				break;
			// In the example, rotating 90 about (95, 40) with offsetCv_Y = 10 maps the clip
			// (95..115, 30..40) to screen (95..105, 40..60). That is a 10 by 20 box centred on
			// (100, 50).
			case TRANSFORM_ROTATE_90:
				canvas.rotate(90, tX, tY);
				offsetCv_Y = h;
				break;
			case TRANSFORM_ROTATE_270:
				canvas.rotate(270, tX, tY);
				offsetCv_X = w;
				break;
			case TRANSFORM_FLIP_ROTATE_270:
				canvas.scale(-1, 1, tX, tY);
				canvas.rotate(270, tX, tY);
				offsetCv_Y = h;
				offsetCv_X = w;
				break;
			}
			// The clip limits drawing to the w by h window. The bitmap is shifted by -x, -y so
			// that source pixel (x, y) sits at the window's corner; the whole source is submitted,
			// but only the region shows.
			canvas.clipRect(tX - offsetCv_X, tY - offsetCv_Y, tX - offsetCv_X + w, tY - offsetCv_Y + h);
			canvas.drawBitmap(bm, tX - offsetCv_X - x, tY - offsetCv_Y - y, null);
			canvas.restore();
		}
	}
	/**
	 * Float version of drawBitmapTransformed with the same transform and anchor handling. Halves
	 * are computed in float, so a 21-pixel width centres at -10.5 where the int version uses -10.
	 */
	public void drawBitmapTransformedAt(Bitmap bm, int x, int y, int w,
			int h, int transform, float destX, float destY, int anchor) {
		if (bm != null) {
			float tStartX = 0, tStartY = 0;
			/*
			 * if the transformed image is 90 degrees then the dimensions are
			 * swapped
			 */
			float actualHeight = h, actualWidth = w;
			switch (transform) {
			case TRANSFORM_FLIP_ROTATE_270:
			case TRANSFORM_ROTATE_270:
			case TRANSFORM_FLIP_ROTATE_90:
			case TRANSFORM_ROTATE_90:
				actualHeight = w;
				actualWidth = h;
				break;
			}
			
			
			/* anchor choice */
			switch (anchor) {
			case 3:
				tStartX = -(actualWidth / 2);
				tStartY = -(actualHeight / 2);
				break;
			case 10:
				tStartY = -(actualHeight / 2);
				tStartX = -actualWidth;
				break;
			case 17:
				tStartX = -(actualWidth / 2);
				tStartY = -0;
				break;
			case 33:
				tStartX = -(actualWidth / 2);
				tStartY = -actualHeight;
				break;
			case 6:
				tStartX = 0;
				tStartY = -(actualHeight / 2);
				break;
			case 20:
				break;
			case 24:
				tStartX = -actualWidth;
				break;
			case 40:
				tStartX = -actualWidth;
				tStartY = -actualHeight;
				break;
			case 36:
				tStartY = -actualHeight;
				break;
			}
			
			float tX = destX + tStartX, tY = destY + tStartY;
			float offsetCv_X = 0, offsetCv_Y = 0;
			canvas.save();
			/* transformations options for future rendering */
			switch (transform) {
			case TRANSFORM_FLIP_V:
				canvas.scale(-1, 1, tX, tY);
				canvas.rotate(180, tX, tY);
				offsetCv_Y = h;
				break;
			case TRANSFORM_FLIP_H:
				canvas.scale(-1, 1, tX, tY);
				offsetCv_X = w;
				break;
			case TRANSFORM_ROTATE_180:
				canvas.rotate(180, tX, tY);
				offsetCv_Y = h;
				offsetCv_X = w;
				break;
			case TRANSFORM_FLIP_ROTATE_90:
				canvas.scale(-1, 1, tX, tY);
				canvas.rotate(90, tX, tY);
				break;
			case TRANSFORM_ROTATE_90:
				canvas.rotate(90, tX, tY);
				offsetCv_Y = h;
				break;
			case TRANSFORM_ROTATE_270:
				canvas.rotate(270, tX, tY);
				offsetCv_X = w;
				break;
			case TRANSFORM_FLIP_ROTATE_270:
				canvas.scale(-1, 1, tX, tY);
				canvas.rotate(270, tX, tY);
				offsetCv_X = w;
				offsetCv_Y = h;
				break;
			}
			canvas.clipRect(tX - offsetCv_X, tY - offsetCv_Y, tX - offsetCv_X
					+ w, tY - offsetCv_Y + h);
			canvas.drawBitmap(bm, tX - offsetCv_X - x, tY - offsetCv_Y - y,
					null);
			canvas.restore();
		}
	}
	public void drawBitmapAt(Bitmap bmap, int x, int y) {
		if(bmap != null) {
			canvas.drawBitmap(bmap, x, y, null);
		}
	}

	/**
	 * Anchors the whole bitmap with the same codes as drawBitmapTransformed, but the offsets are
	 * int halves. A 21-pixel-wide bitmap with code 3 therefore shifts left by 10, not 10.5, before
	 * the offset is subtracted from the float position.
	 */
	public void drawBitmapAlignedF(Bitmap bmap, float x, float y, int align) {
		if (bmap != null) {
			int alignmentHorizontal = 0, alignmentVertical = 0;
			int width = bmap.getWidth();
			int height = bmap.getHeight();
			switch (align) {
			case 3:
				alignmentHorizontal = width / 2;
				alignmentVertical = height / 2;
				break;
			case 10:
				alignmentVertical = height / 2;
				alignmentHorizontal = width;
				break;
			case 17:
				alignmentHorizontal = width / 2;
				alignmentVertical = 0;
				break;
			case 33:
				alignmentHorizontal = width / 2;
				alignmentVertical = height;
				break;
			case 6:
				alignmentHorizontal = 0;
				alignmentVertical = height / 2;
				break;
			case 20:
				break;
			case 24:
				alignmentHorizontal = width;
				break;
			case 40:
				alignmentHorizontal = width;
				alignmentVertical = height;
				break;
			case 36:
				alignmentVertical = height;
				break;
			}
			canvas.drawBitmap(bmap, x - alignmentHorizontal, y - alignmentVertical, null);
		}
	}

	/**
	 * Integer twin of drawBitmapAlignedF; an unlisted align code draws with the top-left at (x,
	 * y). Example: a 40 by 30 bitmap with code 40 (right plus bottom) at (100, 100) is drawn from
	 * (60, 70).
	 */
	public void drawBitmapAligned(Bitmap bmap, int x, int y, int align) {
		if(bmap != null) {
			int alignmentHorizontal = 0, alignmentVertical = 0;
			int width = bmap.getWidth();
			int height = bmap.getHeight();
			switch(align) {
			case 3:
				alignmentHorizontal = width/2;
				alignmentVertical = height/2;
				break;
			case 10:
				alignmentVertical = height /2;
				alignmentHorizontal = width;
				break;
			case 17:
				alignmentHorizontal = (width /2);
				alignmentVertical = 0;
				break;
			case 33:
				alignmentHorizontal = width / 2;
				alignmentVertical = height;
				break;
			case 6:
				alignmentHorizontal = 0;
				alignmentVertical = height / 2;
				break;
			case 20:
				break;
			case 24:
				alignmentHorizontal = width;
				break;
			case 40:
				alignmentHorizontal = width;
				alignmentVertical = height;
				break;
			case 36:
				alignmentVertical = height; 
				break;
			}
			canvas.drawBitmap(bmap, x - alignmentHorizontal, y - alignmentVertical, null);
		}
	}

	/**
	 * Builds a rotated copy through a Matrix on every call and draws it with its top-left at (x,
	 * y). Bitmap.createBitmap sizes the copy to the rotated bounds, so a non-square bitmap at 90
	 * degrees swaps its width and height.
	 */
	public void drawBitmapRotated(Bitmap bitmap, int x, int y, int angle, int pivot) {
		if(bitmap != null) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.setRotate(angle, (w/2) + x, (h/2) + y);
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
			canvas.drawBitmap(rotated, x, y, null);
		}
	}
	/**
	 * Fills a one-element array so the char can go through the char[] overload of drawText.
	 */
	public void drawChar(char c, int x, int y) {
		char[] text = { '0' };
		text[0] = c;
		canvas.drawText(text, 0, 1, x, y, paint);
	}

	public void drawChars(char[] ch, int offset, int length, int x, int y) {
		canvas.drawText(ch, offset, length, x, y, paint);
	}

	public void drawString(String s, int x, int y) {
		canvas.drawText(s, x, y, paint);
	}

	/**
	 * Sets the text alignment on the caller's paint, and it stays set after the call: 0 is left, 1
	 * right, 2 centre, anything else left. With RIGHT, x marks where the text ends.
	 */
	public void drawStringAligned(String s, int x, int y, int align, Paint userPaint) {
		switch(align) {
			case 0:
				userPaint.setTextAlign(Paint.Align.LEFT);
				break;
			case 1:
				userPaint.setTextAlign(Paint.Align.RIGHT);
				break;
			case 2:
				userPaint.setTextAlign(Paint.Align.CENTER);
				break;
			default:
				userPaint.setTextAlign(Paint.Align.LEFT);
				break;
		}
		canvas.drawText(s, x, y, userPaint);
	}

	/**
	 * The FILL style stays on the shared paint afterwards, so later text is drawn filled until a
	 * stroke method changes it.
	 */
	public void fillRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint); 
	}

	public void strokeRect(int x, int y, int w, int h) {
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(x, y, x + w, y + h, paint);
	}

	public void setAlpha(int a) {
		paint.setAlpha(a);
	}

	/**
	 * 0 and 1 are read as black and white. Any other value keeps its RGB but drops its alpha, so
	 * 0x80FF0000 becomes opaque red, and an earlier setAlpha is undone.
	 */
	public void setColor(int color) {
		if(color == 0) {
			color = Color.BLACK;
		} else if(color == 1) {
			color = Color.WHITE;
		}
		paint.setColor(Color.rgb(Color.red(color), Color.green(color), Color.blue(color)));
	}

	/**
	 * set color with the rgb components
	 */
	public void setRgb(int red, int green, int blue) {
		// Alpha is forced to 0xFF, as in setColor.
		paint.setARGB(0xFF, red, green, blue);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	/**
	 * Angles are degrees passed straight to drawArc, which measures them clockwise from the 3
	 * o'clock direction; useCenter false draws only the curve.
	 */
	public void strokeArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		paint.setStyle(Paint.Style.STROKE);
		RectF rect = new RectF(x, y, x + w, y + h); 
		canvas.drawArc(rect, startAngle, arcAngle, false, paint);
	}

	public void fillArc(int x, int y, int w, int h, int startAngle, int arcAngle) {
		paint.setStyle(Paint.Style.FILL);
		RectF rect;
		// At scale 2 the arc's bounding box starts one pixel right of x, which makes it one pixel
		// narrower.
		if(ScaledCanvas.scale == 2) {
			rect = new RectF(x + 1, y, x + w, y + h);
		} else {
			rect = new RectF(x, y, x + w, y + h);
		}
		// With useCenter false, the fill covers the area between the arc and its chord rather than
		// a pie wedge.
		canvas.drawArc(rect, startAngle, arcAngle, false, paint);
	}
	public void translate(int xa, int ya) {
		canvas.translate(xa, ya);
		// offsetX/offsetY track the total translation, which the canvas already applies to every
		// draw. translateF truncates the float sums into these int fields.
		offsetX += xa;
		offsetY += ya;
	}
	public void translateF(float x, float y) {
		canvas.translate(x, y);
		offsetX += x;
		offsetY += y;
	}
	/**
	 * Only translate and translateF change these totals.
	 */
	public int offsetX = 0, offsetY = 0;
	public int getOffsetX() {
		return offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}
	public void setTextStyle(TextStyle s) {
		paint.setTextSize(s.textSize);
	}
	public void clipRect(int clipLeft, int clipTop, int clipWidth,
			int clipHeight) {
		// Region.Op.REPLACE discards the current clip instead of intersecting with it, so this
		// call can widen the drawable area. The rectangle is given in the current translated
		// coordinates.
		canvas.clipRect(clipLeft, clipTop, clipLeft + clipWidth, clipTop + clipHeight, Region.Op.REPLACE);
	}
	public int getClipLeft() {
		// getClipBounds reports the clip in local coordinates, so after translate(10, 0) a clip
		// that starts at screen x 10 reads as 0.
		Rect rect = canvas.getClipBounds();
		if(rect != null) return rect.left;
		return 0;
	}
	public int getClipTop() {
		Rect rect = canvas.getClipBounds();
		if(rect != null) return rect.top;
		return 0;
	}
	public int getClipWidth() {
		Rect rect = canvas.getClipBounds();
		if(rect != null) return rect.width();
		return 0;
	}
	public int getClipHeight() {
		Rect rect = canvas.getClipBounds();
		if(rect != null) return rect.height();
		return 0;
	}
	public void strokeRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		paint.setStyle(Paint.Style.STROKE);
		RectF rect = new RectF(x, y, x + w, y + h); 
		canvas.drawRoundRect(rect, arcW, arcH, paint);
	}
	public void fillRoundRect(int x, int y, int w, int h, int arcW, int arcH) {
		paint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF(x, y, x + w, y + h); 
		canvas.drawRoundRect(rect, arcW, arcH, paint);
	}
	/**
	 * Reads width by height ARGB ints from pixels, starting at offset and advancing scanLength per
	 * row, and draws them at (x, y). With processAlpha false, every pixel is treated as opaque.
	 */
	public void drawPixels(int[] pixels, int offset, int scanLength, int x, int y, int width, int height, boolean processAlpha) {
		canvas.drawBitmap(pixels, offset, scanLength, x, y, width, height, processAlpha, null);
	}
	/**
	 * The closed Path joins the third point back to the first; the style set here stays on the
	 * shared paint.
	 */
	public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		paint.setStyle(Paint.Style.FILL);
		canvas.drawPath(path, paint);
	}
	public void strokeTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
		Path path = new Path();
		path.moveTo(x1, y1);
		path.lineTo(x2, y2);
		path.lineTo(x3, y3);
		path.close();
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, paint);
	}
	/**
	 * Returns a bitmap for the given region, which must fit inside bitmapSrc.
	 */
	public Bitmap cropBitmap(Bitmap bitmapSrc, int ox, int oy, int width, int height) {
		return Bitmap.createBitmap(bitmapSrc, ox, oy, width, height);
	}
	public int identity(int value) {
		return value;
	}
	/**
	 * Darkens a rectangle with translucent black; alpha 128, for example, gives half coverage.
	 * Alpha returns to 0xFF afterwards, but the paint colour stays black for later calls.
	 */
	public void fillRectAlpha(int x, int y, int w, int h,
			int alpha) {
		paint.setColor(Color.BLACK);
		paint.setAlpha(alpha);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(x, y, x + w, y + h, paint);
		paint.setAlpha(0xFF);
	}
}
