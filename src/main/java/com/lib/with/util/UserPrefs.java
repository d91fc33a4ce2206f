package com.lib.with.util;

import android.content.Context;

import com.lib.base.cont.PrefStore;

/** The user's choices, kept in PrefStore. */
public class UserPrefs extends PrefStore {
	private UserPrefs(Context context) { super(context); }

	public static UserPrefs get(Context context) {
		return new UserPrefs(context);
	}

	/** The word set the Make screen edits. */
	public String getMakeKey() {
		return getString("makeKey", "");
	}
	public void setMakeKey(String key) {
		putString("makeKey", key);
	}
}
