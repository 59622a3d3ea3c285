package app.model;

import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.ListStore;
import game2.MessageHandler;
import game2.Strings;
import game3.Game;
import util.TimeFormat;

/**
 * Notification messages and the shared list they are kept in.
 */
public class Message implements MessageHandler {

	// shared message list
	public static ListStore messages = new ListStore("v Message");

    /**
     * addMessage keeps at most one entry per owner id; a new message with a matching id takes the
     * old one's place.
     */
    public int ownerId;		// messages with the same id replace each other

	// Message text
    public String label;
	public String lines[];	// message content, for plain messages
    
	public byte bodyFace;    // selects the body font
	public byte titleFace;    // selects the title font

	public int tag;
	public int flags;
    public int current;
    public int total;
    public String[] details;
	public int layout;   // selects the layout used by draw (0, 1 or 2)

	// Tracker storage
    private int elapsed;
    public long startTime;
    
    public static void addMessage(Message message, int place, boolean toTop) {
        int ownerId = message.ownerId;
        // replace an existing message with the same id
        for(int i=0; i<messages.size(); i++) {
            Message m = (Message)messages.elementAt(i);
            // The first match ends the scan, so finished messages after it are not dropped and the
            // size cap is not applied.
            if(ownerId == m.ownerId) {
                // remove existing message
                messages.removeElement(m);
                // Without toTop the replacement keeps the old position; with it the
                // replacement moves to index 0.
                if(!toTop)
                    messages.insertElementAt(message, i);
                else    // move it to the top
                    messages.insertElementAt(message, 0);
                return;
            }
            // drop finished messages (current reached total)
            if(m.total != 0 && m.current == m.total) {
                messages.removeElement(m);
                // the next message now sits at this index
                i--;
            }
        }

        // Only -1 appends at the bottom; every other place inserts at the top.
        if(place == -1)
            messages.addElement(message);    // place at the bottom of the list
        else
            messages.insertElementAt(message, 0);    // place at the top of the list
        
        // Keep at most 20 messages; remove the bottom one.
        if(messages.size() > 20) {
            // With the cap at 20, adding a 21st message evicts the last entry, which may be the
            // one just appended.
            messages.removeElementAt(messages.size()-1);
        }
    }
    
	@Override
	public void onMessage(int id, Object param) {
	}

	/**
	 * Draws the message at the given position
	 */
	public void draw(ScaledCanvas g, int x, int y) {
		Font f = Font.defaultTitle;
		if (titleFace == 0)
			f = Font.firstKindTitle;
		else if (titleFace == 1)
			f = Font.secondKindTitle;
		else if (titleFace == 2)
			f = Font.thirdKindTitle;
		// Plain messages show only the first line, with "..." appended when more lines follow.
		if (layout == 0) {
			f.drawText(g, label, x + 3, y + 1, 0);
			if (bodyFace == 0)
				Font.body.drawText(g, lines[0] + (lines.length > 1 ? "..." : ""), x + 3, y + 11, 0);
			else
				Font.bodyAlternate.drawText(g, lines[0] + (lines.length > 1 ? "..." : ""), x + 3, y + 11, 0);
            
			// Alignment flag 1 anchors the elapsed time to the right edge, three pixels in from
			// the screen width.
			Font.body.drawText(g, TimeFormat.format(elapsed) + " " + Strings.timeSuffix, Game.screenWidth + x - 3, y + 1, 1);
		}
		if (layout == 1) {
			f.drawText(g, label + " (" + current + "/" + total + ")", x + 3, y + 1, 0);
			Font.statusLine.drawText(g, Strings.timePrefix + " " + TimeFormat.format(elapsed) + " " + Strings.timeSuffix, x + 3, y + 11, 0);
		}
		if (layout == 2) {
			f.drawText(g, label, x + 3, y + 1, 0);
			Font.statusLine.drawText(g, Strings.notice, x + 3, y + 11, 0);
		}
	}

	/**
	 * Used to update displayed time on tracker messages
	 */
	public void updateElapsed() {
		// A start time of zero means no tracker, so elapsed keeps its value; startTime is in
		// seconds, e.g. now 1000 s minus start 940 s gives 60.
		if (startTime != 0)
			elapsed = (int)((System.currentTimeMillis() / 1000 - startTime));
	}
}
