package app.ui;

/**
 * The layer over the game view: while hidden, the message box is not drawn.
 */
public class Overlay {
	/**
	 * Static, so one flag holds for the whole app rather than for each instance.
	 */
	public static boolean hidden;

	/** Nothing of its own to redraw: the game view draws the dialogs. */
	public void refresh() {
	}
}
