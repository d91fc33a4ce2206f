package com.lib.fram.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The values of one row. Values put before where() are the row's own values (the SET part of a
 * write); values put after it are the WHERE part, kept in the order they were put.
 */
public abstract class DbRecord implements Serializable {
	private static final long serialVersionUID = 1L;
	protected LinkedHashMap<String, Object> values = new LinkedHashMap<>();
	protected LinkedHashMap<String, Object> conditions = new LinkedHashMap<>();
	private boolean inWhere;

	public DbRecord() { }

	/** Loads the cursor's current row, column by column. */
	public DbRecord(Cursor cursor) {
		for (int i = 0; i < cursor.getColumnCount(); i++) {
			int type = cursor.getType(i);
			values.put(cursor.getColumnName(i), type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i)
					: type == Cursor.FIELD_TYPE_FLOAT ? (Object) cursor.getDouble(i)
					: type == Cursor.FIELD_TYPE_NULL ? null : cursor.getString(i));
		}
	}

	/** Starts a new WHERE part: later puts are conditions. */
	public void where() {
		conditions.clear();
		inWhere = true;
	}

	/** Drops both parts once a statement has run. */
	protected void clear() {
		values.clear();
		conditions.clear();
		inWhere = false;
	}

	public void putInt(String key, int value) { (inWhere ? conditions : values).put(key, value); }

	public void putString(String key, String value) { (inWhere ? conditions : values).put(key, value); }

	/** The stored value, or fallback when there is none (or it is NULL). */
	public int getInt(String key, int fallback) {
		Object value = values.get(key);
		return value == null ? fallback : value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(value.toString().trim());
	}

	public String getString(String key, String fallback) {
		Object value = values.get(key);
		return value == null ? fallback : value.toString();
	}

	public int getId() { return getInt("id", 0); }

	public void setId(int id) { putInt("id", id); }

	public String getRegTime() { return getString("regTime", null); }

	public void setRegTime(String regTime) { putString("regTime", regTime); }

	/** The row's own values (not the WHERE part). */
	public ContentValues toValues() {
		ContentValues out = new ContentValues();
		for (Map.Entry<String, Object> e : values.entrySet()) out.putObject(e.getKey(), e.getValue());
		return out;
	}

	@Override public String toString() { return values.toString(); }
}
