package com.lib.with.util;

/** Compares texts. */
public class TextCompare {
	private TextCompare() { }

	/** True when both are null or hold the same characters. */
	public static boolean same(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}
}
