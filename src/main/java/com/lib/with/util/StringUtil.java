package com.lib.with.util;

/** TextUtil under the name its callers use. */
public class StringUtil extends TextUtil {
	private StringUtil() { }
}
