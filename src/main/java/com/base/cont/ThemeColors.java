/*
 * Turns colour resource ids into colour values through a Palette that asks its wrapped context for
 * each id.
 */
package com.base.cont;

import android.content.Context;

/** The app's colour resources as colour values. */
public class ThemeColors {
	private ThemeColors() { }

	/**
	 * Builds a new Palette on each call; none is cached.
	 */
	public static Palette from(Context context) {
		return new Palette(context);
	}

	public static class Palette {
		private final Context context;

		private Palette(Context context) {
			this.context = context;
		}
		public int getColor(int colorRes) {
			return context.getColor(colorRes);
		}
	}
}
