package com.lib.with.util;

import java.util.ArrayList;

/** SearchTool and TextCompare under the name its callers use. */
public class Compare {
	private Compare() { }

	public static boolean contains(String text, ArrayList<String> items) { return SearchTool.contains(text, items); }
	public static boolean same(String a, String b) { return TextCompare.same(a, b); }
}
