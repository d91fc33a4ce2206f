package com.lib.with.util;

import java.util.ArrayList;

/** Looks for a text in a list. */
public class SearchTool {
	private SearchTool() { }

	public static boolean contains(String text, ArrayList<String> items) {
		return items.contains(text);
	}
}
