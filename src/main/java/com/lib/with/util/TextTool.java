package com.lib.with.util;

/** A text that may be missing. */
public class TextTool {
	private final String text;

	private TextTool(String text) {
		this.text = text;
	}

	public static TextTool of(String text) {
		return new TextTool(text);
	}

	/** The text, or an empty one when there is none. */
	public String get() {
		return text == null ? "" : text;
	}
}
