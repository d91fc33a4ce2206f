/*
 * Adapts the parent dialog to the names its subclasses use: setupWindow runs initDialog, and a
 * cancel is handled as the subclass's onBackPressed.
 */
package com.lib.view.views;

import android.content.Context;

/** com.comm.view.BaseDialog under the vocabulary its subclasses use. */
public abstract class BaseDialog extends com.comm.view.BaseDialog {
	public BaseDialog(Context context, int layout, int mode) { super(context, layout, mode); }

	public void setupWindow() { initDialog(); }

	public abstract void onBackPressed();

	@Override public void onCancel() { onBackPressed(); }
}
