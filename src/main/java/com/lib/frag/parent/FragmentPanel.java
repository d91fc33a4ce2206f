/*
 * A page whose fragment calls onCreate with the saved state once the fragment's activity exists;
 * addFragment is register, linking that fragment to this page.
 */
package com.lib.frag.parent;

import android.content.Context;
import android.os.Bundle;

/** FragmentPart under the vocabulary its subclasses use. */
public abstract class FragmentPanel extends FragmentPart {
	public FragmentPanel(Context context) { super(context); }

	public abstract void onCreate(Bundle savedInstanceState);

	@Override public void onPrepare(Bundle savedInstanceState) { onCreate(savedInstanceState); }

	public <T extends BaseFragment> T addFragment(T fragment) { return register(fragment); }
}
