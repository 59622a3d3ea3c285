package game.entity;

import java.util.Random;
import java.util.Vector;

/**
 * Integer maths in degrees (sin and cos scaled by 1024), random numbers, text splitting and the
 * log.
 */
public class MathUtil {
	public static Random rng = new Random();

	public static int abs(int v) {
		return v < 0 ? -v : v;
	}

	/**
	 * n of 0 or less gives 1; a large result wraps around like any int product.
	 */
	public static int pow(int v, int n) {
		int r = 1;
		for (int i = 0; i < n; i++)
			r *= v;
		return r;
	}

	/**
	 * Rounds down, and a negative input gives 0 because NaN casts to 0.
	 */
	public static int sqrt(int v) {
		return (int) Math.sqrt(v);
	}

	/**
	 * Worked values: sin(30) is 512 and sin(90) is 1024.
	 */
	public static int sin(int degrees) {
		return (int) Math.round(Math.sin(Math.toRadians(degrees)) * 1024);
	}

	public static int cos(int degrees) {
		return (int) Math.round(Math.cos(Math.toRadians(degrees)) * 1024);
	}

	/** The angle of the vector (dx, dy) in degrees, 0..359. */
	public static int atan2(int dx, int dy) {
		// Takes (dx, dy), the reverse of Math.atan2's order: (0, 1) gives 90 and (0, -1) gives
		// 270.
		return normalizeAngle((int) Math.round(Math.toDegrees(Math.atan2(dy, dx))));
	}

	public static int normalizeAngle(int degrees) {
		// Java's % keeps the sign, so -90 becomes 270 here.
		degrees %= 360;
		return degrees < 0 ? degrees + 360 : degrees;
	}

	public static int distance(int x1, int y1, short x2, short y2) {
		return sqrt(pow(x2 - x1, 2) + pow(y2 - y1, 2));
	}

	public static boolean isPointInRect(int x, int y, int w, int h, int px, int py) {
		// The edges count as inside, so the rectangle covers w + 1 by h + 1 pixels.
		return px >= x && px <= x + w && py >= y && py <= y + h;
	}

	/** A random number from lo up to, not including, hi. */
	public static int random(int lo, int hi) {
		// When hi <= lo this returns lo and leaves the generator unused.
		return hi <= lo ? lo : lo + rng.nextInt(hi - lo);
	}

	/** Splits the text at each separator; limit 0 keeps every piece. */
	public static String[] split(String text, String separator, int limit) {
		Vector parts = new Vector();
		int start = 0, i;
		// A limit of n gives at most n pieces, the last keeping the rest of the text:
		// split("a,b,c", ",", 2) gives "a" and "b,c".
		while ((i = text.indexOf(separator, start)) >= 0 && (limit <= 0 || parts.size() < limit - 1)) {
			parts.addElement(text.substring(start, i));
			start = i + separator.length();
		}
		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}

	/** Trims the text and folds runs of white space to one space. */
	public static String normalizeText(String text) {
		// null stays null.
		return text == null ? null : text.trim().replaceAll("\\s+", " ");
	}

	public static void log(String msg) {
		Log.info(msg);
	}
}
