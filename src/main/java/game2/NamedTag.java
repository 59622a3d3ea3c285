/*
 * Pairs a text with a mode byte, and the one-argument constructor sets mode to 2.
 */
package game2;

public class NamedTag {
    public String text;
    public byte mode;

    public NamedTag(String text, byte mode) {
        this.text = text;
        this.mode = mode;
    }

    public NamedTag(String text) {
        this.text = text;
        mode = 2;
    }
}
