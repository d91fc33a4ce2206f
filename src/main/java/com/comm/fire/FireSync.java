package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.comm.init.UserProfile;
import com.lib.google.fire.FireStore;

/**
 * The app's session on the remote store: start writes the session document (user, start time)
 * under the user's id, which UserProfile keeps.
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

	/** The user's id on the remote store. */
	public String getUserId() {
		return UserProfile.getProfile(context).getUserId();
	}
}
