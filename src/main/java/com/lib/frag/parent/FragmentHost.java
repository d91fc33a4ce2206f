/*
 * Holds Controller, the helper BaseActivity creates for each activity: ParentFrag.Holder, reached
 * through FragParent.Owner, with extra method names.
 */
package com.lib.frag.parent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

public class FragmentHost {

	private FragmentHost() { }

	/** ParentFrag.Holder under the names its callers use. */
	public static class Controller extends FragParent.Owner {
		public Controller(Activity activity) { super(activity); }

		/**
		 * attach, add and attachFragment all replace, so whatever the container held before is
		 * taken out, not kept alongside the new fragment.
		 */
		public Fragment attach(int containerId, Fragment fragment) { return replace(containerId, fragment); }
		public Fragment add(int containerId, Fragment fragment) { return replace(containerId, fragment); }
		public Fragment attachFragment(int containerId, Fragment fragment) { return replace(containerId, fragment); }
		/**
		 * setup and applyBackground both call the five-argument setBackground, where color is a
		 * colour resource looked up through the given context, applied only with fillWindow.
		 */
		public void setup(Context context, int viewId, int drawable, int color, boolean fillWindow) {
			setBackground(context, viewId, drawable, color, fillWindow);
		}
		public void applyBackground(Context context, int viewId, int drawable, int color, boolean fillWindow) {
			setBackground(context, viewId, drawable, color, fillWindow);
		}
	}
}
