/*
 * Adapts PagerTool's pager to a page listener and an item binder of other names, turning each into
 * PagerTool's own callback by method reference.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

/** PagerTool under the names its callers use. */
public class PagerKit {

	private PagerKit() { }

	public static Pager create(Context context, ViewGroup parent, int pagerId, int pageLayout) {
		return new Pager(context, parent.findViewById(pagerId), pageLayout);
	}

	public static class Pager extends PagerTool.Pager {
		public interface PageListener {
			void onPageSelected(int position);
		}

		Pager(Context context, ViewGroup container, int pageLayout) { super(context, container, pageLayout); }

		public Pager setOnPageChange(PageListener listener) {
			// The listener hears only of turns made by next, previous or a fling, not of the page
			// kept by setItems.
			super.setOnPageChange(listener::onPageSelected);
			return this;
		}
		public Pager setItems(ArrayList items, ListAdapterKit.Adapter.ItemBinder binder) {
			super.setItems(items, binder::onBind);
			return this;
		}
	}
}
