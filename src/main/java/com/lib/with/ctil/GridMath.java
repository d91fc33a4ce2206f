package com.lib.with.ctil;

/** Cell arithmetic of a grid filled row by row with a fixed number of columns. */
public class GridMath {
	protected final int columns;

	protected GridMath(int columns) {
		this.columns = columns;
	}
	public static GridMath of(int columns) {
		return new GridMath(columns);
	}

	public int indexOf(int row, int column) {
		return row * columns + column;
	}
	/** Width in cells from the left edge up to and including the cell at index. */
	public int widthOf(int index) {
		return index % columns + 1;
	}
	/** Height in cells from the top edge down to and including the cell at index. */
	public int heightOf(int index) {
		return index / columns + 1;
	}
}
