/*
 * Builds one short-length Android Toast in the constructor and shows that same toast on each show
 * call; make creates the wrapper.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.widget.Toast;

/** A short toast. */
public class Toaster {
	private final Toast toast;

	protected Toaster(Context context, String text) {
		toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}
	public static Toaster make(Context context, String text) {
		return new Toaster(context, text);
	}
	public void show() {
		toast.show();
	}
}
