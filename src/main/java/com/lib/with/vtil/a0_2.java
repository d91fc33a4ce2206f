package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

/** GridFinder under the short names its callers use. */
public class a0_2 {
	private a0_2() { }

	public static e_2 a(Context context, View root, int gridId, int cellLayout) {
		return new e_2(context, (GridView) root.findViewById(gridId), cellLayout);
	}

	public static class e_2 extends GridFinder.Grid {
		public e_2(Context context, GridView grid, int cellLayout) { super(context, grid, cellLayout); }

		public e_2 e(ArrayList items, int columns) { setItems(items, columns); return this; }
		public e_2 a(a_2.b_2.a_3 binder) { bind(binder); return this; }
	}
}
