package com.lib.frag.parent;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment whose body is built by createView (also named onCreateBody); once the activity is
 * created it tells the page that attached it.
 */
public class BaseFragment extends Fragment {
	public Context context;
	public Context hostContext;

	FragmentPart page;
	private LayoutInflater inflater;
	private ViewGroup container;

	public BaseFragment() { }

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (context == null) context = hostContext != null ? hostContext : getActivity();
		if (hostContext == null) hostContext = context;
		this.inflater = LayoutInflater.from(context);
		this.container = container;
		return createView(inflater, container);
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (page != null) page.onPrepare(savedInstanceState);
	}

	public View createView(LayoutInflater inflater, ViewGroup container) {
		return onCreateBody(inflater, container);
	}
	public View onCreateBody(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	/** Inflates a body layout against the fragment's container. */
	public View inflate(int layout) {
		return inflater.inflate(layout, container, false);
	}
	public View inflateBody(int layout) {
		return inflate(layout);
	}
}
