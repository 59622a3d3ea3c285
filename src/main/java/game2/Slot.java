package game2;

public class Slot {
    /**
     * Each slot holds an item code with a byte-sized level and quantity, so level and quantity
     * range from -128 to 127.
     */
    public short itemCode;
    public byte level;
    public byte quantity;
    // The frame drawn for this slot and its offset.
    public short frameId;
    public int offsetX, offsetY;
}
