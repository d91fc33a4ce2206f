/*
 * A fragment whose subclasses build the body in createBody; because createView is overridden, the
 * onCreateBody route is skipped.
 */
package com.lib.frag.parent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** BaseFragment under the vocabulary its subclasses use. */
public abstract class PanelFragment extends BaseFragment {
	public PanelFragment() { }

	public abstract View createBody(LayoutInflater inflater, ViewGroup container);

	@Override public View createView(LayoutInflater inflater, ViewGroup container) { return createBody(inflater, container); }
}
