package app.sound;

/**
 * A box that edits one text: its title, a caption under it and the input field. The chat box is
 * one too, with the state of its opening.
 */
public class MessageBoxView {
    public String titleText = "";
    public String caption = "";
    public TextPanel input = new TextPanel();
    public boolean visible;
    public boolean isOpen;
    /**
     * The chat box's opening state; 0 until it is set.
     */
    public int state;
}
