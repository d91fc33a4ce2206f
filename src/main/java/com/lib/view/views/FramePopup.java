package com.lib.view.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A popup made of a frame layout (baseView) with a body layout (bodyView) added at its end. It
 * shows as soon as it is built, at the anchor as BasePopup.showAt places it.
 */
public class FramePopup extends BasePopup {
	protected View baseView;
	protected View bodyView;
	private final int frameLayout;

	public FramePopup(Context context, int frameLayout, int bodyLayout, View anchor, int gravity, boolean overlay) {
		super(context, frameLayout);
		this.frameLayout = frameLayout;
		baseView = contentView;
		bodyView = LayoutInflater.from(context).inflate(bodyLayout, (ViewGroup) baseView, false);
		((ViewGroup) baseView).addView(bodyView);
		showAt(anchor, overlay, gravity);
	}

	@Override
	public int getLayoutId() {
		return frameLayout;
	}
}
