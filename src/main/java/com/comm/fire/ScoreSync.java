package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.lib.google.fire.FireStore;

/**
 * Posts the player's latest submitted score to the remote store, one document per user.
 */
public class ScoreSync {
	private final Context context;

	private ScoreSync(Context context) {
		this.context = context;
	}

	public static ScoreSync get(Context context) {
		return new ScoreSync(context);
	}

	public void postScore(int score) {
		String user = FireSync.get(context).getUserId();
		ContentValues values = new ContentValues();
		values.put("user", user);
		values.put("score", score);
		FireStore.of(context).insert("score", user, values, null);
	}
}
