package com.lib.with.util;

/** Sizes as parts of a whole. */
public class SizeCalc {
	private static final SizeCalc INSTANCE = new SizeCalc();

	private SizeCalc() { }

	public static SizeCalc getInstance() {
		return INSTANCE;
	}

	/** The given thousandths of a size: portion(1000, 60) is 60. */
	public int portion(int size, int perMille) {
		return size * perMille / 1000;
	}
}
