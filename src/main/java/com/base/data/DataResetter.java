package com.base.data;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * Clears what depends on the stage rows before they are wiped: the rank cache (DRankEty), whose
 * rows are keyed by stage.
 */
public class DataResetter {
	private static DataResetter instance;
	private SQLiteOpenHelper helper;

	private DataResetter() { }

	public static DataResetter getInstance() {
		if (instance == null) instance = new DataResetter();
		return instance;
	}

	public DataResetter with(SQLiteOpenHelper helper) {
		this.helper = helper;
		return this;
	}

	/** True if cached rank rows were removed. */
	public boolean reset() {
		return helper.getWritableDatabase().delete(new RankDbFactory.RankRecord().getTableName(), null, null) > 0;
	}
}
