/*
 * Holds one selectable choice: its text, a hint, whether it is selected, and a short code.
 */
package game.entity;

public class ChoiceInfo
{
	public String text;
	public String hint;
	public boolean selected;
	public short code;
}
