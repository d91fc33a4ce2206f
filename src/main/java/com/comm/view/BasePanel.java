/*
 * Gives BaseDialog's parts panel names and sends the back key to onBack; after initDialog, a tap
 * on the dimmed outside also reaches onBack through onCancel.
 */
package com.comm.view;

import android.content.Context;

import com.lib.with.vtil.ViewWrap;

/** BaseDialog under the vocabulary its subclasses use; the back key calls onBack. */
public abstract class BasePanel extends BaseDialog {
	protected ViewWrap.Wrapper headerView, middleView, actionView, extraView;

	public BasePanel(Context context, int layout, int mode) {
		super(context, layout, mode);
		headerView = outsideView;
		// middleView is the ditNo part and actionView the ditYes part.
		middleView = optionTwoView;
		actionView = optionOneView;
		extraView = messageView;
	}

	public void setup() { initDialog(); }
	public void focusInput(ViewWrap.Wrapper input) { requestInput(input); }

	public abstract void onBack();

	/**
	 * Replaces the default dismiss, so the panel stays open unless onBack closes it.
	 */
	@Override public void onCancel() { onBack(); }
}
