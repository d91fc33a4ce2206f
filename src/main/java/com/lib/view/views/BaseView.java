/*
 * Passes both constructors straight to LayoutView, so the layout is inflated and added to parent
 * during construction.
 */
package com.lib.view.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** LayoutView under the name its callers use. */
public class BaseView extends LayoutView {
	public BaseView(Context context, ViewGroup parent, int layout) { super(context, parent, layout); }
	public BaseView(Context context, View parent, int layout) { super(context, parent, layout); }
}
