/*
 * Checked exception with no message or cause, declared by GameMain's start-up methods.
 */
package errors;

public class GameException extends Exception {
	public GameException() {
    }
}
