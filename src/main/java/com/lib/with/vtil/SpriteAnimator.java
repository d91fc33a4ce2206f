/*
 * Renames FrameAnimation's builder for callers: setFrame, addFrames and attach pass straight to
 * setBase, setFrames and playOn.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

/** FrameAnimation under the names its callers use. */
public class SpriteAnimator extends FrameAnimation {
	/**
	 * The outer class is never instantiated.
	 */
	private SpriteAnimator() { }

	public static class Sprite extends FrameAnimation.Builder {
		Sprite(Context context) { super(context); }

		public Sprite setFrame(int drawable, double seconds) { return setBase(drawable, seconds); }
		public Sprite addFrames(int... drawables) { return setFrames(drawables); }
		public void attach(View view) { playOn(view); }
	}
}
