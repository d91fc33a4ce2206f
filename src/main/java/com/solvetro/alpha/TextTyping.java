package com.solvetro.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The line above the game bar where the round's phase loop writes the seconds played. */
public class TextTyping extends TextView {
	public TextTyping(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
