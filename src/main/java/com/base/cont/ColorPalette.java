package com.base.cont;

import android.content.Context;

/** Palette under the names its callers use. */
public class ColorPalette extends Palette {
	private ColorPalette(Context context) { super(context); }

	public static ColorPalette get(Context context) { return new ColorPalette(context); }

	public int colorOf(int colorRes) { return color(colorRes); }
}
