package com.lib.with.util;

import java.util.Locale;

/** A number as text with a fixed count of decimals. */
public class DecimalText {
	private final double value;

	private DecimalText(double value) {
		this.value = value;
	}
	public static DecimalText of(double value) {
		return new DecimalText(value);
	}
	public String toFixed(int decimals) {
		return String.format(Locale.US, "%." + decimals + "f", value);
	}
}
