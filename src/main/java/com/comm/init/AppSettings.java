/*
 * Gives PrefStore's preference reads and writes to callers; each from call builds a new instance
 * over the same stored values.
 */
package com.comm.init;

import android.content.Context;

import com.lib.base.cont.PrefStore;

/** The app's settings, kept in PrefStore. */
public class AppSettings extends PrefStore {
	private AppSettings(Context context) { super(context); }

	public static AppSettings from(Context context) {
		return new AppSettings(context);
	}
}
