package com.lib.with.util;

/** RandomPicker under the short names its callers use. */
public class j3 extends RandomPicker {
	private static final j3 instance = new j3();

	private j3() { }

	public static j3 b() { return instance; }

	public int i(int bound) { return below(bound); }
	/** A number from low up to but not including high. */
	public double b(double low, double high) {
		return low + (high - low) * Math.random();
	}
}
