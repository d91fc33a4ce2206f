package com.lib.with.util;

import android.util.Log;

/** Writes to the debug log. */
public class LogUtil {
	private static final String TAG = "app";

	private LogUtil() { }

	/** The parts on one line, apart by spaces. */
	public static void log(String... parts) {
		Log.d(TAG, String.join(" ", parts));
	}
}
