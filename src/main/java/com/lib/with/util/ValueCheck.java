package com.lib.with.util;

/** NumberCheck under the name its callers use. */
public class ValueCheck extends NumberCheck {
	private ValueCheck(int value) { super(value); }
}
