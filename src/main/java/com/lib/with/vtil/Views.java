/*
 * Forwards lookups to ViewFinder, with variants that mark the view clickable or return it as a
 * plain ViewGroup; its Holder extends ViewKit.ViewHolder with click and long-click setter names.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** ViewFinder under the names its callers use. */
public class Views {

	public static ViewWrap.Wrapper find(Context context, View parent, int id) {
		return ViewFinder.find(context, parent, id);
	}

	public static ViewWrap.Wrapper findClickable(Context context, View parent, int id) {
		// clickable returns the handle itself, so the chain goes on.
		return ViewFinder.find(context, parent, id).clickable();
	}
	public static ViewGroup findFrame(Context context, View parent, int id) {
		// No handle: the view comes back as a ViewGroup, so the id must name a group.
		return ViewFinder.findLayout(context, parent, id);
	}

	public static class Holder extends ViewKit.ViewHolder {
		public interface LongClickListener extends OnLongClick { }

		public Holder(Context context, View view) { super(context, view); }

		public ViewWrap.Wrapper setClickAction(OnClick listener) { return setOnClick(listener); }
		public ViewWrap.Wrapper setLongClickAction(OnLongClick listener) { return setOnLongClick(listener); }
	}
}
