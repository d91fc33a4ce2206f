package com.lib.with.util;

/** TextUtil under the name its callers use. */
public class StringCheck extends TextUtil {
	private StringCheck() { }
}
