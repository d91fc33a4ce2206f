package com.lib.base.cont;

import android.content.Context;

/** PrefStore under the name its callers use. */
public class PrefHolder extends PrefStore {
	public PrefHolder(Context context) { super(context); }
}
