/*
 * Builds a header from a kind byte, a count, a duration in milliseconds and flags, taking its
 * descriptor from a shared static table.
 */
package game2;

public class ChunkHeader {
    public static Descriptor[] descriptors;
    public static final byte KindFirst = 0;
    public static final byte KindSecond = 1;
    public Descriptor descriptor;
    public int count;
    public int durationSeconds;
    public short flags;

    public ChunkHeader(byte kind, int count, int durationMs, short flags) {
        descriptor = descriptors[kind];
        this.count = count;
        // Integer division truncates toward zero, so 2999 ms becomes 2 and -1500 becomes -1.
        durationSeconds = durationMs / 1000;
        this.flags = flags;
    }
}
