/*
 * Subclasses ListViewKit's holder so setItems and setBinder return this type and calls can chain.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;

/** ListViewKit under the names its callers use. */
public class ListViewHelper {
	private ListViewHelper() { }

	public static ListHolder create(Context context, View root, int listId, int rowLayout) {
		return new ListHolder(context, root.findViewById(listId), rowLayout);
	}

	public static class ListHolder extends ListViewKit.ListHolder {
		public ListHolder(Context context, AbsListView listView, int rowLayout) { super(context, listView, rowLayout); }

		@Override public ListHolder setItems(ArrayList items) { super.setItems(items); return this; }
		/**
		 * ItemBinder is an ItemAdapter binder, so bind takes it as is; its default onBind forwards
		 * each row to bind.
		 */
		public ListHolder setBinder(AdapterHelper.Adapter.ItemBinder binder) { bind(binder); return this; }
	}
}
