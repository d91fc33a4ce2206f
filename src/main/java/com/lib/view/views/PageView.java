/*
 * Adds nothing to LayoutView: its constructors inflate the layout and attach the result to parent
 * right away.
 */
package com.lib.view.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** LayoutView under the name its callers use. */
public class PageView extends LayoutView {
	public PageView(Context context, ViewGroup parent, int layout) { super(context, parent, layout); }
	public PageView(Context context, View parent, int layout) { super(context, parent, layout); }
}
