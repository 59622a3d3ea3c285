/*
 * Plain holder for one item's stats and texts, set once by the constructor and read afterwards
 * through public fields.
 */
package game2;

public class ItemDef {
    public static final byte TYPE_NORMAL = 0;
    public static final byte TYPE_SPECIAL = 1;
    public int power;
    public short cost;
    public int kind;
    public String name;
    public String description;
    public int rarity;
    public int slot;

    /**
     * Arguments come kind first, then power and cost. The byte and short values widen into int
     * fields, except cost, which stays a short.
     */
    public ItemDef(byte kind, short power, short cost, String name, String description, byte rarity, byte slot) {
        this.power = power;
        this.cost = cost;
        this.kind = kind;
        this.name = name;
        this.description = description;
        this.rarity = rarity;
        this.slot = slot;
    }
}
