package com.lib.with.util;

/** RandomPicker under the names its callers use. */
public class Randoms extends RandomPicker {
	private static final Randoms instance = new Randoms();

	private Randoms() { }

	public static Randoms get() { return instance; }

	public int nextInt(int bound) { return below(bound); }
}
