package com.lib.with.util;

/** Steps between 0 and 100 in a straight line. */
public class Tween {
	private static final Tween instance = new Tween();

	private Tween() { }

	public static Tween get() {
		return instance;
	}
	/** The percentage that step at is of steps total: 1 of 4 is 25; no steps give 0. */
	public int valueAt(int total, int at) {
		return total == 0 ? 0 : at * 100 / total;
	}
}
