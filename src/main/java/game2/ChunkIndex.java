/*
 * Holds a count and an array of index entries as two separate public fields.
 */
package game2;

public class ChunkIndex {
    public int count;
    public IndexEntry[] entries;
}
