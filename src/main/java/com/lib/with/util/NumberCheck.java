package com.lib.with.util;

/** Checks a number against a set of values. */
public class NumberCheck {
	private final int value;

	protected NumberCheck(int value) {
		this.value = value;
	}
	public static NumberCheck of(int value) {
		return new NumberCheck(value);
	}

	/** True when the number equals one of the given values. */
	public boolean matches(int... values) {
		for (int v : values) if (v == value) return true;
		return false;
	}
}
