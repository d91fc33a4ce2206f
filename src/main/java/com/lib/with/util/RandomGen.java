package com.lib.with.util;

/** RandomPicker under the name its callers use. */
public class RandomGen extends RandomPicker {
	private RandomGen() { }

	public static RandomPicker get() { return getInstance(); }
}
