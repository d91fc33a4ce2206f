package com.lib.with.util;

/** TextUtil under the name its callers use. */
public class TextCheck extends TextUtil {
	private TextCheck() { }
}
