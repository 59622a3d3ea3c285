package game2;

/**
 * Result of a ListScroller drag/scroll update.
 */
public class DragResult {
	public boolean dragging;
	/**
	 * -1 means no item is selected.
	 */
	public int index = -1;
	/**
	 * True only on the frame a tap is released.
	 */
	public boolean clicked = false;
}
