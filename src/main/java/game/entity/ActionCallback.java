/*
 * Declares the two replies to a confirm-or-cancel dialog: a confirm carrying two strings, and a
 * cancel.
 */
package game.entity;

public interface ActionCallback
{
	void onConfirm(String bluetooth_code, String dialog_name);
	void onCancel();
}
