package game.entity;

/**
 * The game's log, on standard output.
 */
public class Log {
	/**
	 * Writes the message as one line to standard output.
	 */
	public static void info(String msg) {
		System.out.println(msg);
	}
}
