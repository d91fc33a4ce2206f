package com.base.cont;

import android.content.Context;

/** ThemeColors' palette under the names its callers use. */
public class ColorPalette {
	private final ThemeColors.Palette palette;

	private ColorPalette(Context context) { palette = ThemeColors.from(context); }

	public static ColorPalette get(Context context) { return new ColorPalette(context); }

	public int colorOf(int colorRes) { return palette.getColor(colorRes); }
}
