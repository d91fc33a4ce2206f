package com.lib.with.vtil;

import android.content.Context;

/** Toaster under the name its callers use. */
public class ToastView extends Toaster {
	private ToastView(Context context, String text) { super(context, text); }

	public static Toaster make(Context context, String text) { return Toaster.make(context, text); }
}
