package com.lib.fram.anim;

/** AnimBuilder under the short names its callers use. */
public class q_2 extends AnimSpec.Builder {
	private q_2() { }

	public static q_2 d() { return new q_2(); }

	public q_2 H(double seconds) { setDuration(seconds); return this; }
	public q_2 J(double seconds) { setHold(seconds); return this; }
	public q_2 K(double in, double hold) { timing(in, hold, 0); return this; }
	public q_2 j(int pixels) { moveTo(0, pixels); return this; }
	public q_2 p(int x, int y) { moveTo(x, y); return this; }
	public q_2 t(int red, int green, int blue) { setColor(red, green, blue); return this; }
	public q_2 l(int red, int green, int blue) { setColor(red, green, blue); return this; }
}
