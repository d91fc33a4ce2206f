/*
 * Reads and writes typed values in one private preferences file named "app"; every instance and
 * subclass uses that file, so an equal key means the same stored value for all of them.
 */
package com.lib.base.cont;

import android.content.Context;
import android.content.SharedPreferences;

/** Values kept in the app's shared preferences. */
public class PrefStore {
	public Context context;

	public PrefStore(Context context) {
		this.context = context;
	}
	/**
	 * Looked up on each call instead of being held in a field.
	 */
	private SharedPreferences prefs() {
		return context.getSharedPreferences("app", Context.MODE_PRIVATE);
	}

	public int getInt(String key, int fallback) { return prefs().getInt(key, fallback); }
	/**
	 * Each put uses apply, so a later get sees the new value at once while the disk write happens
	 * in the background.
	 */
	public void putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
	public String getString(String key, String fallback) { return prefs().getString(key, fallback); }
	public void putString(String key, String value) { prefs().edit().putString(key, value).apply(); }
	public boolean getBoolean(String key, boolean fallback) { return prefs().getBoolean(key, fallback); }
	public void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
}
