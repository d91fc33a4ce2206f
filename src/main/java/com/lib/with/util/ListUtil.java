package com.lib.with.util;

import java.util.ArrayList;

/** SearchTool under the name its callers use. */
public class ListUtil {
	private ListUtil() { }

	public static boolean contains(String text, ArrayList<String> items) { return SearchTool.contains(text, items); }
}
