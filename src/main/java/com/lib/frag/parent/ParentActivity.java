/*
 * Gives BaseActivity's hooks other names: once views exist, onLoaded runs, then onLoadData,
 * onReady and onRefresh; each activity result's request code goes to onStep first.
 */
package com.lib.frag.parent;

import android.content.Context;
import android.os.Bundle;

/** BaseActivity under the vocabulary its subclasses use. */
public abstract class ParentActivity extends BaseActivity {
	protected Context activityContext;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set after super.onCreate; it is the same activity as context.
		activityContext = this;
	}

	public abstract void onLoaded();
	public abstract Context getHostContext();
	public abstract void onStep(int requestCode);
	public abstract void onReady();

	@Override public void onStartup() { onLoaded(); }
	@Override public void onActReady() { onReady(); }
	@Override public void onChildResult(int requestCode) { onStep(requestCode); }
}
