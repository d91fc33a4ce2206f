package com.lib.with.util;

/** ResStrings under the name its callers use. */
public class ResText extends ResStrings {
	private ResText() { }
}
