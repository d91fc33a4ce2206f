package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;

import com.lib.with.util.JsonValues;
import com.lib.with.util.TextUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Opinions players send (com.comm.fire.OpinionStore writes them to the remote store). A record
 * reads the fields of one opinion document. The store keeps local copies of them
 * (com.comm.fire.FeedbackFetcher brings them in), each under its key.
 */
public class FeedbackStore {
	private final SharedPreferences prefs;

	private FeedbackStore(Context context) {
		prefs = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
	}

	public static FeedbackStore of(Context context) {
		return new FeedbackStore(context);
	}

	/** Keeps the opinion under its key, replacing an earlier copy. */
	public void put(ContentValues values) {
		JSONObject json = new JSONObject();
		try {
			for (String name : values.keySet()) json.put(name, values.get(name));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		prefs.edit().putString(values.getAsString("key"), json.toString()).apply();
	}

	public ArrayList<FeedbackRecord> getRecords() {
		ArrayList<FeedbackRecord> records = new ArrayList<>();
		for (Object json : prefs.getAll().values()) records.add(new FeedbackRecord(JsonValues.parse((String) json).toContentValues()));
		return records;
	}

	public void updateCategory(String key, String category) {
		ContentValues values = JsonValues.parse(prefs.getString(key, null)).toContentValues();
		values.put("category", category);
		put(values);
	}

	/** The opinions that fit no topic (empty category): they wait for a person to read them. */
	public ArrayList<FeedbackRecord> getPending() {
		ArrayList<FeedbackRecord> pending = new ArrayList<>();
		for (FeedbackRecord record : getRecords()) if (!TextUtil.hasText(record.getCategory())) pending.add(record);
		return pending;
	}

	public static class FeedbackRecord {
		private final ContentValues values;

		public FeedbackRecord(ContentValues values) {
			this.values = values;
		}

		public String getKey() { return values.getAsString("key"); }
		public String getAuthor() { return values.getAsString("author"); }
		public String getText() { return values.getAsString("text"); }
		/** A review topic key; null or empty until the opinion is classified. */
		public String getCategory() { return values.getAsString("category"); }
		public String getSummary() { return values.getAsString("summary"); }
		public String getTime() { return values.getAsString("time"); }
	}
}
