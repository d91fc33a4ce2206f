package com.lib.frag.parent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.mcu.game.cross.quiz.free.R;

public class ParentFrag {

	private ParentFrag() { }

	/**
	 * The activity's fragment helper: paints the screen background and puts fragments into
	 * containers.
	 */
	public static class Holder {
		private final Activity activity;

		public Holder(Activity activity) {
			this.activity = activity;
		}

		/** The view gets the drawable; with fillWindow the window behind it gets the colour. */
		public void setBackground(Context context, int viewId, int drawable, int color, boolean fillWindow) {
			activity.findViewById(viewId).setBackgroundResource(drawable);
			if (fillWindow) activity.getWindow().getDecorView().setBackgroundColor(context.getColor(color));
		}
		/** The view gets a plain colour value. */
		public void setBackground(Context context, int viewId, int color) {
			activity.findViewById(viewId).setBackgroundColor(color);
		}

		/** Puts the fragment into the container, in place of what was there. */
		public Fragment replace(int containerId, Fragment fragment) {
			activity.getFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
			return fragment;
		}

		/** Takes away the banner in frameAdview, if one is there, e.g. once ads are bought off. */
		public void close() {
			Fragment banner = activity.getFragmentManager().findFragmentById(R.id.frameAdview);
			if (banner != null) activity.getFragmentManager().beginTransaction().remove(banner).commitAllowingStateLoss();
		}
	}
}
