package com.lib.with.util;

import android.content.Context;

/** ResStrings under the name its callers use. */
public class ResourceUtil extends ResStrings {
	private ResourceUtil() { }

	public static String getString(Context context, int id) { return get(context, id); }
}
