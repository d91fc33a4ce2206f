package com.lib.view.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of a screen: inflates its layout into the parent group and keeps the inflated group as
 * root (also named container).
 */
public class LayoutView {
	protected Context context;
	protected ViewGroup root;
	protected ViewGroup container;

	public LayoutView(Context context, ViewGroup parent, int layout) {
		this.context = context;
		root = (ViewGroup) LayoutInflater.from(context).inflate(layout, parent, false);
		parent.addView(root);
		container = root;
	}
	public LayoutView(Context context, View parent, int layout) {
		this(context, (ViewGroup) parent, layout);
	}

	/** Mode 1 lets the part fill its parent; any other mode wraps its content. */
	public void setMode(int mode) {
		int size = mode == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
		ViewGroup.LayoutParams params = root.getLayoutParams();
		params.width = size;
		params.height = size;
		root.setLayoutParams(params);
	}
	/** Paused parts stop taking touches until they are resumed. */
	public void pause() {
		root.setEnabled(false);
	}
	public void resume() {
		root.setEnabled(true);
	}
}
