package com.lib.with.ctil;

import java.util.ArrayList;

/** A grid of rows by columns whose cells are numbered row by row. */
public class Grid {
	private final int columns;

	private Grid(int columns) {
		this.columns = columns;
	}
	public static Grid of(int rows, int columns) {
		return new Grid(columns);
	}

	/** The cell numbers of one row, left to right. */
	public ArrayList<Integer> row(int row) {
		ArrayList<Integer> cells = new ArrayList<>();
		for (int c = 0; c < columns; c++) cells.add(GridMath.of(columns).indexOf(row, c));
		return cells;
	}
}
