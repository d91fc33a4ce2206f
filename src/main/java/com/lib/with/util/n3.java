package com.lib.with.util;

/** TextCompare under the short name its callers use. */
public class n3 {
	private n3() { }

	public static boolean n(String a, String b) { return TextCompare.same(a, b); }
}
