/*
 * Declares the painting contract a concrete screen renderer must fill in. Its methods draw
 * backgrounds, icons, frames, labelled rows, toggles, menus, flagged items, status bars, markers,
 * overlays, headers, footers and a cursor onto a Painter. It also has queries for layout, count,
 * name and tag. Only getFaqUrl has a body here.
 */
package game2;

import app.graphics.Painter;

public abstract class ScreenRenderer {

    public abstract void init();
    public abstract void setState(int state);
    public abstract void paintBackground(Painter g);
    public abstract void paintIcon(Painter g, int id);
    public abstract void paintAt(Painter g, int x, int y);
    public abstract void paintFrame(Painter g, int x, int y, int w);
    public abstract void paintRect(Painter g, int x, int y, int w, int h);
    public abstract void paintLabels(Painter g, int x, int y, int w, int h, String side1, String side2, String mid);
    public abstract void paintToggle(Painter g, int x, int y, int w, int h, boolean val);
    public abstract void paintMenu(Painter g, int x, int y, int w, int h, String[] items);
    public abstract void paintFlagged(Painter g, int x, int y, boolean ok, boolean flagged);
    public abstract void paintFlaggedFrame(Painter g, int x, int y, boolean ok, boolean flagged, int w, int h);
    public abstract void paintTriple(Painter g, GameMenu left, GameMenu mid, GameMenu right);
    public abstract void paintText(Painter g, String text);
    public abstract void paintTextLines(Painter g, String side1, String side2, String mid);
    public abstract void paintFlag(Painter g, boolean flag);
    public abstract void paintStatus(Painter g, boolean ok, int x, int y, int w, int h, int p, int c, String text);
    public abstract void clearCanvas(Painter g);
    public abstract void paintHighlight(Painter g, int idx);
    public abstract void paintMarker(Painter g, int x, int y, int w);
    public abstract void paintMarkerBox(Painter g, int x, int y, int w, int h);
    public abstract void paintMarkerToggle(Painter g, int x, int y, int w, int h, boolean val);
    public abstract int[] getLayout();
    public abstract int getCount();
    public abstract void drawOverlay(Painter g);
    public abstract void drawOverlayAt(Painter g, int x, int y, int w);
    public abstract void drawOverlayBox(Painter g, int x, int y, int w, int h);
    public abstract String getName();
    public abstract void drawHeader(Painter g);
    public abstract void drawHeaderBox(Painter g, int x, int y, int w, int h);
    public abstract String getTag();
    public abstract void drawFooter(Painter g);
    public abstract void drawFooterBox(Painter g, int x, int y, int w, int h);
    public abstract void drawCursor(Painter g, int x, int y, int w, int h);

    /**
     * Returns a fixed prefix ending in a query parameter name and '=', so a caller appends the
     * parameter value directly. Subclasses may override it.
     */
    public String getFaqUrl() {
        return "http://wap.portal.example/faqs.php?provider=";
    }
}
