package com.lib.with.ctil;

/** GridMath under the short names its callers use. */
public class r_2 {
	private final GridMath grid;

	private r_2(int columns) { grid = GridMath.of(columns); }

	public static r_2 b(int columns) { return new r_2(columns); }

	public int c(int row, int column) { return grid.indexOf(row, column); }
}
