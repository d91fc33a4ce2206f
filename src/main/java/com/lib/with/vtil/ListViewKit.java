package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/** ListBinder under the names its callers use. */
public class ListViewKit {

	private ListViewKit() { }

	public static ListHolder create(Context context, View parent, int listId, int rowLayout) {
		return ListBinder.create(context, parent, listId, rowLayout);
	}

	/** The handle class ListBinder.create returns. */
	public static class ListHolder extends ListBinder.Holder {
		public interface OnItemClickListener extends OnItemClick { }

		public ListHolder(Context context, ListView listView, int rowLayout) { super(context, listView, rowLayout); }

		public ListHolder setOnItemClickListener(OnItemClick listener) { return setOnItemClick(listener); }
		public ListHolder setOnBindListener(AdapterKit.Adapter.OnBindListener binder) { return setOnBind(binder); }
	}
}
