package com.lib.fram.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * A DAO over one table. Its constructor makes the DAO's one record through createRecord (or
 * createEntity / DbTable.createEntry, whichever the subclass overrides).
 */
public class BaseDao {
	protected SQLiteOpenHelper openHelper;
	protected DbManager.Handle handle;
	protected DbManager.Connection connection;
	/** The record createRecord made; names the table. */
	protected DbEntity table;

	public BaseDao(SQLiteOpenHelper openHelper, DbManager.Handle handle) { this(openHelper, handle, null); }

	public BaseDao(SQLiteOpenHelper openHelper, DbManager.Connection connection) { this(openHelper, connection, connection); }

	private BaseDao(SQLiteOpenHelper openHelper, DbManager.Handle handle, DbManager.Connection connection) {
		this.openHelper = openHelper;
		this.handle = handle;
		this.connection = connection;
		table = (DbEntity) createRecord();
	}

	public DbRecord createRecord() { return (DbRecord) createEntity(); }

	public Entity createEntity() { return (Entity) createRecord(); }

	/** Runs the record's CREATE TABLE and its three CREATE INDEX statements on db. */
	public void createTable(SQLiteDatabase db) {
		db.execSQL(table.getCreateSql());
		db.execSQL(table.getFirstIndexSql());
		db.execSQL(table.getSecondIndexSql());
		db.execSQL(table.getThirdIndexSql());
	}

	/** True once the table exists. */
	public boolean checkReady() { return inSchema("table", table.getTableName()); }

	/** Deletes every row; true if there were any. */
	public boolean deleteAllRows() { return handle.getDatabase().delete(table.getTableName(), null, null) > 0; }

	public boolean hasAnyRows() {
		try (Cursor cursor = handle.getDatabase().rawQuery("select 1 from [" + table.getTableName() + "] limit 1", null)) {
			return cursor.moveToFirst();
		}
	}

	public void execSql(String sql) { handle.getDatabase().execSQL(sql); }

	protected boolean inSchema(String type, String name) {
		try (Cursor cursor = handle.getDatabase().rawQuery("select 1 from sqlite_master where type = ? and name = ?", new String[]{type, name})) {
			return cursor.moveToFirst();
		}
	}
}
