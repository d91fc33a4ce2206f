/*
 * Forwards lookups to ViewFinder; its Item is the handle layer between Views.Holder and
 * ViewBinder.Wrapper and adds nothing of its own.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

/** ViewFinder under the names its callers use. */
public class ViewTool {

	public static ViewWrap.Wrapper find(Context context, View parent, int id) {
		return ViewFinder.find(context, parent, id);
	}
	public static ViewWrap.Wrapper findByName(Context context, View parent, String name) {
		return ViewFinder.findByName(context, parent, name);
	}

	public static class Item extends Views.Holder {
		public Item(Context context, View view) { super(context, view); }
	}
}
