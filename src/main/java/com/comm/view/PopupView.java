/*
 * Gives BaseDialog's parts popup names and sends the back key, and after bindViews or initButtons
 * also an outside tap, to onOutsideTouch instead of dismissing.
 */
package com.comm.view;

import android.content.Context;

import com.lib.with.vtil.ViewWrap;

/** BaseDialog under the vocabulary its subclasses use; the back key calls onOutsideTouch. */
public abstract class PopupView extends BaseDialog {
	protected ViewWrap.Wrapper topButton, closeButton, yesButton, noButton, firstButton, secondButton;

	public PopupView(Context context, int layout, int mode) {
		super(context, layout, mode);
		topButton = outsideView;
		closeButton = closeView;
		yesButton = optionOneView;
		noButton = optionTwoView;
		// firstButton is the ditNo part and secondButton the ditYes part, the reverse of yesButton
		// and noButton; each pair shares wrappers with them.
		firstButton = optionTwoView;
		secondButton = optionOneView;
	}

	public void bindViews() { initDialog(); }
	public void initButtons() { initDialog(); }
	/**
	 * The panel width becomes this percentage of the screen width.
	 */
	public void setStyle(int percent) { applyStyle(percent); }

	public abstract void onOutsideTouch();

	@Override public void onCancel() { onOutsideTouch(); }
}
