/*
 * Backs a list or grid view with rows inflated from one layout, reusing recycled rows, and passes
 * each row view with the whole item list and its position to the binder. The constructor attaches
 * this adapter to the view at once; setItems and bind each notify the view so it rebuilds its
 * rows.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/** Rows of a list (or cells of a grid), each inflated from one layout and filled by a binder. */
public class ItemAdapter extends BaseAdapter {
	public static class Builder {
		public interface Binder { void onBind(View view, ArrayList items, int position); }
		public interface ViewBinder { void bindView(View view, ArrayList items, int position); }
	}
	public interface OnItemClick { void onItemClick(int position); }

	protected final Context context;
	protected final AbsListView listView;
	private final int itemLayout;
	/**
	 * Starts empty, so no rows show before setItems; a given list is held, not copied.
	 */
	private ArrayList items = new ArrayList();
	private Builder.Binder binder;

	public ItemAdapter(Context context, AbsListView listView, int itemLayout) {
		this.context = context;
		this.listView = listView;
		this.itemLayout = itemLayout;
		listView.setAdapter(this);
	}

	public ItemAdapter setItems(ArrayList items) {
		this.items = items;
		notifyDataSetChanged();
		return this;
	}
	public ItemAdapter bind(Builder.Binder binder) {
		this.binder = binder;
		notifyDataSetChanged();
		return this;
	}
	public ItemAdapter setOnItemClick(OnItemClick listener) {
		// The listener gets only the position, not the view or row id.
		listView.setOnItemClickListener((parent, view, position, id) -> listener.onItemClick(position));
		return this;
	}
	public void clear() {
		setItems(new ArrayList());
	}
	/** Selects the position once the list has taken its new data. */
	public void scrollTo(int position) {
		listView.post(() -> listView.setSelection(position));
	}

	@Override public int getCount() { return items.size(); }
	@Override public Object getItem(int position) { return items.get(position); }
	@Override public long getItemId(int position) { return position; }
	@Override public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps what the binder last set, so the binder must reset every field it
		// uses.
		View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(itemLayout, parent, false);
		if (binder != null) binder.onBind(view, items, position);
		return view;
	}
}
