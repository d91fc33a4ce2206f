package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.lib.google.fire.FireStore;

import java.util.UUID;

/**
 * The app's session on the remote store. The install gets a user id once; start writes the
 * session document (user, start time) under that id.
 */
public class FireSync {
	private final Context context;

	private FireSync(Context context) {
		this.context = context;
	}

	public static FireSync get(Context context) {
		return new FireSync(context);
	}

	/** answer (may be null) gets the session document. */
	public void start(FireStore.Answer answer) {
		ContentValues values = new ContentValues();
		values.put("user", getUserId());
		values.put("started", System.currentTimeMillis());
		FireStore.of(context).insert("session", getUserId(), values, answer);
	}

	/** This install's id on the remote store, made on first use. */
	public String getUserId() {
		SharedPreferences prefs = context.getSharedPreferences("fire", Context.MODE_PRIVATE);
		if (!prefs.contains("userId")) prefs.edit().putString("userId", UUID.randomUUID().toString()).apply();
		return prefs.getString("userId", null);
	}
}
