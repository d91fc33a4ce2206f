package com.lib.with.vtil;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

/** A pager on the framework alone: its container shows one page of the list at a time. */
public class PagerKit {

	private PagerKit() { }

	/** The pager shows pages of the layout in the group with the id pagerId inside parent. */
	public static Pager create(Context context, ViewGroup parent, int pagerId, int pageLayout) {
		return new Pager(context, (ViewGroup) parent.findViewById(pagerId), pageLayout);
	}

	public static class Pager {
		public interface PageListener {
			void onPageSelected(int position);
		}

		private final Context context;
		private final ViewGroup container;
		private final int pageLayout;
		private ListAdapterKit.Adapter adapter;
		private PageListener listener;
		private int current;

		Pager(Context context, ViewGroup container, int pageLayout) {
			this.context = context;
			this.container = container;
			this.pageLayout = pageLayout;
		}

		public Pager setOnPageChange(PageListener listener) {
			this.listener = listener;
			return this;
		}
		/** Shows the first page of the items. */
		public Pager setItems(ArrayList items, ListAdapterKit.Adapter.ItemBinder binder) {
			adapter = new ListAdapterKit.Adapter(context, pageLayout, items, binder);
			select(0);
			return this;
		}
		public int getCurrent() {
			return current;
		}
		public void previous() {
			if (current > 0) select(current - 1);
		}
		public void next() {
			if (adapter != null && current < adapter.getCount() - 1) select(current + 1);
		}
		/** No page is shown until items are set again. */
		public void clear() {
			container.removeAllViews();
			adapter = null;
			current = 0;
		}

		private void select(int position) {
			current = position;
			container.removeAllViews();
			if (position < adapter.getCount()) container.addView(adapter.getView(position, null, container));
			if (listener != null) listener.onPageSelected(position);
		}
	}
}
