/*
 * Points at one entry of a ChunkIndex and returns that entry's checksum; table and index must be
 * set before reading it.
 */
package game2;

import game.entity.Fighter;
import game.entity.Unit;

public class Cursor {
    public int index;
    public Unit source;
    public Fighter pointer;
    public ChunkIndex table;
    public boolean active;

    public int getEntryValue() {
        return table.entries[index].checksum;
    }
}
