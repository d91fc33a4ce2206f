package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.lib.google.fire.FireStore;
import com.lib.with.util.DateInfo;

import java.util.UUID;

/** Logs app events to the remote store: one new document each in the "event" group. */
public class EventTracker {
	public static final String GROUP = "event";
	private final Context context;

	private EventTracker(Context context) {
		this.context = context;
	}

	public static EventTracker from(Context context) {
		return new EventTracker(context);
	}

	/** answer (may be null) gets the written document. */
	public void logEvent(String name, String value, FireStore.Answer answer) {
		ContentValues event = new ContentValues();
		event.put("name", name);
		event.put("value", value);
		event.put("user", FireSync.get(context).getUserId());
		event.put("time", DateInfo.now().getTimeText());
		FireStore.of(context).insert(GROUP, UUID.randomUUID().toString(), event, answer);
	}
}
