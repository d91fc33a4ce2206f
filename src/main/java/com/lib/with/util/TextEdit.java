package com.lib.with.util;

/** Small edits on one text. */
public class TextEdit {
	private final String text;

	private TextEdit(String text) { this.text = text; }

	public static TextEdit of(String text) { return new TextEdit(text); }

	/**
	 * Removes the first span from start through the next end after it ("a<b>x</b>c" with "<b>",
	 * "</b>" gives "ac"). Without a closing end the span runs to the end of the text; without
	 * start the text stays as it is.
	 */
	public String removeBetween(String start, String end) {
		int from = text.indexOf(start);
		if (from < 0) return text;
		int to = text.indexOf(end, from + start.length());
		return text.substring(0, from) + (to < 0 ? "" : text.substring(to + end.length()));
	}
}
