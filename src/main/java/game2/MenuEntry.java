/*
 * Mutable holder of a count, a title and text lines, set field by field.
 */
package game2;

public class MenuEntry {
    public short count;
    public String title;
    public String[] lines;
}
