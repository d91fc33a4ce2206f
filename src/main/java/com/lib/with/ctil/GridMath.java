package com.lib.with.ctil;

/** Positions in a grid of a number of columns, cells counted row by row from 0. */
public class GridMath {
	private final int columns;

	private GridMath(int columns) {
		this.columns = columns;
	}
	public static GridMath of(int columns) {
		return new GridMath(columns);
	}
	public int indexOf(int row, int column) {
		return row * columns + column;
	}
	/** Cells from the left edge to the right side of the cell. */
	public int widthOf(int index) {
		return index % columns + 1;
	}
	/** Cells from the top edge to the bottom side of the cell. */
	public int heightOf(int index) {
		return index / columns + 1;
	}
}
