/*
 * Maps the DGameMeanEty table, whose rows hold a word, a mean text and the integers many, total
 * and length. GameMeanRecord defines the schema, indexes and typed field access. GameMeanDao works
 * through a single GameMeanRecord: it calls where(), sets the lookup fields, runs select,
 * selectOne, exists or update, and casts the results back. getDao keeps one factory object but
 * returns a new DAO on each call.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.BaseDao;
import com.lib.fram.database.DbEntity;
import com.lib.fram.database.DbManager;
import com.lib.with.util.TimeUtil;

import java.util.ArrayList;

public class GameMeanDbFactory {
    private GameMeanDbFactory() {
    }

    /**
     * Created lazily on the first getDao call; the factory holds no fields, so each returned DAO
     * carries all the state.
     */
    private static GameMeanDbFactory instance = null;

    private GameMeanDao create(SQLiteOpenHelper sqlhelper, DbManager.Handle dbhelper) {
        return new GameMeanDao(sqlhelper, dbhelper);
    }

    public static GameMeanDao getDao(SQLiteOpenHelper sqlhelper, DbManager.Handle dbhelper) {
        if(instance==null){
            instance = new GameMeanDbFactory();
        }
        return instance.create(sqlhelper, dbhelper);
    }

    public static class GameMeanDao extends BaseDao {
        private GameMeanDao(SQLiteOpenHelper sqlhelper, DbManager.Handle dbhelper) {
            super(sqlhelper, dbhelper);
        }

        /**
         * Assigns the record field as well as returning it. The query methods dereference record,
         * so this must have run before they are used.
         */
        @Override
        public com.lib.fram.database.DbRecord createRecord() {
            return record = new GameMeanRecord(handle);
        }

        public GameMeanRecord record;

        /**
         * 取回第一条记录
         */
        public GameMeanRecord findOneById(int id) {
            // id is the primary key, so at most one row can match; the result of selectOne is cast
            // unchanged, and null stays null.
            record.where();
            record.setId(id);
            return record.toRecord(record.selectOne());
        }

        public ArrayList<GameMeanRecord> listAll() {
            return record.toRecords(record.select());
        }

        public GameMeanRecord findByWord(String word) {
            // Matches on word, which the first index covers. If several rows share a word,
            // selectOne decides which one comes back.
            record.where();
            record.setWord(word);
            return record.toRecord(record.selectOne());
        }

        public ArrayList<GameMeanRecord> findAll() {
            // Raw SQL with no WHERE clause returns every row, ignoring any condition set on
            // record.
            return record.toRecords(record.rawQuery(" select * from "+record.getTableName()+" "));
        }

        /**
         * 单笔插入
         */
        public GameMeanRecord insert(ContentValues values) {
            return record.toRecord(record.insert(values));
        }

        /**
         * 多笔插入
         */
        public ArrayList<GameMeanRecord> insertAll(ArrayList<ContentValues> values) {
            // A null list gives an empty result. Otherwise each ContentValues is inserted in list
            // order, one call per element.
            ArrayList<GameMeanRecord> records = new ArrayList<>();
            if (values == null)
                return records;
            for (int i = 0; i < values.size(); i++)
                records.add(insert(values.get(i)));
            return records;
        }

        /**
         * 清空所有记录
         */
        public boolean clearAll() {
            // Deletes every row through BaseDao; unlike GameDao.deleteAll, no DataResetter reset
            // runs first.
            return deleteAllRows();
        }

        public boolean existsById(int id) {
            record.where();
            record.setId(id);
            return record.exists();
        }

        public boolean saveRegTime(String date) {
            // The input is normalised through TimeUtil, so the stored regTime uses TimeUtil's
            // format, not the caller's string.
            record.setRegTime(TimeUtil.of(date).format());
            return record.save();
        }

        public boolean updateByKey(int id, String mean) {
            record.setRegTime(mean);
            record.where();
            record.setId(id);
            return record.update();
        }

        public boolean hasRows() {
            return hasAnyRows();
        }

        public void addStateColumn(Context context) {
            // SQLite rejects adding a column that already exists, so this must run at most once
            // per database. Existing rows get state 0.
            handle.getDatabase().execSQL("ALTER TABLE " + record.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");
        }
    }

    /**
     * One row of DGameMeanEty. Private fields cache the last values read or written, while
     * DbEntity's key-value store holds what the database layer reads and writes.
     */
    public static class GameMeanRecord extends DbEntity {
        private static final long serialVersionUID = 1L;
        private String word;
        private int many;
        private int total;
        private int length;
        private String mean;

        @Override
        public String getTableName() {
            return "DGameMeanEty";
        }

        @Override
        public String[] getColumns() {
            // Seven columns; the names and order must match getCreateSql.
            return new String[]{"id", "regTime", "word", "many", "total", "length", "mean"};
        }

        @Override
        public String getFirstIndexSql() {
            // word, many and total are indexed one column each; length and mean have no index.
            return "CREATE INDEX [" + getFirstIndexName() + "] ON [" + getTableName() + "] ( word )";
        }

        @Override
        public String getSecondIndexSql() {
            return "CREATE INDEX [" + getSecondIndexName() + "] ON [" + getTableName() + "] ( many )";
        }

        @Override
        public String getThirdIndexSql() {
            return "CREATE INDEX [" + getThirdIndexName() + "] ON [" + getTableName() + "] ( total )";
        }

        public GameMeanRecord() {
            super();
        }

        public GameMeanRecord(boolean is_String) {
            super(is_String);
        }

        public GameMeanRecord(Cursor cursor) {
            super(cursor);
        }

        public GameMeanRecord(DbManager.Handle handle) {
            super(handle);
        }

        /**
         * Only a cast: another DbRecord subtype throws ClassCastException, and null stays null.
         */
        public GameMeanRecord toRecord(com.lib.fram.database.DbRecord record) {
            return (GameMeanRecord) record;
        }

        /**
         * records must be non-null; each element is cast in order, and one foreign element makes
         * the call throw.
         */
        public ArrayList<GameMeanRecord> toRecords(ArrayList<com.lib.fram.database.DbRecord> records) {
            ArrayList<GameMeanRecord> results = new ArrayList<>();
            for (int i = 0; i < records.size(); i++)
                results.add((GameMeanRecord) records.get(i));
            return results;
        }

        @Override
        public String getCreateSql() {
            // id is SQLite's rowid alias and is assigned on insert when absent; the counters
            // default to 0, and word and mean default to NULL.
            return "CREATE TABLE [" + getTableName() + "] (" +
                    " [id] INTEGER PRIMARY KEY," +
                    " [regTime] TEXT, " +
                    " [word] TEXT," +
                    " [many] INTEGER DEFAULT 0," +
                    " [total] INTEGER DEFAULT 0," +
                    " [length] INTEGER DEFAULT 0," +
                    " [mean] TEXT)";
        }

        @Override
        public com.lib.fram.database.DbRecord copy(Cursor cs) {
            // After loading the cursor, each getter/setter pair copies a column from the store
            // into its field, so the fields match the row on return.
            GameMeanRecord record = new GameMeanRecord(cs);
            record.setId(record.getId());
            record.setRegTime(record.getRegTime());
            record.setWord(record.getWord());
            record.setMany(record.getMany());
            record.setTotal(record.getTotal());
            record.setLength(record.getLength());
            record.setMean(record.getMean());
            return record;
        }

        public String getWord() {
            // Reads word from the store with the cached field as fallback, then caches the result;
            // a record that was never filled returns null.
            word = getString("word", word);
            return word;
        }

        public void setWord(String word) {
            this.word = word;
            putString("word", this.word);
        }

        public int getMany() {
            many = getInt("many", many);
            return many;
        }

        public void setMany(int many) {
            this.many = many;
            putInt("many", this.many);
        }

        public int getTotal() {
            total = getInt("total", total);
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
            putInt("total", this.total);
        }

        public int getLength() {
            length = getInt("length", length);
            return length;
        }

        public void setLength(int length) {
            this.length = length;
            putInt("length", this.length);
        }

        public String getMean() {
            mean = getString("mean", mean);
            return mean;
        }

        public void setMean(String mean) {
            this.mean = mean;
            putString("mean", this.mean);
        }
    }
}
