package com.lib.with.util;

/** RandomPicker under the name its callers use. */
public class RandomTool extends RandomPicker {
	private RandomTool() { }

	public static RandomPicker get() { return getInstance(); }
}
