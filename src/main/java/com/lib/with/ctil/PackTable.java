package com.lib.with.ctil;

/** Value ranges of a pack: item i of a pack of size n covers i*n to i*n + n - 1. */
public class PackTable {
	private final int size;

	private PackTable(int size) {
		this.size = size;
	}
	public static PackTable of(int size) {
		return new PackTable(size);
	}

	public int lowAt(int index) {
		return index * size;
	}
	public int highAt(int index) {
		return lowAt(index) + size - 1;
	}
}
