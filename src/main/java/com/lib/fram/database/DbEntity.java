package com.lib.fram.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * A record bound to one table: it names its table, columns and SQL, and runs statements built
 * from its values. Every statement empties the values afterwards, so each call starts fresh.
 * Only keys that are columns (getColumns) are written.
 */
public abstract class DbEntity extends DbRecord implements Entity {
	private static final long serialVersionUID = 1L;
	private transient DbManager.Handle handle;

	public DbEntity() { }

	/** A free-standing record (no database), filled by its setters. */
	public DbEntity(boolean detached) { this(); }

	public DbEntity(Cursor cursor) { super(cursor); }

	public DbEntity(DbManager.Handle handle) { this.handle = handle; }

	public abstract String getTableName();

	public abstract String[] getColumns();

	public abstract String getCreateSql();

	public abstract String getFirstIndexSql();

	public abstract String getSecondIndexSql();

	public abstract String getThirdIndexSql();

	/** A new record of this type holding the cursor's current row. */
	public abstract DbRecord copy(Cursor cursor);

	public String getFirstIndexName() { return getTableName() + "_index1"; }

	public String getSecondIndexName() { return getTableName() + "_index2"; }

	public String getThirdIndexName() { return getTableName() + "_index3"; }

	protected SQLiteDatabase db() { return handle.getDatabase(); }

	/** The rows matching the WHERE part, or all rows without one. */
	public ArrayList<DbRecord> select() { return load(selectSql()); }

	public DbEntity selectOne() { return first(selectSql() + " limit 1"); }

	/** Runs sql, binding its ? in order from the WHERE part. */
	public ArrayList<DbRecord> rawQuery(String sql) { return load(sql); }

	/** Inserts the columns of values; gives the stored row, or null when the insert fails. */
	public DbEntity insert(ContentValues values) {
		long id = db().insert(getTableName(), null, columnsOf(values));
		where();
		conditions.put("id", id);
		return selectOne();
	}

	public boolean exists() { return selectOne() != null; }

	/** UPDATE table SET (values before where()) WHERE (values after it); true if a row changed. */
	public boolean update() {
		try {
			return db().update(getTableName(), columnsOf(toValues()), whereSql(), args()) > 0;
		} finally {
			clear();
		}
	}

	/** Updates the rows the WHERE part matches, or inserts the values when none (or no WHERE part). */
	public boolean save() {
		ContentValues row = toValues();
		return (!conditions.isEmpty() && update()) || insert(row) != null;
	}

	protected String selectSql() {
		String where = whereSql();
		return "select * from [" + getTableName() + "]" + (where == null ? "" : " where " + where);
	}

	protected String whereSql() {
		return conditions.isEmpty() ? null : String.join(" = ? and ", conditions.keySet()) + " = ?";
	}

	protected String[] args() {
		String[] args = new String[conditions.size()];
		int i = 0;
		for (Object value : conditions.values()) args[i++] = String.valueOf(value);
		return args;
	}

	protected ContentValues columnsOf(ContentValues values) {
		ContentValues out = new ContentValues();
		for (String column : getColumns()) if (values.containsKey(column)) out.putObject(column, values.get(column));
		return out;
	}

	/** The rows of sql, each mapped by copy; the caller's list type decides the element type. */
	@SuppressWarnings("unchecked")
	protected <T> ArrayList<T> load(String sql) {
		ArrayList<T> rows = new ArrayList<>();
		try (Cursor cursor = db().rawQuery(sql, args())) {
			while (cursor.moveToNext()) rows.add((T) copy(cursor));
		} finally {
			clear();
		}
		return rows;
	}

	protected DbEntity first(String sql) {
		ArrayList<DbEntity> rows = load(sql);
		return rows.isEmpty() ? null : rows.get(0);
	}
}
