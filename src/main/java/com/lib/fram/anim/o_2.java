package com.lib.fram.anim;

/** FadeAnimation under the short names its callers use. */
public class o_2 extends AnimSpec.Builder {
	private o_2() { }

	public static o_2 d() { return new o_2(); }

	public o_2 w(double seconds) { setDuration(seconds); return this; }
	public o_2 h(int percent) { setAlpha(percent); return this; }
	public o_2 j(int percent) { setAlpha(percent); return this; }
}
