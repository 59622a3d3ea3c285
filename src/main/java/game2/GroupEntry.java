package game2;

/**
 * One image of a group, drawn at an offset from its owner.
 */
public class GroupEntry {
	public int image;
	/**
	 * The offsets are measured from the owner's position.
	 */
	public int offsetX;
	public int offsetY;
}
