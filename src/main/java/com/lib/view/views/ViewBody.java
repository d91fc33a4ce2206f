package com.lib.view.views;

import android.content.Context;
import android.view.View;

/** LayoutView under the name its callers use, with its root as a plain View. */
public class ViewBody extends LayoutView {
	protected View rootView;

	public ViewBody(Context context, View parent, int layout) {
		super(context, parent, layout);
		rootView = root;
	}
}
