package com.lib.with.util;

import android.content.Context;

import com.lib.base.cont.PrefStore;

/** The player's points: the trophy points kept in the preferences. */
public class PointCounter extends PrefStore {
	private PointCounter(Context context) {
		super(context);
	}

	public static PointCounter from(Context context) {
		return new PointCounter(context);
	}

	public int getPoints() {
		return getInt("trophy", 0);
	}
}
