package com.lib.fram.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Open-database wrappers that the DAOs and their records share. */
public class DbManager {
	private DbManager() { }

	/** One SQLiteOpenHelper; every DAO and record of one database holds the same handle. */
	public static class Handle {
		private final SQLiteOpenHelper helper;

		public Handle(SQLiteOpenHelper helper) { this.helper = helper; }

		/** The open, writable database (opened, and its tables made, on first use). */
		public SQLiteDatabase getDatabase() { return helper.getWritableDatabase(); }
	}

	/** Handle under the name the dictionary and word tables use. */
	public static class Connection extends Handle {
		public Connection(SQLiteOpenHelper helper) { super(helper); }
	}
}
