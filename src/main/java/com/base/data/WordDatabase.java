/*
 * Wraps one SQLite table of words with their meaning, length and counts. getTable returns a new
 * WordTable, and that table's createEntry builds the WordEntry kept in current; every query method
 * works through current, so createEntry has to have run before any of them. Lookups set conditions
 * or build SQL on current, run findOne, findAll, queryOne or queryList, and cast the DbEntity
 * results back to WordEntry. WordEntry keeps each column both in a Java field and in the base
 * class store through putInt and putString, and its getters read that store with the field as the
 * fallback.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.BaseEntity;
import com.lib.fram.database.DbEntity;
import com.lib.fram.database.DbManager;
import com.lib.fram.database.DbTable;
import com.lib.with.util.TextKey;

import java.util.ArrayList;

public class WordDatabase {
	private static WordDatabase instance = null;
	
	private WordDatabase() {}
	
	private WordTable createTable(SQLiteOpenHelper helper, DbManager.Connection connection) {
		return new WordTable(helper, connection);
	}

	/**
	 * The WordDatabase object is made once, but each call returns a new WordTable over the given
	 * helper and connection.
	 */
	public static WordTable getTable( SQLiteOpenHelper helper, DbManager.Connection connection ) {
		if (instance == null) instance = new WordDatabase();

		return instance.createTable(helper, connection);
	}
	
	//  ============================================================================== WordTable
	//
	public static class WordTable extends DbTable {
		private WordTable(SQLiteOpenHelper helper, DbManager.Connection connection) {
			super(helper, connection);
		}

		public WordEntry current;
		@Override public DbEntity createEntry() {
			// Assigning current here is what gives the query methods below their shared entry; a
			// later createEntry call replaces it.
			return current = new WordEntry( connection ); 
		}
		
		// Doubles single quotes so the text can sit inside a SQL string literal
		private static String escape(String text) {
			// Example: it's becomes it''s, and a null text passes through as null.
			return text == null ? null : text.replace("'", "''");
		}
		
		public boolean hasWord(String text) {
			// Unlike the lookups below, this does not call clearConditions first, so the regTime
			// key is set on top of whatever current already holds.
			current.setRegTime(TextKey.from(text).toKey());
			return current.exists();
		}
		
		public boolean hasRecord(int index) {
			current.clearConditions();
			current.setId(index);
			
			return current.isStored();
		}
		
		public WordEntry findByWord(String text) {
			current.clearConditions();
			current.setWord(text);
			
			return current.toEntry(current.findOne());
		}
		
		public WordEntry findRandomByWord( String text ) {
			// With no % wildcards the like test matches the whole word, and SQLite's like ignores
			// ASCII case; RANDOM() with LIMIT 1 then picks one matching row.
			String sql = " select * from " + current.tableName() + " where " +
					" word like '" + escape(text) + "'" +
					" ORDER BY RANDOM() LIMIT 1";
			return current.toEntry(current.queryOne( sql ));
		}

		public WordEntry findRandomExcluding(String text, String column, String name) {
			String sql = " select * from " + current.tableName() + " where " +
					" word <> '" + escape(name) + "'" +
					" and " + column + " word like '%" + escape(text) + "%'" +
					" ORDER BY RANDOM() LIMIT 1";
			return current.toEntry(current.queryOne( sql ));
		}
		
		public ArrayList<WordEntry> listAll() {
			String sql = " select * from " + current.tableName() + " ";

			return current.toEntryList(current.queryList( sql ));
		}
		
		public ArrayList<WordEntry> listByLength( int length ) {
			current.clearConditions();
			current.setLength(length);
			// The ? stands where the length condition set on current just before belongs; rows
			// come back with the largest many first.
			String sql = " select * from " + current.tableName() + " where length = ? order by many desc";
			return current.toEntryList(current.queryList( sql ));
		}
		
		public ArrayList<WordEntry> listAllWithLength( int length ) {
			current.clearConditions();
			current.setLength(length);
			
			return current.toEntryList(current.findAll());
		}
		
		/**
		 * Keeps rows whose word contains text anywhere and whose length is at most the given
		 * value, longest first; the ? is paired with the length condition set on current.
		 */
		public ArrayList<WordEntry> searchByLength( String text, int length ) {
			current.clearConditions();
			current.setLength(length);
			
			String sql = " select * from " + current.tableName() 
					+ " where word like '%" + escape(text) + "%'"
					+ " and length <= ?" 
					+ " order by length desc";

			return current.toEntryList(current.queryList( sql ));
		}

		public ArrayList<WordEntry> searchWithCondition(String text, String condition, int length) {

			current.clearConditions();
			current.setLength(length);

			// condition is inserted as is between the like test and length <= ?, so it has to be
			// empty or end with a connective such as and.
			String sql = " select * from " + current.tableName() + " where word like '%" + escape(text) + "%' " +
					"and " + condition + " length <= ?" +
					" order by length desc";

			return current.toEntryList(current.queryList(sql));
		}



		/**
		 * regTime is set to word before clearConditions runs, then the score argument is used as
		 * the id for update().
		 */
		public boolean saveWord(int score, String word) {
			current.setRegTime(word);
			current.clearConditions();
			current.setId(score);

			return current.update();
		}


		public boolean isTableReady() {
			return isTableCreated();
		}

		public boolean isIndexReady() {
			return isIndexCreated();
		}

		public void addStateColumn( Context context ) {
			// A second run on the same database makes execSQL throw, because SQLite rejects a
			// duplicate column; existing rows read state as 0.
			connection.getDatabase().execSQL("ALTER TABLE " + current.tableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");
		}

		
		public WordEntry findById(int id) {
			current.clearConditions();
			current.setId(id);
			
			return current.toEntry(current.findOne());
		}
		
		public ArrayList<WordEntry> listAllRows() {
			return current.toEntryList(current.findAll());
		}
		
		public WordEntry insertValues(ContentValues values) {
			return current.toEntry(current.insert( values ));
		}
		
		/**
		 * A null list gives an empty result; otherwise rows are inserted one at a time in list
		 * order, so the returned list lines up index for index with valueList.
		 */
		public ArrayList<WordEntry> insertAll( ArrayList<ContentValues> valueList ) {
			ArrayList<WordEntry> entries = new ArrayList<WordEntry>();
			if (valueList == null)		return entries;
			
			for(int i = 0; i < valueList.size(); i++) {
				entries.add( insertValues( valueList.get(i) ));
			}
			

			return entries;
		}
		
	}
	
	//  ============================================================================== WordEntry
	//
	public static class WordEntry extends BaseEntity {
		private static final long serialVersionUID = 1L;
		
		private String word;
		private int total;
		private String mean;
		private int length;
		private int many;

		public WordEntry() { }

		public WordEntry(boolean withId) {
			super(withId);
		}
		public WordEntry( DbManager.Connection config) {
			super(config);
		}

		public WordEntry(Cursor cursor) {
			super(cursor);
		}

		public WordEntry toEntry(DbEntity entry) {
			// A plain cast: null stays null, and an entity of any other class throws
			// ClassCastException.
			return (WordEntry)entry;
		}
		
		public ArrayList<WordEntry> toEntryList( ArrayList<DbEntity> entries ) {
			// entries must not be null; the order of the input list is kept.
			ArrayList<WordEntry> all = new ArrayList<WordEntry>();
	 		for (int i = 0; i < entries.size(); i++) {
	 			all.add(toEntry(entries.get(i)));
	 		}
	 		
	 		return all;
		}

		// Reads every column from the cursor and stores it back on the new entry
		@Override public DbEntity fromCursor(Cursor cursor) {
			WordEntry entry = new WordEntry(cursor);
			entry.setId(entry.getId());
			entry.setRegTime(entry.getRegTime());
			entry.setWord(entry.getWord());
			entry.setMany(entry.getMany());
			entry.setTotal(entry.getTotal());
			entry.setLength(entry.getLength());
			entry.setMean(entry.getMean());
			return entry;
		}

		//  @@@@@@@@@@@@@@@@@@@@@@		database
		//
		@Override public String tableName() {
			return "DWordMeanEty";
		}
		
		@Override public String[] columnNames() {
			return new String[]{ "id", "regTime", "word", "many", "total", "length", "mean" };
		}
		
		@Override public String createTableSql() {
			// id INTEGER PRIMARY KEY makes id SQLite's rowid alias; the columns follow the same
			// order as columnNames().
			String strings = "CREATE TABLE [" + tableName() + "] ( "
					+ "[id] INTEGER PRIMARY KEY, "
					+ "[regTime] TEXT, "
					+ " [word] TEXT, [many] INTEGER DEFAULT 0, [total] INTEGER DEFAULT 0, "
					+ "[length] INTEGER DEFAULT 0, [mean] TEXT)";
			return strings;
		}
		
		//   @@@@@@@@@@@@@@@@@@@@ indexing
		//
		@Override public String firstIndexSql() {
			return "CREATE INDEX ["+ firstIndexName() + "] ON [" + tableName() + "] ( word )";
		}		
		@Override public String secondIndexSql() {
			return "CREATE INDEX ["+ secondIndexName() + "] ON [" + tableName() + "] ( many )";
		}
		@Override public String thirdIndexSql() {
			return "CREATE INDEX ["+ thirdIndexName() + "] ON [" + tableName() + "] ( total )";
		}
		
		//################################ properties
		//
		public void setWord(String word) {
			// Each setter updates the field and the base class store together, so the two never
			// disagree after a set.
			this.word = word;
			putString("word", word);
		}
		
		public void setLength(int length) {
			this.length = length;
			putInt("length", length);
		}

		public void setMany(int many) {
			this.many = many;
			putInt("many", many);
		}
		public void setTotal( int total ) {
			this.total = total;
			putInt("total", total);
		}
		
		public void setMean(String mean) {
			this.mean = mean;
			putString("mean", mean);
		}
		public int getLength() {
			// Each getter reads the store with the field as the fallback and caches the result
			// back into the field.
			length = getInt("length", length);
			
			return length;
		}

		public String getWord() {
			word = getString("word", word);
			
			return word;
		}
		
		public int getMany() {
			many = getInt("many", many);

			return many;
		}

		
		public int getTotal() {
			total = getInt("total", total);
			
			return total;
		}
		
		public String getMean() {
			mean = getString("mean", mean);
			
			return mean;
		}
		
	}
}
