/*
 * Holds the display data for one item. Its description and content text are split into lines when
 * the object is built, so the stored arrays can be drawn without wrapping again.
 */
package game2;

import app.sound.Font;
import game.entity.Labels;

public class ItemInfo {
    public int price;
    public short itemId;
    public int type;
    public String[] descLines;
    public String[] contentLines;
    public String[] options;
    public short[] iconIds;
    public short level;
    public String[] actions;

    /**
     * Wrapping uses Labels.panelWidth as it is at construction, so a later width change does not
     * re-wrap this object. options, iconIds and actions keep the caller's arrays, so the caller's
     * later edits show through.
     */
    public ItemInfo(short itemId, byte type, String desc, String content, String[] options, short[] iconIds, short level, String[] actions) {
        this.itemId = itemId;
        this.type = type;
        // wrap both texts to the panel width minus a 20px margin
        this.descLines = Font.descriptionFont.wrap(desc, Labels.panelWidth - 20);
        this.contentLines = Font.contentFont.wrap(content, Labels.panelWidth - 20);
        this.options = options;
        this.iconIds = iconIds;
        this.level = level;
        this.actions = actions;
    }
}
