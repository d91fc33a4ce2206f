/*
 * Gives BaseDialog's parts bar-style names; each field is the same wrapper as its BaseDialog part,
 * so a handler set through either name acts on one view.
 */
package com.comm.view;

import android.content.Context;

import com.lib.with.vtil.ViewWrap;

/** BaseDialog under the vocabulary its subclasses use. */
public class BarView extends BaseDialog {
	protected ViewWrap.Wrapper aboutButton, scoreButton, themeButton, optionButton;

	public BarView(Context context, int layout, int mode) {
		super(context, layout, mode);
		// This is the dimmed outside frame, not a view from the layout.
		aboutButton = outsideView;
		scoreButton = closeView;
		themeButton = optionOneView;
		optionButton = optionTwoView;
	}
}
