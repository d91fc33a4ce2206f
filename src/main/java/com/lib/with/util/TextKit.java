package com.lib.with.util;

/** TextUtil under the name its callers use. */
public class TextKit extends TextUtil {
	private TextKit() { }
}
