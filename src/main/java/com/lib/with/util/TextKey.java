package com.lib.with.util;

/** DateInfo.parse(text).getTimeText() under the name its callers use. */
public class TextKey extends DateInfo {
	private TextKey(String text) { super(text); }

	public static TextKey from(String text) { return new TextKey(text); }

	public String toKey() { return getTimeText(); }
}
