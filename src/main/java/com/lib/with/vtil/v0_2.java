package com.lib.with.vtil;

import android.content.Context;

/** SpriteAnimator under the short names its callers use. */
public class v0_2 {
	private v0_2() { }

	public static class b_2 extends SpriteAnimator.Sprite {
		/** The pictures shown one every seconds, ending on the first. */
		public b_2(Context context, double seconds, int... frames) {
			super(context);
			setBase(frames[0], seconds);
			setFrames(frames);
		}

		public void o(ViewFinder.Holder view) { attach(view.getView()); }
	}
}
