package com.lib.with.util;

import android.content.ContentValues;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/** A JSON object text as ContentValues: one value per key, numbers and texts as they are. */
public class JsonValues {
	private final JSONObject json;

	private JsonValues(JSONObject json) {
		this.json = json;
	}

	/** Text that is not a JSON object throws IllegalArgumentException. */
	public static JsonValues parse(String text) {
		try {
			return new JsonValues(new JSONObject(text));
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
			String key = keys.next();
			Object value = json.opt(key);
			if (value instanceof Integer) values.put(key, (Integer) value);
			else if (value instanceof Long) values.put(key, (Long) value);
			else if (value instanceof Number) values.put(key, ((Number) value).doubleValue());
			else if (value instanceof Boolean) values.put(key, (Boolean) value);
			else if (value == JSONObject.NULL) values.putNull(key);
			else values.put(key, String.valueOf(value));
		}
		return values;
	}
}
