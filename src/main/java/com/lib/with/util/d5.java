package com.lib.with.util;

/** Screen points under the short names their callers use. */
public class d5 {
	private d5() { }

	/** A point: a() is x, b() is y. */
	public static class c_2 extends android.graphics.Point {
		public c_2(int x, int y) { super(x, y); }

		public int a() { return x; }
		public int b() { return y; }
	}
}
