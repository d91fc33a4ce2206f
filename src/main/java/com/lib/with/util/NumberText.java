package com.lib.with.util;

import java.text.DecimalFormat;

/** A number as text: digits grouped by thousands, or with a fixed count of decimals. */
public class NumberText {
	private final double value;

	private NumberText(double value) {
		this.value = value;
	}
	public static NumberText of(double value) {
		return new NumberText(value);
	}

	/** Grouped digits, decimals only where the number has them: 12000.0 gives "12,000". */
	public String format() {
		return new DecimalFormat("#,##0.##").format(value);
	}
	public String toText() { return format(); }
	/** The number with the given count of decimals: 12.34 to 1 gives "12.3". */
	public String toFixed(int decimals) {
		return DecimalText.of(value).toFixed(decimals);
	}
}
