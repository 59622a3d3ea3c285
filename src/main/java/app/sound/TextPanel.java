package app.sound;

import app.render.ScaledCanvas;
import game2.Command;
import game2.MenuActionHandler;
import game2.Strings;
import game3.Game;

/**
 * A one-line text field: typed keys go into it while it has the focus, its command (Clear)
 * deletes the last character, and it draws its text, or its hint while empty, in a box.
 */
public class TextPanel implements MenuActionHandler {
    public int x, y, width = 120, height = 22;
    public String text = "";
    public String hint = "";
    public boolean focused;
    // Set while the on-screen keyboard of a text field shows.
    public static boolean visible;
    public int mode;
    public int cursor;
    public Command command;
    int blink;

    public TextPanel() {
        command = new Command(Strings.clear, this, 1, null);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // Moves the cursor to the end, so it is never past the new text.
        cursor = text.length();
    }

    public void setCursor(int position) {
        // Clamped to 0..text.length(), so the substring calls never go out of range.
        cursor = Math.max(0, Math.min(position, text.length()));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void activate() {
        focused = true;
    }

    /**
     * While the field has the focus, or is the current screen's input, a printable character is
     * inserted at the cursor and -8 (clear) deletes the one before it.
     */
    public void keyPressed(int keyCode) {
        if (!focused && !(Game.currentScreen instanceof Metrics && ((Metrics) Game.currentScreen).activeInput == this))
            return;
        if (keyCode == -8) {
            deleteChar();
        } else if (keyCode >= 32) {
            text = text.substring(0, cursor) + (char) keyCode + text.substring(cursor);
            cursor++;
        }
    }

    void deleteChar() {
        if (cursor > 0) {
            // At the start of the text nothing is deleted.
            text = text.substring(0, cursor - 1) + text.substring(cursor);
            cursor--;
        }
    }

    @Override
    public void onMessage(int id, Object data) {
        // Every message, whatever its id, deletes one character.
        deleteChar();
    }

    public void update() {
        blink++;
    }

    public void paint(ScaledCanvas g) {
        g.setColor(focused ? 0xFFFFFFFF : 0xFFD8D8D8);
        g.fillRect(x, y, width, height);
        g.setColor(focused ? 0xFFFFA000 : 0xFF606060);
        g.drawRect(x, y, width, height);
        boolean empty = text.length() == 0;
        // The text is centred in the box, then raised 4 pixels.
        int top = y + (height - Font.color.getTextHeight()) / 2 - 4;
        Font.color.drawText(g, empty ? hint : text, x + 4, top, 0);
        // The cursor shows for 5 of every 10 updates: with blink at 0-4 it is on, at 5-9 off.
        if (focused && blink % 10 < 5) {
            // Placed after the text before the cursor, measured in the same face as it is drawn.
            int cx = x + 4 + Font.color.measureTextWidth(text.substring(0, cursor));
            g.setColor(0xFF000000);
            g.fillRect(cx, y + 4, 1, height - 8);
        }
    }
}
