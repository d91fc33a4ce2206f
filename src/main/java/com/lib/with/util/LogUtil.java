/*
 * Joins any parts into one debug log line under a fixed tag.
 */
package com.lib.with.util;

import android.util.Log;

/** Debug log lines: the parts joined by spaces. */
public class LogUtil {
	private static final String TAG = "app";

	protected LogUtil() { }

	public static void print(Object... parts) {
		StringBuilder line = new StringBuilder();
		// A space goes in only after some text, so ("", "a") logs "a".
		for (Object part : parts) line.append(line.length() > 0 ? " " : "").append(part);
		Log.d(TAG, line.toString());
	}
	public static void log(Object... parts) { print(parts); }
	public static void debug(Object... parts) { print(parts); }
}
