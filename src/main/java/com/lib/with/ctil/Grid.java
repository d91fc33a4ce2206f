package com.lib.with.ctil;

import java.util.ArrayList;

/** A grid of rows by columns whose cells are numbered row by row. */
public class Grid extends GridMath {
	private Grid(int columns) {
		super(columns);
	}
	public static Grid of(int rows, int columns) {
		return new Grid(columns);
	}

	/** The cell numbers of one row, left to right. */
	public ArrayList<Integer> row(int row) {
		ArrayList<Integer> cells = new ArrayList<>();
		for (int c = 0; c < columns; c++) cells.add(indexOf(row, c));
		return cells;
	}
}
