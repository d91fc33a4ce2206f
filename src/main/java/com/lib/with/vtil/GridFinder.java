package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

/** ItemAdapter on a GridView. */
public class GridFinder {

	public static Grid find(Context context, View root, int gridId, int cellLayout) {
		return new Grid(context, root.findViewById(gridId), cellLayout);
	}

	public static class Grid extends ItemAdapter {
		public Grid(Context context, GridView grid, int cellLayout) { super(context, grid, cellLayout); }

		/** The items, laid out {@code columns} to a row. */
		public Grid setItems(ArrayList items, int columns) {
			((GridView) listView).setNumColumns(columns);
			setItems(items);
			return this;
		}
	}
}
