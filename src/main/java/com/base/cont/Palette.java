package com.base.cont;

import android.content.Context;

/** Colour values of the app's colour resources, through ThemeColors. */
public class Palette {
	private final Context context;

	private Palette(Context context) {
		this.context = context;
	}

	public static Palette of(Context context) {
		return new Palette(context);
	}

	public int color(int colorRes) {
		return ThemeColors.from(context).getColor(colorRes);
	}
}
