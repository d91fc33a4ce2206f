package com.lib.with.util;

import android.content.Context;

/** ActivityHelper under the name its callers use. */
public class ActHelper extends ActivityHelper {
	private ActHelper() { }

	public static Launcher to(Context context, Class<?> target) { return open(context, target); }
}
