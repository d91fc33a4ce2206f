package com.lib.with.util;

import android.content.Context;

/** ResStrings under the name its callers use. */
public class ResUtil extends ResStrings {
	private ResUtil() { }

	public static String getString(Context context, int id) { return get(context, id); }
}
