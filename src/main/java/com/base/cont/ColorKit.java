package com.base.cont;

import android.content.Context;

import com.mcu.game.cross.quiz.free.R;

/** ThemeColors' palette under the name its callers use. */
public class ColorKit {
	public static Kit get(Context context) {
		return new Kit(context);
	}

	public static class Kit {
		private final ThemeColors.Palette palette;

		Kit(Context context) { palette = ThemeColors.from(context); }

		public int getColor(int colorRes) { return palette.getColor(colorRes); }
		/** The screens' background colour. */
		public int getBackground() { return getColor(R.color.game_back); }
	}
}
