package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

/** ViewFinder under the short names its callers use. */
public class e1_2 extends ViewFinder {
	private e1_2() { }

	public static b_2 g(Context context, View parent, int id) { return new b_2(context, find(context, parent, id).getView()); }
	public static b_2 a(Context context, View parent, int id) { return new b_2(context, findGroup(context, parent, id).getView()); }
	public static b_2 i(Context context, View parent, String name) { return new b_2(context, findByName(context, parent, name).getView()); }

	/** The view handle under the short names its callers use. */
	public static class b_2 extends ViewWrap.Wrapper {
		public interface p0_2 extends OnAnimationEnd {
			boolean a();
			default boolean onEnd() { return a(); }
		}

		public b_2(Context context, View view) { super(context, view); }

		public b_2 X() { hide(); return this; }
		public b_2 t0() { show(); return this; }
		public b_2 O2(int drawable) { setImage(drawable); return this; }
		public b_2 E1(int color) { setBackgroundColor(color); return this; }
		public b_2 B1(String text) { setText(text); return this; }
		public b_2 M2(String text) { setText(text); return this; }
		public b_2 w3(int tag) { setTag(tag); return this; }
		public boolean b1(int x, int y) { return contains(x, y); }
		public void s(com.lib.fram.anim.AnimBuilder anim, p0_2 end) { animate(anim, end); }
		public b_2 d0(com.lib.fram.animator.Animations.AnimItem step, p0_2 end) { runAnimator(step, end); return this; }
	}
}
