package app.render;

/**
 * The run's flags: finished is set once the game has ended, and cleared on a restart.
 */
public class Settings {
	/**
	 * Static, so one flag holds for the whole process and any screen can read it.
	 */
	public static boolean finished;
}
