package game2;

/**
 * A skill as the registry keeps it.
 */
public class SkillInfo {
	/**
	 * Only the id is read from the server's skill message.
	 */
	public short id;
}
