package com.lib.fram.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;

import com.lib.with.util.DateInfo;

import java.util.ArrayList;

/**
 * DbEntity under the two other naming schemes (getColumnNames/getCreateTableSql and
 * columnNames/createTableSql/tableName). A subclass overrides one name of each pair; the other
 * name answers through it. Rows are mapped by fromCursor.
 */
public abstract class BaseEntity extends DbEntity {
	private static final long serialVersionUID = 1L;

	public BaseEntity() { }

	public BaseEntity(boolean detached) { super(detached); }

	public BaseEntity(Cursor cursor) { super(cursor); }

	public BaseEntity(DbManager.Connection connection) { super(connection); }

	public abstract Entity fromCursor(Cursor cursor);

	@Override public DbRecord copy(Cursor cursor) { return (DbRecord) fromCursor(cursor); }

	/** Maps the values through fromCursor, as a one-row cursor. */
	public Entity fromContentValues(ContentValues values) {
		String[] keys = values.keySet().toArray(new String[0]);
		Object[] row = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) row[i] = values.get(keys[i]);
		try (MatrixCursor cursor = new MatrixCursor(keys)) {
			cursor.addRow(row);
			cursor.moveToFirst();
			return fromCursor(cursor);
		}
	}

	/** The first column of the first row of sql (0 when there is none). */
	public double queryNumber(String sql) {
		try (Cursor cursor = db().rawQuery(sql, args())) {
			return cursor.moveToFirst() ? cursor.getDouble(0) : 0;
		} finally {
			clear();
		}
	}

	/** DELETE the rows the WHERE part matches; true if any went. */
	public boolean delete() {
		try {
			return db().delete(getTableName(), whereSql(), args()) > 0;
		} finally {
			clear();
		}
	}

	/** Inserts the values put so far. */
	public boolean insert() { return insert(toValues()) != null; }

	public void setRegDate(String regDate) { putString("regDate", regDate); }

	public void setStatus(int status) { putInt("state", status); }

	public int queryCount(String sql) { return (int) queryNumber(sql); }

	public void beginWhere() { where(); }

	public void clearConditions() { where(); }

	public ArrayList<Entity> selectAll() { return load(selectSql()); }

	public ArrayList<DbEntity> findAll() { return load(selectSql()); }

	public ArrayList<Entity> query(String sql) { return load(sql); }

	public ArrayList<DbEntity> queryList(String sql) { return load(sql); }

	public DbEntity queryOne(String sql) { return first(sql); }

	public DbEntity findOne() { return selectOne(); }

	public boolean isStored() { return exists(); }

	@Override public String getTableName() { return tableName(); }

	public String tableName() { return getTableName(); }

	@Override public String[] getColumns() { return getColumnNames(); }

	public String[] getColumnNames() { return columnNames(); }

	public String[] columnNames() { return getColumnNames(); }

	@Override public String getCreateSql() { return getCreateTableSql(); }

	public String getCreateTableSql() { return createTableSql(); }

	public String createTableSql() { return getCreateTableSql(); }

	@Override public String getFirstIndexSql() { return firstIndexSql(); }

	public String firstIndexSql() { return getFirstIndexSql(); }

	@Override public String getSecondIndexSql() { return secondIndexSql(); }

	public String secondIndexSql() { return getSecondIndexSql(); }

	@Override public String getThirdIndexSql() { return thirdIndexSql(); }

	public String thirdIndexSql() { return getThirdIndexSql(); }

	public String firstIndexName() { return getFirstIndexName(); }

	public String secondIndexName() { return getSecondIndexName(); }

	public String thirdIndexName() { return getThirdIndexName(); }

	/** The remote document's time stamps (time texts). */
	public void setCreateStamp(String stamp) { putString("createStamp", stamp); }

	public void setUpdateStamp(String stamp) { putString("updateStamp", stamp); }

	/** Gives a new row its registration time, unless it has one. */
	public void prepare() {
		if (getRegTime() == null) setRegTime(DateInfo.now().getTimeText());
	}
}
