/*
 * Names a level by replacing "#" in meta.key with its index, cached after the first call.
 */
package game2;

import util.TimeFormat;

public class LevelRef {
	public int index;
	public LevelName meta;
	public String cachedName;

	public String getName() {
		if (cachedName == null) {
			cachedName = TimeFormat.replace(meta.key, "#", index + "");
		}
		return cachedName;
	}
}
