package util;

/**
 * Text helpers for times and templates.
 */
public class TimeFormat {

	/** Seconds as m:ss, or h:mm:ss from an hour up. */
	public static String format(int seconds) {
		// 3725 gives 1:02:05 and 65 gives 1:05. Minutes are padded only when hours are shown.
		int h = seconds / 3600;
		int m = seconds / 60 % 60;
		int s = seconds % 60;
		String ss = (s < 10 ? "0" : "") + s;
		if (h > 0)
			return h + ":" + (m < 10 ? "0" : "") + m + ":" + ss;
		return m + ":" + ss;
	}

	/** Puts value in place of each mark in the text. */
	public static String replace(String text, String mark, String value) {
		return text.replace(mark, value);
	}
}
