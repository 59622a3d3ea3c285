package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import game3.Game;

/**
 * The game's saved settings and records, kept in the Activity's SharedPreferences.
 */
public class Preferences {
	static SharedPreferences store() {
		return Game.context.getSharedPreferences("game", Context.MODE_PRIVATE);
	}

	public static void putInt(String key, int value) {
		// commit() writes at once and waits, so the value is stored before the call returns.
		store().edit().putInt(key, value).commit();
	}

	public static int getInt(String key, int defaultValue) {
		return store().getInt(key, defaultValue);
	}

	public static void save(String key, byte[] data) {
		// NO_WRAP keeps the text on one line; load() decodes with the same flag.
		store().edit().putString(key, Base64.encodeToString(data, Base64.NO_WRAP)).commit();
	}

	/** The bytes saved under the key, or null when there are none. */
	public static byte[] load(String key) {
		String s = store().getString(key, null);
		return s == null ? null : Base64.decode(s, Base64.NO_WRAP);
	}
}
