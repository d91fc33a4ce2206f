package com.lib.with.vtil;

import android.content.Context;
import android.view.View;

/** ViewFinder under the names its callers use. */
public class ViewWrap {

	public static ViewWrap.Wrapper find(Context context, View parent, int id) {
		return ViewFinder.find(context, parent, id);
	}
	public static ViewWrap.Wrapper findGroup(Context context, View parent, int id) {
		return ViewFinder.find(context, parent, id);
	}

	/** The handle class every finder creates. */
	public static class Wrapper extends ViewBinder.Wrapper {
		public Wrapper(Context context, View view) { super(context, view); }
	}
}
