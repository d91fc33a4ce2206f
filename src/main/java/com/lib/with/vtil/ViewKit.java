/*
 * Forwards lookups to ViewFinder and adds two links to the handle class chain: Holder extends
 * ViewFinder.Element, ViewHolder extends Holder, and Views.Holder builds on ViewHolder. Each link
 * adds only listener interface names or a setter name that hands to setOnClick.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

/** ViewFinder under the names its callers use. */
public class ViewKit {

	public static ViewWrap.Wrapper find(Context context, View parent, int id) {
		return ViewFinder.find(context, parent, id);
	}
	public static ViewWrap.Wrapper findByName(Context context, View parent, String name) {
		return ViewFinder.findByName(context, parent, name);
	}
	public static ViewWrap.Wrapper get(Context context, View parent, int id) {
		return ViewFinder.find(context, parent, id);
	}
	/** The view {@code id} inside the group {@code groupId}. */
	public static ViewWrap.Wrapper findChild(Context context, View parent, int groupId, int id) {
		// groupId must be found under parent, because the id is then searched from that group's
		// view.
		return ViewFinder.find(context, parent.findViewById(groupId), id);
	}

	public static class Holder extends ViewFinder.Element {
		public interface ClickListener extends OnClick { }

		public Holder(Context context, View view) { super(context, view); }
	}

	public static class ViewHolder extends Holder {
		public interface OnClickListener extends OnClick { }

		public ViewHolder(Context context, View view) { super(context, view); }

		/**
		 * Takes any OnClick, this class's OnClickListener included.
		 */
		public ViewWrap.Wrapper setOnClickListener(OnClick listener) { return setOnClick(listener); }
	}
}
