package com.lib.with.util;

/** Compares a text with others; a missing text matches nothing. */
public class TextCompare {
	private final String text;

	private TextCompare(String text) {
		this.text = text;
	}
	public static TextCompare of(String text) {
		return new TextCompare(text);
	}
	public static boolean same(String a, String b) {
		return of(a).matches(b);
	}

	/** True when the text equals one of the given texts. */
	public boolean matches(String... others) {
		for (String other : others) if (text != null && text.equals(other)) return true;
		return false;
	}
}
