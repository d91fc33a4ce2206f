package com.base.cont;

import android.content.Context;

import com.mcu.game.cross.quiz.free.R;

/** Palette under the names its callers use. */
public class ColorKit extends Palette {
	protected ColorKit(Context context) { super(context); }

	public static ColorKit get(Context context) { return new ColorKit(context); }

	public int getColor(int colorRes) { return color(colorRes); }
	/** The screens' background colour. */
	public int getBackground() { return color(R.color.game_back); }
}
