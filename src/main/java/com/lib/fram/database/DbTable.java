package com.lib.fram.database;

import android.database.sqlite.SQLiteOpenHelper;

/** BaseDao under the name the word table uses; its record comes from createEntry. */
public abstract class DbTable extends BaseDao {
	public DbTable(SQLiteOpenHelper openHelper, DbManager.Connection connection) { super(openHelper, connection); }

	public abstract DbEntity createEntry();

	@Override public DbRecord createRecord() { return createEntry(); }

	public boolean isTableCreated() { return checkReady(); }

	public boolean isIndexCreated() {
		return inSchema("index", table.getFirstIndexName()) && inSchema("index", table.getSecondIndexName()) && inSchema("index", table.getThirdIndexName());
	}
}
