/*
 * Wraps a list view found under a root in an ItemAdapter whose setters return the holder for
 * chaining.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;

/** ItemAdapter on a ListView, under the names its callers use. */
public class ListViewKit {

	public static ListHolder create(Context context, View root, int listId, int rowLayout) {
		// The id must name an AbsListView under root; the adapter registers itself on it at once.
		return new ListHolder(context, root.findViewById(listId), rowLayout);
	}

	public static class ListHolder extends ItemAdapter {
		public interface OnItemClickListener extends OnItemClick { }

		public ListHolder(Context context, AbsListView listView, int rowLayout) { super(context, listView, rowLayout); }

		@Override public ListHolder setItems(ArrayList items) { super.setItems(items); return this; }
		public ListHolder setOnBindListener(AdapterKit.Adapter.OnBindListener listener) { bind(listener); return this; }
		public ListHolder setOnItemClickListener(OnItemClickListener listener) { setOnItemClick(listener); return this; }
		/**
		 * Replaces the items with a new empty list rather than emptying the one passed in earlier.
		 */
		public void reset() { clear(); }
	}
}
