package com.lib.with.vtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Binds a list of items into a framework ListView: each row is inflated from the row layout and
 * handed to the bind callback with its position; a row tap goes to the click callback.
 */
public class ListBinder {

	protected ListBinder() { }

	public static ListViewKit.ListHolder create(Context context, View parent, int listId, int rowLayout) {
		return new ListViewKit.ListHolder(context, (ListView) parent.findViewById(listId), rowLayout);
	}

	/** The one list binding; every setter returns it typed as the handle the other names extend. */
	public static class Binder extends BaseAdapter {
		public interface OnItemClick { void onItemClick(int position); }

		protected final Context context;
		private final ListView listView;
		private final int rowLayout;
		private ArrayList items = new ArrayList();
		private Adapters.Adapter.OnBind binder;

		public Binder(Context context, ListView listView, int rowLayout) {
			this.context = context;
			this.listView = listView;
			this.rowLayout = rowLayout;
			listView.setAdapter(this);
		}

		protected ListViewKit.ListHolder self() {
			return (ListViewKit.ListHolder) this;
		}

		public ListViewKit.ListHolder setItems(ArrayList items) {
			this.items = items;
			notifyDataSetChanged();
			return self();
		}
		public ListViewKit.ListHolder setOnBind(Adapters.Adapter.OnBind binder) {
			this.binder = binder;
			notifyDataSetChanged();
			return self();
		}
		public ListViewKit.ListHolder setOnItemClick(OnItemClick listener) {
			listView.setOnItemClickListener((list, row, position, id) -> listener.onItemClick(position));
			return self();
		}
		/** Empties the list. */
		public ListViewKit.ListHolder reset() {
			return setItems(new ArrayList());
		}

		@Override public int getCount() {
			return items == null ? 0 : items.size();
		}
		@Override public Object getItem(int position) {
			return items.get(position);
		}
		@Override public long getItemId(int position) {
			return position;
		}
		@Override public View getView(int position, View row, ViewGroup parent) {
			if (row == null) row = LayoutInflater.from(context).inflate(rowLayout, parent, false);
			if (binder != null) binder.onBind(row, items, position);
			return row;
		}
	}

	public static class Binding extends Binder {
		public Binding(Context context, ListView listView, int rowLayout) { super(context, listView, rowLayout); }

		public ListViewKit.ListHolder setItemBinder(Adapters.Adapter.ItemBinder binder) { return setOnBind(binder); }
	}

	public static class Holder extends Binding {
		public Holder(Context context, ListView listView, int rowLayout) { super(context, listView, rowLayout); }

		public ListViewKit.ListHolder setViewBinder(ItemAdapter.Builder.ViewBinder binder) { return setOnBind(binder); }
	}
}
