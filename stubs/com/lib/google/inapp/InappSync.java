// Stand-in for the billing library's purchase sync. With no purchase ever completing here there
// is nothing pending to acknowledge; a given listener gets the item's ownership as InappCheck
// reports it.
package com.lib.google.inapp;

import android.content.Context;

public class InappSync {
	private final Context context;

	private InappSync(Context context) {
		this.context = context;
	}

	public static InappSync create(Context context, String key) {
		return new InappSync(context);
	}

	public void sync(String sku, InappCheck.Checker.Listener listener) {
		if (listener != null) InappCheck.create(context, null).check(sku, listener);
	}
}
