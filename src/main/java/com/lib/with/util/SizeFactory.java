/*
 * Carries a width and height into an immutable Size value.
 */
package com.lib.with.util;

/** Builds a width and height pair. */
public class SizeFactory {
	private final int width, height;

	private SizeFactory(int width, int height) {
		this.width = width;
		this.height = height;
	}
	public static SizeFactory of(int width, int height) {
		return new SizeFactory(width, height);
	}
	public Size build() {
		return new Size(width, height);
	}

	/**
	 * Its constructor is package-private, so code outside this package gets a Size only through
	 * build.
	 */
	public static class Size {
		public final int width, height;

		Size(int width, int height) {
			this.width = width;
			this.height = height;
		}
	}
}
