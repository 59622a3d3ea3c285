/*
 * Holds one concrete item built on a shared ItemTemplate, with its own counters, flags, options
 * and display data. Labels come from Strings, kind checks compare the fixed category numbers, slot
 * counts follow the template tier, and availability is computed by Game.availabilityChecker.
 * drawEnchantTrails animates up to four dot trails around the item's cell, using iconOffsetX and
 * iconOffsetY to turn a frame count into a point on a square border, with colours from statTable
 * and dot sizes from statScale. copy, also reached through clone, builds a new instance that
 * shares the template and the option definitions but gets new ItemOption objects.
 */
package game2;

import app.graphics.ImageBitmap;
import app.render.ScaledCanvas;
import app.sound.ListStore;
import game.entity.Config;
import game3.Game;

public class ItemInstance {
    /**
     * these function are used to clone the item
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns copy() instead of calling super.clone(), so it never throws. Fields that copy
        // does not set, such as weight, locked, optionArray, icon and the name texts, start at
        // their defaults in the clone.
        return copy();
    }
    /**
     * Type codes compared against template.type; isEquippable accepts TYPE_MISC alongside types 0
     * to 5.
     */
    public static final byte TYPE_HEAD = 13;
    public static final byte TYPE_BODY = 14;
    public static final byte TYPE_LEGS = 15;
    public static final byte TYPE_FEET = 16;
    public static final byte TYPE_HANDS = 17;
    public static final byte TYPE_SHIELD = 18;
    public static final byte TYPE_WEAPON = 19;
    public static final byte TYPE_BOW = 20;
    public static final byte TYPE_STAFF = 21;
    public static final byte TYPE_RING = 22;
    public static final byte TYPE_AMULET = 23;
    public static final byte TYPE_CHARM = 24;
    public static final byte TYPE_CAPE = 25;
    public static final byte TYPE_BELT = 26;
    public static final byte TYPE_ARMOR = 27;
    public static final byte TYPE_CONSUMABLE = 28;
    public static final byte TYPE_SCROLL = 29;
    public static final byte TYPE_UNUSED = 30;
    public static final byte TYPE_TOOL = 31;
    public static final byte TYPE_MISC = 32;
    public static final byte TYPE_QUEST = 33;
    public static final int STATE_IDLE = 0;
    public static final int STATE_LIMIT = 6;
    public static final int STATE_OFF = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_TWELVE = 12;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_EIGHT = 8;
    public static final int STATE_NINE = 9;
    public static final int STATE_TEN = 10;
    public static final int STATE_ELEVEN = 11;
    public static final byte CLASS_TWO = 2;
    public static final byte CLASS_THREE = 3;
    public static final byte CLASS_FOUR = 4;
    public static final byte CLASS_FIVE = 5;
    public static final byte CLASS_SIX = 6;
    public static final byte CLASS_SEVEN = 7;
    public static final byte CLASS_EIGHT = 8;
    public static final byte CLASS_NINE = 9;
    public static final byte CLASS_TEN = 10;
    public static final byte CLASS_ELEVEN = 11;
    public static final byte CLASS_TWELVE = 12;
    public ItemTemplate template;  // base ItemTemplate definition for this item
    public int weight;
    public int rarity;
    public boolean genderFlag;
    public boolean locked;
    public int charges;
    public int uses;
    public int quality;
    public int category;
    public long expiresAt;
    public boolean identified;
    public boolean bound;
    public int requiredLevel;

    // vertical offset of a point running around the border of a square of side (cellSize - 2)
    private int iconOffsetY(int v) {
        int num = Config.cellSize - 2;
        // floorMod keeps phase in the range 0 to 4*num even for negative inputs, which occur
        // because the trails pass the frame count minus offsets. Config.cellSize must exceed 2,
        // otherwise the modulus is zero and floorMod throws ArithmeticException.
        int phase = Math.floorMod(v, 4 * num);
        if (0 <= phase && phase < num) {
            return 0;
        }
        if (num <= phase && phase < num * 2) {
            return phase % num;
        }
        if (num * 2 <= phase && phase < num * 3) {
            // With cellSize 10, num is 8 and the perimeter is 32. v 20 lands in the third quarter,
            // so Y is 8 on the bottom edge and iconOffsetX gives 8 - 4 = 4. v -3 becomes phase 29,
            // giving Y = 8 - 5 = 3 with X 0.
            return num;
        } else {
            return num - phase % num;
        }
    }

    /**
     * Scanned by hasOption, where null entries are skipped; copy does not carry it over.
     */
    public ItemOption optionArray[];
    public int durability;
    public int enchantment;
    public int stackCount;
    public int equipSlot;
    /**
     * Copied entry by entry in copy, so the copy's list is separate but its definitions are
     * shared.
     */
    public ListStore optionList;
    public int maxDurability;
    public int sellPrice;
    public ImageBitmap icon;
    public int level;
    public ItemCallback onConsume;
    public String nameText;
    public String descText;
    public int availability;
    public byte tier;
    public byte slot = -1;
    int baseStats[];
    int statTable[][];
    int statScale[];

    public void updateAvailable() {
        // Replaces availability with whatever the shared checker computes for this instance.
        availability = Game.availabilityChecker.computeAvailability(this);
    }

    /**
     * Returns null when both counts are zero or below. Otherwise it shows each positive count with
     * its suffix, for example charges 3 and uses 2 give "3" + chargesSuffix + "/2" + usesSuffix.
     */
    public String getChargeLabel() {
        String text = "";
        if (charges <= 0 && uses <= 0) {
            text = null;
        } else if (charges > 0 && uses <= 0) {
            text = new StringBuilder(String.valueOf(charges)).append(Strings.chargesSuffix).toString();
        } else if (uses > 0 && charges <= 0) {
            text = new StringBuilder(String.valueOf(uses)).append(Strings.usesSuffix).toString();
        } else if (charges > 0 && uses > 0) {
            text = new StringBuilder(String.valueOf(charges)).append(Strings.chargesSuffix).append("/").append(uses).append(Strings.usesSuffix).toString();
        }
        return text;
    }

    // draws colored dot trails circling the item cell; more trails for higher enchantment
    public void drawEnchantTrails(int centerX, int centerY, int enchantment, ScaledCanvas canvas) {
        // Uses the same side length as iconOffsetX and iconOffsetY, so subtracting half of it
        // centres the moving square on (centerX, centerY).
        int spriteSize = Config.cellSize - 2;
        // Picks the statTable row from the enchantment, for example 9 gives row 2, 14 gives row 3
        // and 15 or more gives row 4.
        int colorSet = 0;
        if (enchantment < 4) {
            colorSet = 0;
        } else if (enchantment < 8) {
            colorSet = 1;
        } else if (enchantment < 12) {
            colorSet = 2;
        } else if (enchantment <= 14) {
            colorSet = 3;
        } else {
            colorSet = 4;
        }

        // The first trail is always drawn. Dot i sits 4 border steps behind dot i-1, and each dot
        // is a square of side statScale[i], because 2 * s / 2 evaluates to s. That makes the
        // leading dot 2 pixels and the rest 1.
        for (int i = 0; i < statScale.length; i++) {
            int posX = centerX - spriteSize / 2 + iconOffsetX(Game.frameCount * 1 - i * 4);
            int posY = centerY - spriteSize / 2 + iconOffsetY(Game.frameCount * 1 - i * 4);
            canvas.setColor(statTable[colorSet][i]);
            canvas.fillRect(posX - statScale[i] / 2, posY - statScale[i] / 2, 2 * statScale[i] / 2, 2 * statScale[i] / 2);
        }

        // For 4 or 8, a second trail runs half a perimeter (2 * spriteSize) behind the first. It
        // uses the previous colour row, which is row 0 for 4 and row 1 for 8, so the index never
        // goes below 0.
        if (enchantment == 4 || enchantment == 8) {
            for (int i = 0; i < statScale.length; i++) {
                int posX = centerX - spriteSize / 2 + iconOffsetX((Game.frameCount - spriteSize * 2) * 1 - i * 4);
                int posY = centerY - spriteSize / 2 + iconOffsetY((Game.frameCount - spriteSize * 2) * 1 - i * 4);
                canvas.setColor(statTable[colorSet - 1][i]);
                canvas.fillRect((posX - statScale[i] / 2), posY - statScale[i] / 2, 2 * statScale[i] / 2, 2 * statScale[i] / 2);
            }

        }
        // For every value except 1, 4 and 8, including 0, a trail runs half a perimeter behind in
        // the current colour. Together with the blocks below, 2 draws two trails, 3 draws three
        // and 7 or 0 draw four.
        if ((enchantment != 1) && (enchantment != 4) && (enchantment != 8)) {
            for (int i = 0; i < statScale.length; i++) {
                int posX = centerX - spriteSize / 2 + iconOffsetX((Game.frameCount - spriteSize * 2) * 1 - i * 4);
                int posY = centerY - spriteSize / 2 + iconOffsetY((Game.frameCount - spriteSize * 2) * 1 - i * 4);
                canvas.setColor(statTable[colorSet][i]);
                canvas.fillRect(posX - statScale[i] / 2, posY - statScale[i] / 2, 2 * statScale[i] / 2, 2 * statScale[i] / 2);

            }
        }
        // This trail runs a quarter perimeter behind the first.
        if ((((enchantment != 1) && (enchantment != 4))) && (((enchantment != 8) && (enchantment != 12)
                && (enchantment != 2) && (enchantment != 5) && (enchantment != 9)))) {
            for (int i = 0; i < statScale.length; i++) {
                int posX = centerX - spriteSize / 2 + iconOffsetX((Game.frameCount - spriteSize) * 1 - i * 4);
                int posY = centerY - spriteSize / 2 + iconOffsetY((Game.frameCount - spriteSize) * 1 - i * 4);
                canvas.setColor(statTable[colorSet][i]);
                canvas.fillRect(posX - statScale[i] / 2, posY - statScale[i] / 2, 2 * statScale[i] / 2, 2 * statScale[i] / 2);
            }

        }
        // This trail runs three quarters of a perimeter behind, which completes four trails spaced
        // a quarter apart.
        if ((((((enchantment != 1) && (enchantment != 4)) && (enchantment != 8)) && (enchantment != 12))
                && (enchantment != 2) && (enchantment != 5)) && (enchantment != 9) && (enchantment != 13)
                && (enchantment != 3) && (enchantment != 6) && (enchantment != 10) && (enchantment != 15)) {

            for (int i = 0; i < statScale.length; i++) {
                int posX = centerX - spriteSize / 2 + iconOffsetX((Game.frameCount - spriteSize * 3) * 1 - i * 4);
                int posY = centerY - spriteSize / 2 + iconOffsetY((Game.frameCount - spriteSize * 3) * 1 - i * 4);
                canvas.setColor(statTable[colorSet][i]);
                canvas.fillRect(posX - statScale[i] / 2, posY - statScale[i] / 2, 2 * statScale[i] / 2, 2 * statScale[i] / 2);

            }
        }
    }

    // horizontal offset of a point running around the border of a square of side (cellSize - 2)
    private int iconOffsetX(int v) {
        int num = Config.cellSize - 2;
        int phase = Math.floorMod(v, 4 * num);
        if (0 <= phase && phase < num) {
            return phase % num;
        }
        if (num <= phase && phase < num * 2) {
            return num;
        }
        if (num * 2 <= phase && phase < num * 3) {
            return num - phase % num;
        } else {
            return 0;
        }
    }

    /**
     * Returns true at the first non-null option whose definition category equals the argument.
     * optionArray must be non-null.
     */
    public boolean hasOption(int category) {
        boolean found = false;
        for (int i = 0; i < optionArray.length; i++) {
            ItemOption option = optionArray[i];
            if (option != null && option.definition.category == category) {
                found = true;
                break;
            }
        }
        return found;
    }

    public ItemInstance copy() {
        ItemInstance ii = new ItemInstance();
        ii.template = template;
        if (optionList != null) {
            // Builds new ItemOption objects holding the same definition and level, so changing a
            // copied option's level leaves the original alone.
            ii.optionList = new ListStore("item.options");
            for (int i = 0; i < optionList.size(); i++) {
                ItemOption option = new ItemOption();
                option.definition = ((ItemOption) optionList.elementAt(i)).definition;
                option.level =((ItemOption) optionList.elementAt(i)).level;
                ii.optionList.addElement(option);
            }
        }

        ii.level = level;
        ii.requiredLevel = requiredLevel;
        ii.durability = durability;
        ii.maxDurability = maxDurability;
        ii.genderFlag = genderFlag;
        ii.enchantment = enchantment;
        ii.equipSlot = equipSlot;
        ii.charges = charges;
        ii.stackCount = stackCount;
        ii.uses = uses;
        ii.rarity = rarity;
        ii.quality = quality;
        ii.category = category;
        ii.bound = bound;
        return ii;
    }

    /**
     * Reads template.type, so template must be set.
     */
    public boolean isEquippable() {
        return (template.type >= 0 && template.type < 6)
                || template.type == ItemInstance.TYPE_MISC;
    }

    /**
     * Each instance builds its own baseStats, statTable and statScale. drawEnchantTrails indexes
     * statTable[row][i] for i below statScale.length, so every statTable row needs at least as
     * many entries as statScale.
     */
    public ItemInstance() {
        // Entries 4 to 17 get fixed values, and entries 0 to 3 stay 0.
        baseStats = new int[18];
        baseStats[4] = 600841;
        baseStats[5] = 600841;
        baseStats[6] = 667658;
        baseStats[7] = 667658;
        baseStats[8] = 3346944;
        baseStats[9] = 3346688;
        baseStats[10] = 4199680;
        baseStats[11] = 5052928;
        baseStats[12] = 3276851;
        baseStats[13] = 3932211;
        baseStats[14] = 4587571;
        baseStats[15] = 5046280;
        baseStats[16] = 6684682;
        baseStats[17] = 3359744;
        // Five colour rows, chosen by colorSet 0 to 4, each holding six entries to match the six
        // statScale sizes.
        statTable = new int[][]{{18687, 16869, 15052, 13235, 11161, 9344},
        {45824, 39168, 32768, 26112, 19712, 13056},
        {16744192, 15037184, 13395456, 11753728, 10046464, 8404992},
        {13500671, 12058853, 10682572, 9371827, 7995545, 6684800},
        {16711705, 15007767, 13369364, 11730962, 10027023, 8388621}};
        statScale = new int[]{2, 1, 1, 1, 1, 1};
    }

    public String getGenderLabel() {
        if (genderFlag) {
            return Strings.genderLabelSet;
        } else {
            return Strings.genderLabelUnset;
        }
    }

    public String getSubtypeLabel() {
        // A template with tier 10 or more and type below 10 gets the unequipped label only while
        // equipSlot is 0, and null otherwise. All other templates get the generic label.
        if (template.tier >= 10 && template.type < 10) {
            if (equipSlot == 0) {
                return Strings.subtypeLabelUnequipped;
            }
        } else {
            return Strings.subtypeLabelGeneric;
        }
        return null;
    }

    public boolean isTwoHanded() {
        return category == 5
                || category == 3
                || category == 4;
    }

    public boolean isSpecial() {
        return isMagicKind() || isShield() || isStaff() || isRing();
    }

    public boolean isMagicKind() {
        return category == 20
                || category == 21
                || category == 22
                || category == 23
                || category == 24
                || category == 25
                || category == 26
                || category == 27
                || category == 28
                || category == 29
                || category == 16
                || category == 17
                || category == 18
                || category == 19
                || category == 2
                || category == 6
                || category == 8;
    }

    public boolean isCharm() {
        return category == 7
                || category == 9;
    }

    public boolean isShield() {
        return category == 14;
    }

    public boolean isStaff() {
        return category == 15;
    }

    public boolean isRing() {
        return category == 32;
    }

    public boolean meetsSlotRequirement() {
        // True only when equipSlot equals the tier-based count, for example 8 for a tier-25
        // template.
        return getSlotCount() == equipSlot;
    }

    public int getSlotCount() {
        // Tier 0 or below, as well as 60 and above, falls through to 16; for example tier 45 gives
        // 12.
        if (template.tier >= 1 && template.tier < 20) {
            return 4;
        } else if (template.tier >= 20 && template.tier < 40) {
            return 8;
        } else if (template.tier >= 40 && template.tier < 50) {
            return 12;
        } else if (template.tier >= 50 && template.tier < 60) {
            return 14;
        } else {
            return 16;
        }
    }
}
