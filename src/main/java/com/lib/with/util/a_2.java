package com.lib.with.util;

/** TextUtil under the short name its callers use. */
public class a_2 extends TextUtil {
	private a_2() { }

	public static boolean a(String text) { return hasText(text); }
}
