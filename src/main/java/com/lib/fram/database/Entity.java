package com.lib.fram.database;

/** A row type of one table. */
public interface Entity {
	String getTableName();
}
