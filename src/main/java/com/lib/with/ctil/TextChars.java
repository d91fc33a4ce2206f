package com.lib.with.ctil;

/** Letters under the name its callers use. */
public class TextChars {
	private final String text;

	private TextChars(String text) { this.text = text; }

	public static TextChars of(String text) { return new TextChars(text); }

	public String charAt(int index) { return Letters.of(text).at(index); }
}
