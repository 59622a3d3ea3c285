/*
 * Draws the game's screen furniture onto a ScaledCanvas: frames, bars, soft-key labels, buttons,
 * checkboxes, lists and gold-cornered panels. The static block sets the colors, corner images and
 * check sheet when the class loads, while the other shared images must be assigned before the
 * methods that draw them run. Most methods set a color, then fill and outline rectangles, sizing
 * full-screen pieces from Game.screenWidth and Game.screenHeight.
 */
package game2;

import app.graphics.ImageBitmap;
import app.graphics.Painter;
import app.render.GameHelper;
import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.Metrics;
import game.entity.Anchor;
import game.entity.Config;
import game3.Game;
import game3.GameMain;

public class UiPainter {
    /**
     * Not assigned in this class, so other code must set each image before a paint method that
     * draws it.
     */
    public static ImageBitmap logoImage;
    public static ImageBitmap frameImage;
    public static ImageBitmap bottomLeftImage;
    public static ImageBitmap topLeftImage;
    public static ImageBitmap bottomRightImage;
    public static ImageBitmap topRightImage;
    public static ImageBitmap bottomBadgeImage;
    public static ImageBitmap arrowImage;
    public static ImageBitmap iconImage;
    public static ImageBitmap overlayImage;
    public static ImageBitmap dotImage;
    public static int colorBorder;
    public static int colorHighlight;
    public static int colorShadow;
    public static int colorFill;
    public static int colorWhite;
    public static ImageBitmap[] tabIcons;
    public static ImageBitmap[] arrowImages;
    public static ImageBitmap[] cornerGoldImages;
    /**
     * Height of the strip kept free at the screen bottom; paintFrame places its lower corners and
     * bottom line at screenHeight - titleHeight - 2, e.g. 320 - 24 - 2 = 294.
     */
    public static int titleHeight;
    public static int lastLabelWidth;
    /**
     * getPalette returns this array itself, so a caller that changes it changes this painter's
     * palette.
     */
    public int[] palette = {15970400, -844109861, 2250052, 16374659, 15906669, 12931125, 3108954};
    public static ImageBitmap checkImage;
    // The tabbed panel's state: shown or not, its tab, selection, mode, detail, box and close button.
    public boolean isVisible;
    public int tab, selectedIndex = -1, mode, tabX, x, y, width, height;
    public Object detail;
    public Command closeButton;
    static {
        colorBorder = 15787715;
        colorHighlight = 16383818;
        colorShadow = 3937280;
        colorFill = 15224576;
        colorWhite = 16777215;
        tabIcons = new ImageBitmap[2];
        arrowImages = new ImageBitmap[2];
        cornerGoldImages = new ImageBitmap[6];
        for(int i = 0; i < cornerGoldImages.length; i++){
            cornerGoldImages[i] = GameHelper.loadImageQuiet("/mainImage/myTexture2dgoc" + (i + 1) + ".png");
        }
        titleHeight = 24;
        lastLabelWidth = 0;
        checkImage = GameHelper.loadImageQuiet("/mainImage/myTexture2dcheck.png");
    }
    public void paintFrame(ScaledCanvas canvas) {
        canvas.setColor(8916494);
        canvas.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        // The logo is centred half the title height plus one pixel above screen centre, which
        // centres it in the area above the bottom strip.
        canvas.drawImage(logoImage, Game.screenWidth / 2, Game.screenHeight / 2 - titleHeight / 2 - 1, Anchor.CENTER);
        canvas.drawImage(topLeftImage, 0, 0, 0);
        canvas.drawImage(topRightImage, Game.screenWidth, 0, Anchor.TOP_RIGHT);
        canvas.drawImage(bottomLeftImage, 0, Game.screenHeight - titleHeight - 2, Anchor.BOTTOM_LEFT);
        canvas.drawImage(bottomRightImage, Game.screenWidth, Game.screenHeight - titleHeight - 2, Anchor.BOTTOM_RIGHT);
        canvas.setColor(16774843);
        // A zero width or height makes drawRect a one-pixel line: the top edge, the line above the
        // bottom strip, then the left and right edges down to screenHeight - titleHeight.
        canvas.drawRect(0, 0, Game.screenWidth, 0);
        canvas.drawRect(0, Game.screenHeight - titleHeight - 2, Game.screenWidth, 0);
        canvas.drawRect(0, 0, 0, Game.screenHeight - titleHeight);
        canvas.drawRect(Game.screenWidth - 1, 0, 0, Game.screenHeight - titleHeight);
    }
    public void paintBackground(ScaledCanvas canvas) {
        canvas.setColor(205314);
        canvas.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
    }
    public void clearState() {
    }
    public void paintOverlay(ScaledCanvas canvas) {
    }
    public void paintBox(ScaledCanvas canvas, int i, int j, int k, int l) {
        // The outline is drawn after the fill so it stays visible on top of it.
        canvas.setColor(-8366078);
        canvas.fillRect(i, j, k, l);
        canvas.setColor(-3170504);
        canvas.drawRect(i, j, k, l);
    }
    public void paintInset(ScaledCanvas canvas, int i, int j, int k, int l) {
        // The vertical coordinate i comes before the horizontal j; the black outline lies one
        // pixel outside the fill on every side.
        canvas.setColor(16776363);
        canvas.fillRect(j, i, k, l);
        canvas.setColor(0);
        canvas.drawRect(j - 1, i - 1, k + 1, l + 1);
    }
    public void paintBottomBar(ScaledCanvas canvas, int i) {
        // The two nested fills leave a 2-pixel frame: with i = 20 and screenHeight 320, the outer
        // fill runs from y 263 to 287 and the inner from 265 to 285, 8 and 10 pixels in from each
        // side.
        canvas.setColor(14279153);
        canvas.fillRect(8, Game.screenHeight - (i + 37), Game.screenWidth - 16, i + 4);
        canvas.setColor(4682453);
        canvas.fillRect(10, Game.screenHeight - (i + 35), Game.screenWidth - 20, i);
    }
    /**
     * Draws up to three soft-key labels at the left, centre and right of the bottom bar. A command
     * with its own image size draws itself; otherwise a default icon is drawn beside its label,
     * lit when Metrics.activeSide matches the position (0, 1 or 2).
     */
    public void paintSlots(ScaledCanvas canvas, Command left, Command center, Command right) {
        Font font = (Game.largeText) ? Font.bodyFont : Font.bodyFont;
        if (left != null) {
            // lastLabelWidth keeps the width of the most recent label measured, which is the last
            // non-null slot of the three. A label with zero width skips drawing that slot
            // entirely.
            lastLabelWidth = font.measureTextWidth(left.label);
            if (lastLabelWidth > 0) {
                // This test differs from the other two: a width of 0 with a positive height
                // reaches left.draw here, where centre and right would draw the default icon.
                if (left.imageWidth < 0 || left.imageHeight <= 0) {
                    // The icon goes at x 1 and the label at x 35; the centre uses centerX - 35 and
                    // centerX, the right uses screenWidth - 71 and screenWidth - 35, and every
                    // label sits 6 pixels below screenHeight - barHeight.
                    canvas.drawImage(Metrics.activeSide == 0 ? Config.iconOn : Config.iconOff, 1, Game.screenHeight - Metrics.barHeight - 1, 0);
                    font.drawText(canvas, left.label, 35, Game.screenHeight - Metrics.barHeight + 3 + 3, 2);
                }
                else {
                    left.draw(canvas);
                }
            }
        }
        if (center != null) {
            lastLabelWidth = font.measureTextWidth(center.label);
            if (lastLabelWidth > 0) {
                if (center.imageWidth > 0 && center.imageHeight > 0) {
                    center.draw(canvas);
                }
                else {
                    canvas.drawImage(Metrics.activeSide == 1 ? Config.iconOn : Config.iconOff, Game.centerX - 35, Game.screenHeight - Metrics.barHeight - 1, 0);
                    font.drawText(canvas, center.label, Game.centerX, Game.screenHeight - Metrics.barHeight + 3 + 3, 2);
                }
            }
        }
        if (right != null) {
            lastLabelWidth = font.measureTextWidth(right.label);
            if (lastLabelWidth > 0) {
                if (right.imageWidth > 0 && right.imageHeight > 0) {
                    right.draw(canvas);
                }
                else {
                    canvas.drawImage(Metrics.activeSide == 2 ? Config.iconOn : Config.iconOff, Game.screenWidth - 71, Game.screenHeight - Metrics.barHeight - 1, 0);
                    font.drawText(canvas, right.label, Game.screenWidth - 35, Game.screenHeight - Metrics.barHeight + 3 + 3, 2);
                }
            }
        }
    }
    public void paintHeader(ScaledCanvas canvas) {
    }
    public void paintPanel(ScaledCanvas canvas, int i, int j, int k, int l) {
        canvas.setColor(16774843);
        canvas.fillRect(i, j, k, l);
    }
    public void paintCursor(ScaledCanvas canvas, int i, int j) {
        canvas.drawImage(frameImage, i, j, Anchor.CENTER);
    }
    public void paintText(ScaledCanvas canvas, String s) {
    }
    /**
     * Paints an outer rounded rectangle, then a second one inset 3 pixels on every side, so k = 60
     * and l = 20 give a 54 by 14 inner shape at (i + 3, j + 3); when flag is false, both shapes
     * use one color.
     */
    public void paintButton(ScaledCanvas canvas, int i, int j, int k, int l, boolean flag) {
        if (flag) {
            canvas.setColor(16646144);
            canvas.fillRoundRect(i, j, k, l, 10, 10);
            canvas.setColor(16770612);
        }
        else {
            canvas.setColor(16775097);
            canvas.fillRoundRect(i, j, k, l, 10, 10);
            canvas.setColor(16775097);
        }
        canvas.fillRoundRect(i + 3, j + 3, k - 6, l - 6, 10, 10);
    }
    public void paintLabels(ScaledCanvas canvas, int i, int j, int k, int l, String s, String s1, String s2) {
    }
    public void paintMessage(ScaledCanvas canvas, String s, String s1, String s2) {
    }
    public void paintTab(ScaledCanvas canvas, int i, int j, int k) {
        // tabIcons[1] is always drawn; when k is 1, tabIcons[0] is laid over it one pixel right
        // and three pixels up.
        canvas.drawImage(tabIcons[1], i, j, Anchor.CENTER);
        if (k == 1) {
            canvas.drawImage(tabIcons[0], i + 1, j - 3, Anchor.CENTER);
        }
    }
    public void paintArrow(ScaledCanvas canvas, int i, int j, int k) {
        // k indexes the two-entry arrowImages, so only 0 or 1 are valid; any other value throws
        // ArrayIndexOutOfBoundsException.
        canvas.drawImage(arrowImages[k], i, j, 0);
    }
    public void repaint(ScaledCanvas canvas, int i) {
        paintFrame(canvas);
    }
    /**
     * checkImage is cut into 20 by 18 frames stacked vertically, and the row is (flag1 ? 2 : 0) +
     * (flag ? 1 : 0); for example, flag1 true and flag false take row 2, at source y 36.
     */
    public void paintCheckbox(ScaledCanvas canvas, int i, int j, boolean flag, boolean flag1) {
        if (flag1) {
            canvas.drawRegion(checkImage, 0, (flag ? 3 : 2) * 18, 20, 18, 0, i, j, 0);
        }
        else {
            canvas.drawRegion(checkImage, 0, (flag ? 1 : 0) * 18, 20, 18, 0, i, j, 0);
        }
    }
    public void paintList(ScaledCanvas canvas, int i, int j, int k, int l, String[] s) {
        paintFramedPanel(i, j, k, l, canvas);
        // Each line moves down one text height from j + 20 - height, so with height 14 the lines
        // sit at j + 6, j + 20 and j + 34; l does not limit how many lines are drawn.
        int i1 = j + 20 - Font.listFont.getTextHeight();
        for (int j1 = 0; j1 < s.length; j1++) {
            Font.listFont.drawText(canvas, s[j1], i + k / 2, i1, 2);
            i1 += Font.listFont.getTextHeight();
        }

    }
    public void paintItem(ScaledCanvas canvas, int i, int j, boolean flag, boolean flag1, int k, int l) {
    }
    public void paintLine(ScaledCanvas canvas, int x1, int y1, int x2, int y2) {
        canvas.setColor(16774843);
        canvas.drawLine(x1, y1, x2, y2);
    }
    public void paintSelectable(ScaledCanvas canvas, int i, int j, int k, int l, boolean flag) {
        if (flag) {
            canvas.setColor(13132288);
            canvas.fillRect(i + 2, j + 2, k - 3, k - 3);
        }
        canvas.setColor(3502080);
        canvas.drawRect(i, j, k, k);
    }
    public void paintBar(ScaledCanvas canvas, int i, int j, int k) {
        canvas.setColor(3847752);
        canvas.fillRect(i, j, 4, k);
    }
    public int[] getPalette() {
        return palette;
    }
    public void paintSplash(ScaledCanvas canvas) {
        canvas.setColor(8916494);
        canvas.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
        canvas.drawImage(frameImage, Game.screenWidth >> 1, Game.screenHeight >> 1, Anchor.CENTER);
    }
    public void paintFooter(ScaledCanvas canvas, boolean flag) {
        int c = !flag && Game.screenHeight <= 240 ? 15: 0;
        Font.titleFont.drawText(canvas, Effects.labels[0], Game.centerX, Game.centerY + 60 - c, 2);
        Font.titleFont.drawText(canvas, Effects.labels[1], Game.centerX, Game.centerY + 73 - c, 2);
    }
    public void paintIcon(ScaledCanvas canvas, int i, int j, int k, int l) {
        canvas.drawImage(arrowImage, i - 7, j, 0);
    }
    public int getMargin() {
        return 0;
    }
    public String getCardPath() {
        return "/vmg/card.on";
    }
    public void paintFrameBorder(ScaledCanvas canvas, int i, int j, int k, int l) {
        // Two nested white squares of 40 and 38 pixels form a 2-pixel border at (i, j); the size
        // is fixed rather than taken from k and l.
        canvas.setColor(colorWhite);

        canvas.drawRect(i, j, 40, 40);
        canvas.drawRect(i + 1, j + 1, 38, 38);
    }
    public String getUpdateUrl() {
        // The provider query value comes from GameMain.connectionMode, appended as the last
        // parameter.
        return "http://update.example?info=checkupdate&game=3&version=1.6.7&provider=" + GameMain.connectionMode;
    }
    public void onSelect(int i) {
    }
    /**
     * Layers an outline, a colorBorder fill and highlight strips, then six gold corner images over
     * the joins; the top and bottom edges split around a centre gap. With w = 200, (w - 36) / 2 =
     * 82, so the left part spans x + 18 to x + 68 and the right part starts at x + 132. That
     * leaves a 64-pixel gap centred on x + 100, where cornerGoldImages[4] and [5] sit.
     */
    public void paintHeaderBar(int x, int y, int w, int h, ScaledCanvas canvas) {
        canvas.setColor(9340251);
        canvas.drawRect(x + 18, y, (w - 36) / 2 - 32, h);
        canvas.drawRect(x + 18 + (w - 36) / 2 + 32, y,(w - 36) / 2 - 22, h);
        canvas.drawRect(x, y + 8, w, h - 17);
        canvas.setColor(colorBorder);
        canvas.fillRect(x + 18, y + 3, (w - 36) / 2 - 32, h - 4);
        canvas.fillRect(x + 18 + (w - 36) / 2 + 31, y + 3, (w - 38) / 2 - 22, h - 4);
        canvas.fillRect(x + 1, y + 6, w - 1, h - 11);
        canvas.setColor(14667919);
        canvas.fillRect(x + 18, y + 1, (w - 36) / 2 - 32, 2);
        canvas.fillRect(x + 18 + (w - 36) / 2 + 32, y + 1, (w - 36) / 2 - 12, 2);
        canvas.fillRect(x + 18, y + h - 2, (w - 36) / 2 - 31, 2);
        canvas.fillRect(x + 18 + (w - 36) / 2 + 32, y + h - 2, (w - 36) / 2 - 31, 2);
        canvas.fillRect(x + 1, y + 11, 2, h - 18);
        canvas.fillRect(x + w - 2, y + 11, 2, h - 18);
        canvas.drawImage(cornerGoldImages[0], x - 3, y - 2, ScaledCanvas.LEFT | ScaledCanvas.TOP);
        canvas.drawImage(cornerGoldImages[2], x + w + 3, y - 2, Anchor.TOP_RIGHT);
        canvas.drawImage(cornerGoldImages[1], x - 3, y + h + 3, Anchor.BOTTOM_LEFT);
        canvas.drawImage(cornerGoldImages[3], x + w + 4, y + h + 2, Anchor.BOTTOM_RIGHT);
        canvas.drawImage(cornerGoldImages[4], w / 2 + x, y , Anchor.TOP_CENTER);
        canvas.drawImage(cornerGoldImages[5], w / 2 + x, y + h + 1, Anchor.BOTTOM_CENTER);
    }
    /**
     * Two overlapping outlines and fills, one inset 6 pixels horizontally and one vertically, form
     * a shape with notched corners. A single 16 by 16 region of Game.cornerFrames[2] then caps all
     * four corners: drawn plain, mirrored horizontally, mirrored vertically and rotated 180
     * degrees.
     */
    public void paintFramedPanel(int x, int y, int w, int h, ScaledCanvas canvas) {
        canvas.setColor(13524492);
        canvas.drawRect(x + 6, y, w - 12, h);
        canvas.drawRect(x, y + 6, w, h - 12);
        canvas.drawRect(x + 7, y + 1, w - 14, h - 2);
        canvas.drawRect(x + 1, y + 7, w - 2, h - 14);
        canvas.setColor(14338484);
        canvas.fillRect(x + 8, y + 2, w - 16, h - 3);
        canvas.fillRect(x + 2, y + 8, w - 3, h - 14);
        canvas.drawImage(Game.cornerFrames[2], x, y, ScaledCanvas.LEFT | ScaledCanvas.TOP);
        canvas.drawRegion(Game.cornerFrames[2], 0, 0, 16, 16, Painter.TRANSFORM_FLIP_H, x + w + 1, y, Anchor.TOP_RIGHT);
        canvas.drawRegion(Game.cornerFrames[2], 0, 0, 16, 16, Painter.TRANSFORM_FLIP_V, x, y + h + 1, Anchor.BOTTOM_LEFT);
        canvas.drawRegion(Game.cornerFrames[2], 0, 0, 16, 16, Painter.TRANSFORM_ROTATE_180, x + w + 1, y + h + 1, Anchor.BOTTOM_RIGHT);
    }
    /**
     * The inner fill is inset 1 pixel, leaving a 1-pixel border in the first color.
     */
    public void paintBorderedBox(int i, int j, int k, int l, ScaledCanvas canvas) {
        canvas.setColor(6702080);
        canvas.fillRect(i, j, k, l);
        canvas.setColor(14338484);
        canvas.fillRect(i + 1, j + 1, k - 2, l - 2);
    }
    public void paintFramedPanelCopy(int i, int j, int k, int l, ScaledCanvas canvas) {
        paintFramedPanel(i, j, k, l, canvas);
    }
    public void paintFilledBox(int i, int j, int k, int l, ScaledCanvas canvas) {
        canvas.setColor(colorBorder);
        canvas.fillRect(i, j, k, l);
    }
    public void paintHighlightBox(int i, int j, int k, int l, ScaledCanvas canvas) {
        canvas.setColor(colorHighlight);
        canvas.fillRect(i, j, k, l);
    }
}
