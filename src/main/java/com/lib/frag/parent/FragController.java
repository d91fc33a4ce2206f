/*
 * A page whose fragment calls onInit with the saved state once the fragment's activity exists;
 * attach is register, linking that fragment to this page.
 */
package com.lib.frag.parent;

import android.content.Context;
import android.os.Bundle;

/** FragmentPart under the vocabulary its subclasses use. */
public abstract class FragController extends FragmentPart {
	public FragController(Context context) { super(context); }

	public abstract void onInit(Bundle savedInstanceState);

	@Override public void onPrepare(Bundle savedInstanceState) { onInit(savedInstanceState); }

	public <T extends BaseFragment> T attach(T fragment) { return register(fragment); }
}
