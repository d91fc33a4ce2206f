package com.lib.view.views;

import android.content.Context;

/** com.comm.view.BaseDialog under the vocabulary its subclasses use. */
public class DialogView extends com.comm.view.BaseDialog {
	public DialogView(Context context, int layout, int mode) { super(context, layout, mode); }

	public void setup() { initDialog(); }
}
