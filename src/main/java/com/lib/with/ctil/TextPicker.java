package com.lib.with.ctil;

/** TextChars under the name its callers use. */
public class TextPicker extends TextChars {
	TextPicker(String text) { super(text); }

	public String nextFrom(int index) { return charAt(index); }
}
