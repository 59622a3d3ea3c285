/*
 * Sets up the game's text faces, all on one bundled font file, and adds bordered drawing and word
 * wrapping on top of TextRenderer's drawText and measureTextWidth. init() must run before any face
 * field is read, since each field is null until then.
 */
package app.sound;

import java.util.Vector;

import app.render.ScaledCanvas;

/**
 * A text face: a TextRenderer with a size and colour. The game's faces are static instances,
 * created by init() once the assets are reachable.
 */
public class Font extends TextRenderer {
    public static final String FONT_PATH = "font/DejaVuSans.ttf";

    public static Font regular, normal, selected, title, large, outlined, body, bodyAlternate,
            bodyFont, listFont, titleFont, textFont, smallFont, numberFont, numberOutlineFont,
            contentFont, descriptionFont, countFont, defaultTitle, firstKindTitle, secondKindTitle,
            thirdKindTitle, statusLine, metrics, painter, wrapper, renderer, defaultStyle, color,
            baseFont, accentFont, highlightFont, boldFont, borderFont, emphasisFont, labelFont,
            outlinedFont, shadowFont, shadowedFont;

    public Font(int size, int color) {
        super(FONT_PATH, size, color);
    }

    public static void init() {
        // Each chain assigns one shared instance, so every name in it has the same size and
        // colour; giving one of them its own look needs its own new Font.
        regular = metrics = wrapper = body = bodyFont = contentFont = descriptionFont
                = new Font(12, 0xFFFFFFFF);
        accentFont = highlightFont = new Font(12, 0xFFFFD040);
        title = titleFont = defaultTitle = emphasisFont = labelFont = new Font(14, 0xFFFFFFFF);
        // The faces drawn on the light panels.
        large = new Font(14, 0xFF302010);
        textFont = listFont = normal = new Font(12, 0xFF302010);
        selected = new Font(12, 0xFFC04000);
        firstKindTitle = new Font(13, 0xFF80FF80);
        secondKindTitle = new Font(13, 0xFF80C0FF);
        thirdKindTitle = new Font(13, 0xFFFF8080);
        bodyAlternate = statusLine = smallFont = renderer = new Font(11, 0xFFD0D0D0);
        numberFont = countFont = baseFont = boldFont = outlined = outlinedFont = shadowedFont = new Font(13, 0xFFFFFFFF);
        numberOutlineFont = borderFont = shadowFont = color = defaultStyle = painter = new Font(13, 0xFF000000);
    }

    /** Draws the text with the border face one unit around it first. */
    public void drawStringBordered(ScaledCanvas g, String text, int x, int y, int anchor, Font border) {
        // The eight neighbouring offsets, centre skipped, stamp the border face around the point
        // before the face itself is drawn over them at the centre.
        for (int dx = -1; dx <= 1; dx++)
            for (int dy = -1; dy <= 1; dy++)
                if (dx != 0 || dy != 0)
                    border.drawText(g, text, x + dx, y + dy, anchor);
        drawText(g, text, x, y, anchor);
    }

    /** Splits the text into lines no wider than width, at spaces and at '\n'. */
    public String[] wrap(String text, int width) {
        Vector lines = new Vector();
        // The -1 limit keeps trailing empty strings, so "a\n" gives two paragraphs; each
        // paragraph, even an empty one, adds at least one line.
        String[] paragraphs = text.split("\n", -1);
        for (int p = 0; p < paragraphs.length; p++) {
            String line = "";
            String[] words = paragraphs[p].split(" ");
            for (int i = 0; i < words.length; i++) {
                String next = line.length() == 0 ? words[i] : line + " " + words[i];
                // A word moves to a new line only when the line already holds text, so a single
                // word wider than width stays alone on an overlong line; words ab, cd, ef where
                // "ab cd ef" is too wide give "ab cd" and "ef".
                if (line.length() > 0 && measureTextWidth(next) > width) {
                    lines.addElement(line);
                    line = words[i];
                } else {
                    line = next;
                }
            }
            // Flushes the paragraph's last line, which the loop never adds.
            lines.addElement(line);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
