package com.lib.with.util;

/** Checks on texts. */
public class TextUtil {
	protected TextUtil() { }

	/** True when the text holds at least one character. */
	public static boolean hasText(String text) {
		return text != null && !text.isEmpty();
	}
	public static boolean isNotEmpty(String text) { return hasText(text); }
	public static boolean notEmpty(String text) { return hasText(text); }
	public static boolean isSet(String text) { return hasText(text); }
}
