package com.lib.frag.parent;

import android.content.Context;
import android.os.Bundle;

/**
 * A page: builds the fragment that carries its views and is told (onPrepare) once that fragment's
 * views exist.
 */
public abstract class FragmentPart {
	protected Context context;

	public FragmentPart(Context context) {
		this.context = context;
	}

	public abstract void onPrepare(Bundle savedInstanceState);

	/** The fragment reports back to this page when its activity is created. */
	public <T extends BaseFragment> T register(T fragment) {
		fragment.page = this;
		return fragment;
	}
}
