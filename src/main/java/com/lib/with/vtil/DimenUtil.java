/*
 * Reads dimension resources in pixels.
 */
package com.lib.with.vtil;

import android.content.Context;

/** Dimension resources in pixels. */
public class DimenUtil {
	private final Context context;

	private DimenUtil(Context context) {
		this.context = context;
	}

	public static DimenUtil of(Context context) {
		return new DimenUtil(context);
	}

	public int getSize(int dimen) {
		// getDimensionPixelSize rounds the size, and a nonzero size never drops below one pixel.
		return context.getResources().getDimensionPixelSize(dimen);
	}
}
