package com.lib.with.util;

/** RandomPicker under the name its callers use. */
public class RandomUtil extends RandomPicker {
	private RandomUtil() { }

	public static RandomPicker get() { return getInstance(); }
}
