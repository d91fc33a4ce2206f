package com.lib.frag.parent;

import android.content.Context;
import android.os.Bundle;

/** FragmentPart under the vocabulary its subclasses use. */
public abstract class BodyController extends FragmentPart {
	public BodyController(Context context) { super(context); }

	public abstract void onCreated(Bundle savedInstanceState);

	@Override public void onPrepare(Bundle savedInstanceState) { onCreated(savedInstanceState); }

	public <T extends BaseFragment> T attach(T fragment) { return register(fragment); }
}
