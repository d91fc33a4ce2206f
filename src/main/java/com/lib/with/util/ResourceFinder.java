/*
 * Looks up drawable and color ids by name in the app's own package.
 */
package com.lib.with.util;

import android.content.Context;

/** Finds the app's resource ids by name; 0 when there is none. */
public class ResourceFinder {
	private final Context context;

	private ResourceFinder(Context context) {
		this.context = context;
	}
	public static ResourceFinder from(Context context) {
		return new ResourceFinder(context);
	}

	public int getDrawableId(String name) { return find(name, "drawable"); }
	public int getColorId(String name) { return find(name, "color"); }

	/**
	 * getIdentifier gives 0 when the name has no resource of that type, as with a misspelled
	 * drawable name.
	 */
	private int find(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
