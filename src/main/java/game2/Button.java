package game2;

/**
 * A Command under the name its screens use.
 */
public class Button extends Command {
	/**
	 * Behaves exactly like Command; only the type name differs.
	 */
	public Button(String label, MenuActionHandler handler, int id, Object data) {
		super(label, handler, id, data);
	}
}
