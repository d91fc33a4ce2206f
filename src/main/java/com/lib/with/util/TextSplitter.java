package com.lib.with.util;

import java.util.ArrayList;

/** Splits a text at a separator into its trimmed, non-empty parts. */
public class TextSplitter {
	private final String text;

	private TextSplitter(String text) {
		this.text = text;
	}

	public static TextSplitter of(String text) {
		return new TextSplitter(text);
	}

	public ArrayList<String> split(String separator) {
		ArrayList<String> parts = new ArrayList<>();
		for (String part : text.split(java.util.regex.Pattern.quote(separator))) if (!part.trim().isEmpty()) parts.add(part.trim());
		return parts;
	}
}
