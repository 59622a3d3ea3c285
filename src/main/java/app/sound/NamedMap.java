package app.sound;

import java.util.Hashtable;

/**
 * The game's table: a Hashtable with a name for the log.
 */
public class NamedMap extends Hashtable {
    /**
     * Only a label; it plays no part in the table's keys or values.
     */
    public String name;

    public NamedMap(String name) {
        this.name = name;
    }
}
