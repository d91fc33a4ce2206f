package com.lib.with.ctil;

/** The characters of a text, one at a time. TextPicker is its other name. */
public class TextChars {
	private final String text;

	TextChars(String text) {
		this.text = text;
	}
	public static TextPicker of(String text) {
		return new TextPicker(text);
	}
	/** The character at the index as a text; empty past the end. */
	public String charAt(int index) {
		return index < text.length() ? text.substring(index, index + 1) : "";
	}
}
