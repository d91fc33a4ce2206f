package com.lib.with.util;

/** Compares two numbers for sorting. */
public class NumberCompare {
	private final double left, right;

	private NumberCompare(double left, double right) {
		this.left = left;
		this.right = right;
	}

	public static NumberCompare of(double left, double right) {
		return new NumberCompare(left, right);
	}

	/** Negative when left comes first in descending order (left is larger). */
	public int descending() {
		return Double.compare(right, left);
	}
}
