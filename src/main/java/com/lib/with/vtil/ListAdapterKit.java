package com.lib.with.vtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ListAdapterKit {

	private ListAdapterKit() { }

	/** Makes a row of the layout for each item and lets the binder fill it. */
	public static class Adapter extends BaseAdapter {
		public interface ItemBinder {
			void onBind(View view, ArrayList items, int position);
		}

		private final Context context;
		private final int layout;
		private final ArrayList items;
		private final ItemBinder binder;

		public Adapter(Context context, int layout, ArrayList items, ItemBinder binder) {
			this.context = context;
			this.layout = layout;
			this.items = items;
			this.binder = binder;
		}

		@Override public int getCount() { return items.size(); }
		@Override public Object getItem(int position) { return items.get(position); }
		@Override public long getItemId(int position) { return position; }
		@Override public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
			binder.onBind(view, items, position);
			return view;
		}
	}
}
