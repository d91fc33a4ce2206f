package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.data.FeedbackStore.FeedbackRecord;
import com.lib.google.fire.FireStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Writes players' opinions to the remote store, one new document each in the "opinion" group.
 */
public class OpinionStore {
	public static final String GROUP = "opinion";

	private OpinionStore() {
	}

	public static Writer get(Context context) {
		return new Writer(context);
	}

	public static class Writer {
		/** The kind of answer a send gets. */
		public static final int SEND = 1;
		private static final int SUMMARY_LENGTH = 20;

		private final Context context;

		private Writer(Context context) {
			this.context = context;
		}

		/** category may be null (not yet classified); callback gets the written record. */
		public void send(String text, String category, Callback callback) {
			ContentValues values = new ContentValues();
			String key = UUID.randomUUID().toString();
			values.put("key", key);
			values.put("author", FireSync.get(context).getUserId());
			values.put("text", text);
			values.put("category", category);
			values.put("summary", text.length() > SUMMARY_LENGTH ? text.substring(0, SUMMARY_LENGTH) : text);
			values.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
			FireStore.of(context).insert(GROUP, key, values, (ok, doc, list) -> {
				ArrayList<FeedbackRecord> records = new ArrayList<>();
				for (ContentValues written : list) records.add(new FeedbackRecord(written));
				callback.onResult(ok, SEND, records);
			});
		}

		public interface Callback {
			void onResult(boolean done, int kind, ArrayList<FeedbackRecord> records);
		}
	}
}
