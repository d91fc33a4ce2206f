package com.lib.fram.animator;

import com.lib.with.vtil.ViewFinder;

/** Animations' step under the short names its callers use. */
public class d_2 {
	private d_2() { }

	public static b_2 b() { return new b_2(); }

	public static class b_2 extends Animations.AnimItem {
		public b_2 D(double delay, int x, int y) { moveTo(delay, x, y); return this; }
		public b_2 v(double delay, int x, int y) { slideTo(delay, x, y); return this; }
		public b_2 B(double delay, float scaleX, float scaleY) { scaleTo(delay, scaleX, scaleY); return this; }
		public b_2 K(ViewFinder.Holder view) { setTarget(view.getView()); return this; }
		public b_2 M(int millis) { setDuration(millis); return this; }
	}
}
