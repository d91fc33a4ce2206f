package com.comm.view;

import android.content.Context;

import com.lib.with.vtil.ViewWrap;

/** BaseDialog under the vocabulary its subclasses use; the back key calls onBack. */
public abstract class DialogView extends BaseDialog {
	protected ViewWrap.Wrapper timer, retryButton, nextButton, title;

	public DialogView(Context context, int layout, int mode) {
		super(context, layout, mode);
		timer = outsideView;
		retryButton = optionTwoView;
		nextButton = optionOneView;
		title = titleView;
	}

	public abstract void onBack();

	@Override public void onCancel() { onBack(); }
}
