package com.lib.with.util;

/** ResStrings under the name its callers use. */
public class StringRes extends ResStrings {
	private StringRes() { }
}
