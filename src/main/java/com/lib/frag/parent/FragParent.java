package com.lib.frag.parent;

import android.app.Activity;

public class FragParent {

	private FragParent() { }

	/** ParentFrag.Holder under the name its callers use. */
	public static class Owner extends ParentFrag.Holder {
		public Owner(Activity activity) { super(activity); }
	}
}
