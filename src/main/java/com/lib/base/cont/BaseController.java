package com.lib.base.cont;

import android.content.Context;

/** A helper object working for a screen or service; it keeps the context it works in. */
public class BaseController {
	protected Context context;

	public BaseController(Context context) {
		this.context = context;
	}
}
