package app.sound;

import game.entity.MenuScreen;
import game2.Command;
import game3.Game;

/**
 * Base of the full screens: the soft-key bar's size and touch, and the text field that takes the
 * typed keys.
 */
public abstract class Metrics extends MenuScreen {
    public static int barHeight = 24;
    public static int lineHeight = 20;
    // The soft-key slot drawn as active: 0 left, 1 centre, 2 right, -1 none.
    public static int activeSide = -1;
    public static int touchIndex = -1;
    public TextPanel activeInput;

    /** Each frame the field that takes the typed keys blinks its cursor. */
    public void update() {
        if (activeInput != null)
            activeInput.update();
    }

    /**
     * A tap on the command: on its own rectangle when it was placed, else on the soft-key slot the
     * current screen shows it in.
     */
    public static boolean isTouched(Command c) {
        if (c == null || !Game.pointerPressed)
            return false;
        // A command at a position other than 0,0 is tested on its own rectangle. One placed
        // exactly at 0,0 falls back to the soft-key slot.
        if (c.x != 0 || c.y != 0)
            return Game.isPointerIn(c.x, c.y, c.width, c.height);
        MenuScreen s = Game.currentScreen;
        if (s == null)
            return false;
        int slot = c == s.leftCommand ? 0 : c == s.centerCommand ? 1 : c == s.rightCommand ? 2 : -1;
        if (slot < 0)
            return false;
        // Slots are 71 wide: left at 0, centre at centerX - 35, right ending at the screen edge.
        int x = slot == 0 ? 0 : slot == 1 ? Game.centerX - 35 : Game.screenWidth - 71;
        // The row one pixel above the bar counts too.
        if (!Game.isPointerIn(x, Game.screenHeight - barHeight - 1, 71, barHeight + 1))
            return false;
        // Records the tapped slot; a miss leaves the last value as it was.
        touchIndex = slot;
        return true;
    }
}
