package com.lib.with.util;

/** Touch measures. */
public class TouchUtil {
	private TouchUtil() { }

	/** How far a touch moved, in pixels. */
	public static class Offset {
		private final int dx;
		private final int dy;

		public Offset(int dx, int dy) {
			this.dx = dx;
			this.dy = dy;
		}
		public int getDx() { return dx; }
		public int getDy() { return dy; }
	}
}
