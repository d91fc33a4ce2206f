/*
 * Forwards lookups to ViewFinder.find and adds the handle layer between ViewTool.Item and
 * ViewWrap.Wrapper, where setAccentColor is another name for setTint.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

/** ViewFinder under the names its callers use. */
public class ViewBinder {

	public static ViewWrap.Wrapper find(Context context, View parent, int id) {
		return ViewFinder.find(context, parent, id);
	}
	/**
	 * Same lookup as find; the group handling lives in the handle.
	 */
	public static ViewWrap.Wrapper findGroup(Context context, View parent, int id) {
		return ViewFinder.find(context, parent, id);
	}

	public static class Wrapper extends ViewTool.Item {
		public Wrapper(Context context, View view) { super(context, view); }

		public ViewWrap.Wrapper setAccentColor(int color) { return setTint(color); }
	}
}
