package com.lib.with.ctil;

import java.util.ArrayList;

/** Splits a comma list into its trimmed, non-empty parts. */
public class TextSplitter {
	private final String text;

	private TextSplitter(String text) {
		this.text = text;
	}
	public static TextSplitter of(String text) {
		return new TextSplitter(text);
	}
	public ArrayList<String> toList() {
		return com.lib.with.util.TextSplitter.of(text).split(",");
	}
}
