/*
 * Wraps ItemAdapter in a chain of subclasses, Binder, Binding and Holder, whose setters all return
 * Holder so calls chain in any order. The casts to Holder in Binder and Binding hold only when the
 * object is a Holder, which create always builds.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import java.util.ArrayList;

/** ItemAdapter under the names its callers use; every setter returns the bottom handle, Holder. */
public class ListBinder {

	protected ListBinder() { }

	public static Holder create(Context context, View root, int listId, int rowLayout) {
		return new Holder(context, root.findViewById(listId), rowLayout);
	}

	public static class Binder extends ListViewKit.ListHolder {
		public Binder(Context context, AbsListView listView, int rowLayout) { super(context, listView, rowLayout); }

		@Override public Holder setItems(ArrayList items) { super.setItems(items); return (Holder) this; }
		/**
		 * Takes any OnBind, so an ItemBinder or a plain onBind lambda both fit.
		 */
		public Holder setOnBind(Adapters.Adapter.OnBind binder) { bind(binder); return (Holder) this; }
	}

	public static class Binding extends Binder {
		public Binding(Context context, AbsListView listView, int rowLayout) { super(context, listView, rowLayout); }

		public Holder setItemBinder(Adapters.Adapter.ItemBinder binder) { return setOnBind(binder); }
	}

	public static class Holder extends Binding {
		public Holder(Context context, AbsListView listView, int rowLayout) { super(context, listView, rowLayout); }

		@Override public Holder setOnItemClick(OnItemClick listener) { super.setOnItemClick(listener); return this; }
		/**
		 * The method reference adapts a ViewBinder's bindView to the onBind call ItemAdapter
		 * makes, replacing any binder set before.
		 */
		public Holder setViewBinder(ItemAdapter.Builder.ViewBinder binder) { bind(binder::bindView); return this; }
	}
}
