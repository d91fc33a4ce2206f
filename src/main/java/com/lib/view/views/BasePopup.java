package com.lib.view.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window holding one layout (contentView). It shows below an anchor view, or over the
 * screen at a gravity when it is an overlay; a tap outside closes it.
 */
public abstract class BasePopup {
	protected Context context;
	protected View contentView;
	private final PopupWindow window;

	public BasePopup(Context context) {
		this(context, 0);
	}
	/** Layout 0 takes the subclass's getLayoutId(). */
	protected BasePopup(Context context, int layout) {
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(layout != 0 ? layout : getLayoutId(), null);
		window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new ColorDrawable(0));
		window.setOutsideTouchable(true);
	}

	public abstract int getLayoutId();

	public void showAt(View anchor, boolean overlay, int gravity) {
		if (overlay) window.showAtLocation(anchor, gravity, 0, 0);
		else window.showAsDropDown(anchor, 0, 0, gravity);
	}
	/** Shows the popup below the given view. */
	public BasePopup attach(View anchor) {
		showAt(anchor, false, Gravity.START);
		return this;
	}
	public BasePopup dismiss() {
		window.dismiss();
		return this;
	}
	public boolean isShowing() {
		return window.isShowing();
	}
}
