package game2;

/**
 * One entry of a ChunkIndex, holding the offset, length and checksum fields.
 */
public class IndexEntry {
    public int offset;
    public int length;
    public int checksum;
    // The frame drawn for this entry and its offset.
    public short frameId;
    public int offsetX, offsetY;
}
