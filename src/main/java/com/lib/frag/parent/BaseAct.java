/*
 * Gives BaseActivity's hooks other names: onStop reaches onClose, and each activity result's
 * request code reaches onEvent; fragManager is the same helper object as controller.
 */
package com.lib.frag.parent;

import android.content.Context;
import android.os.Bundle;

/** BaseActivity under the vocabulary its subclasses use. */
public abstract class BaseAct extends BaseActivity {
	protected FragmentHost.Controller fragManager;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate, which is where controller is created.
		fragManager = controller;
	}

	public abstract void onClose();
	@Override public abstract Context getActContext();
	@Override public abstract void onRefresh();
	public abstract void onEvent(int requestCode);

	@Override public void onActStop() { onClose(); }
	@Override public void onChildResult(int requestCode) { onEvent(requestCode); }
}
