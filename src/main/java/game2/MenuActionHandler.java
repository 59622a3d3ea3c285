/*
 * Callback that receives an integer message id and an untyped payload.
 */
package game2;

public interface MenuActionHandler {
	void onMessage(int id, Object data);
}
