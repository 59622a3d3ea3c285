package app.sound;

import java.util.Vector;

/**
 * The game's list: a Vector with a name for the log.
 */
public class ListStore extends Vector {
    /**
     * Only a label; it plays no part in the list's contents or in equals().
     */
    public String name;

    public ListStore(String name) {
        this.name = name;
    }

    public ListStore() {
        this("");
    }
}
