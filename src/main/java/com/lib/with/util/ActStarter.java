package com.lib.with.util;

import android.content.Context;

/** ActivityHelper under the name its callers use. */
public class ActStarter extends ActivityHelper {
	private ActStarter() { }

	public static Launcher of(Context context, Class<?> target) { return open(context, target); }
}
