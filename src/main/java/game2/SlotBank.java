/*
 * Sizes the slot array by type (3, 17, 14 or 2 entries for types 0 to 3), each entry starting
 * null; any other type leaves slots null.
 */
package game2;

public class SlotBank {
    public int type;
    public Slot[] slots;
    public SlotBank(int type) {
        this.type = type;
        if (type == 0) {
            slots = new Slot[3];
        }
        if (type == 1) {
            slots = new Slot[17];
        }
        if (type == 2) {
            slots = new Slot[14];
        }
        if (type == 3) {
            slots = new Slot[2];
        }
    }
}
