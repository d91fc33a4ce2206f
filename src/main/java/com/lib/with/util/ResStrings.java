/*
 * Returns the text of a string resource id through the given context.
 */
package com.lib.with.util;

import android.content.Context;

/** A string resource's text. */
public class ResStrings {
	protected ResStrings() { }

	public static String get(Context context, int id) {
		return context.getString(id);
	}
}
