/*
 * Keeps a minutes-and-seconds countdown that sits in one of two shared vectors,
 * Fighter.pendingList or Config.activeList, and draws itself either as an icon with a short time
 * or as a labelled line. The static lookups find a timer by id in either list. start or reset
 * splits a number of seconds into minutes and seconds, and repeated tick calls then count down.
 * The active flag decides which list tick removes an expired timer from, and a timer started with
 * -1 seconds is marked permanent, so tick never drops it from activeList and drawWithLabel shows
 * no time for it.
 */
package game2;

import app.render.ScaledCanvas;
import app.sound.Font;
import app.sound.Graphics;
import game.entity.Anchor;
import game.entity.Config;
import game.entity.Fighter;

public class CountdownTimer {

    public int minutes;
    public int seconds = 0;
    /**
     * Time read at the latest tick call; tick itself only compares against lastTick.
     */
    long now;
    /**
     * Time at which the last second was counted off; tick waits until 1000 ms have passed since
     * it.
     */
    long lastTick;
    /**
     * Matched by the id lookups and passed to Graphics.drawFrame as the frame to draw.
     */
    public short id;
    String label;
    boolean permanent;
    /**
     * Chooses which list tick removes this timer from once it expires.
     */
    boolean active;
    public CountdownTimer() {
    }

    /**
     * Splits the total into minutes and seconds, for example 125 gives minutes 2 and seconds 5.
     * active stays false, so tick later removes this timer from pendingList.
     */
    public CountdownTimer(short id, int initialSeconds) {
        this.id = id;
        minutes = initialSeconds / 60;
        seconds = initialSeconds % 60;
        now = lastTick = System.currentTimeMillis();
    }

    /**
     * Searches Fighter.pendingList, while hasActiveId searches Config.activeList; both return
     * the first id match.
     */
    public static boolean hasPendingId(int id) {
        boolean found = false;
        for (int i = 0; i < Fighter.pendingList.size(); i++) {
            CountdownTimer timer = (CountdownTimer) Fighter.pendingList.elementAt(i);
            if (timer.id == id) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static boolean hasActiveId(int id) {

        boolean found = false;
        for (int i = 0; i < Config.activeList.size(); i++) {
            CountdownTimer timer = (CountdownTimer) Config.activeList.elementAt(i);

            if (timer.id == id) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Returns the first timer in pendingList whose id matches, or null if none does.
     */
    public static CountdownTimer findPending(int id) {

        CountdownTimer result = null;
        for (int i = 0; i < Fighter.pendingList.size(); i++) {
            CountdownTimer timer = (CountdownTimer) Fighter.pendingList.elementAt(i);

            if (timer.id == id) {
                result = timer;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the first timer in activeList whose id matches, or null if none does.
     */
    public static CountdownTimer findActive(int id) {

        CountdownTimer result = null;
        for (int i = 0; i < Config.activeList.size(); i++) {
            CountdownTimer timer = (CountdownTimer) Config.activeList.elementAt(i);
            if (timer.id == id) {
                result = timer;
                break;
            }
        }
        return result;
    }

    /**
     * A seconds value of -1 marks the timer permanent and, through Java division and remainder,
     * leaves minutes 0 and seconds -1. Any other value is split as in the constructor, for example
     * 90 gives 1 and 30.
     */
    public void start(byte id, String label, int seconds) 
    {
        if (seconds == -1) 
        {
            permanent = true;
        } else {
            permanent = false;
        }
        active = true;
        minutes = seconds / 60;
        this.seconds = seconds % 60;
        this.id = id;
        lastTick = System.currentTimeMillis();
        now = lastTick;
        this.label = label;
        System.out.println("tex= " + label + " time= " + seconds + " second= " + this.seconds);
    }

    /**
     * Restarts the countdown and sets active, but keeps the current id, label and permanent flag.
     */
    public void reset(int seconds, boolean active) {
        minutes = seconds / 60;
        this.seconds = seconds % 60;
        now = lastTick = System.currentTimeMillis();
        this.active = active;
    }

    /**
     * Shows whole minutes such as 3', or seconds such as 45s once minutes is 0, drawn 15 pixels
     * below the icon.
     */
    public void draw(ScaledCanvas g, int x, int y) {
        Graphics.drawFrame(g, this.id, x, y, 0, Anchor.CENTER);
        String text = new StringBuilder(String.valueOf(minutes)).append("'").toString();
        if (minutes == 0) {
            text = new StringBuilder(String.valueOf(seconds)).append("s").toString();
        }
        Font.renderer.drawStringBordered(g, text, x, y + 15, 2, Font.defaultStyle);
    }

    /**
     * Draws the label followed by a space and the time. A negative minute count or a permanent
     * timer blanks the time but still draws the label.
     */
    public void drawWithLabel(ScaledCanvas g, int x, int y) {
        String displayTime = new StringBuilder(String.valueOf(minutes)).append("'").toString();
        if (minutes < 1) {
            displayTime = new StringBuilder(String.valueOf(seconds)).append("s").toString();
        }
        if (this.minutes < 0) {
            displayTime = "";
        }
        if (permanent) {
            displayTime = "";
        }

        Font.renderer.drawStringBordered(g, new StringBuilder(String.valueOf(label)).append(" ").append(displayTime).toString(), x, y, 0, Font.defaultStyle);
    }

    /**
     * Counts down at most one second per call, so calls spaced more than a second apart lose time.
     * When seconds drops to 0 or below it gains 60 and takes a minute; the timer is removed once
     * minutes goes below 0, from pendingList if inactive or from activeList if active and not
     * permanent.
     */
    public void tick() {
        now = System.currentTimeMillis();
        if (now - lastTick >= 1000) {
            lastTick = System.currentTimeMillis();
            seconds--;
            // The wrap happens when seconds reaches 0 rather than below it; for example 1 minute 1
            // second becomes 0 minutes 60 seconds on the next tick.
            if (seconds <= 0) {
                seconds += 60;
                minutes--;
            }
        }
        // These removal checks run on every call, not only when a second has just been counted.
        if (this.minutes < 0 && !active) {
            Fighter.pendingList.removeElement(this);
        }
        if (this.minutes < 0 && active && !permanent) {
            Config.activeList.removeElement(this);
        }
    }
}
