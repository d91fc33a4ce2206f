package com.lib.view.views;

import android.content.Context;
import android.view.ViewGroup;

/** LayoutView under the short name its callers use; a is its context. */
public class a_2 extends LayoutView {
	protected Context a;

	public a_2(Context context, ViewGroup parent, int layout) {
		super(context, parent, layout);
		a = context;
	}
}
