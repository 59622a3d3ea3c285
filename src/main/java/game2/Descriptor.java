/*
 * A plain record of a kind byte, a flags byte, a size and a label, with no behaviour.
 */
package game2;

public class Descriptor {
    public byte kind;
    public byte flags;
    public int size;
    public String label;
}
