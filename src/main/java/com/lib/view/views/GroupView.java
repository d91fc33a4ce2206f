/*
 * LayoutView under this name; a parent given as a View must be a ViewGroup, or the cast throws
 * ClassCastException.
 */
package com.lib.view.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** LayoutView under the name its callers use. */
public class GroupView extends LayoutView {
	public GroupView(Context context, ViewGroup parent, int layout) { super(context, parent, layout); }
	public GroupView(Context context, View parent, int layout) { super(context, parent, layout); }
}
