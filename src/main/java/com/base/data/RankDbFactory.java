/*
 * Maps the DRankEty table, whose rows carry a stage stored as text plus the integers many, best
 * and avg. RankRecord describes the schema, indexes and typed access. RankDao runs every query
 * through its single RankRecord: it calls where(), sets the lookup fields, runs select, selectOne,
 * exists or update, then casts DbRecord results to RankRecord. getDao creates the factory object
 * once and a new DAO on each call.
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

public class RankDbFactory {
    private RankDbFactory() {
    }

    private static RankDbFactory instance = null;

    private RankDao create(SQLiteOpenHelper sqlhelper, DbManager.Handle dbhelper) {
        return new RankDao(sqlhelper, dbhelper);
    }

    public static RankDao getDao(SQLiteOpenHelper sqlhelper, DbManager.Handle dbhelper) {
        if(instance==null){
            instance = new RankDbFactory();
        }
        // Each call builds a fresh RankDao for the given helper and handle, even though the
        // factory is reused.
        return instance.create(sqlhelper, dbhelper);
    }

    public static class RankDao extends BaseDao {
        private RankDao(SQLiteOpenHelper sqlhelper, DbManager.Handle dbhelper) {
            super(sqlhelper, dbhelper);
        }

        /**
         * Also stores the record in the field; every query method relies on it being non-null.
         */
        @Override
        public com.lib.fram.database.DbRecord createRecord() {
            return record = new RankRecord(handle);
        }

        public RankRecord record;

        /**
         * 取回第一条记录
         */
        public RankRecord findOneById(int id) {
            // Looks up by primary key, so at most one row matches; a null result from selectOne
            // stays null after the cast.
            record.where();
            record.setId(id);
            return record.toRecord(record.selectOne());
        }

        public ArrayList<RankRecord> listAll() {
            return record.toRecords(record.select());
        }

        public ArrayList<RankRecord> findAll() {
            // Hand-written SQL with no WHERE clause returns every row, whatever conditions record
            // holds.
            return record.toRecords(record.rawQuery(" select * from "+record.getTableName()+" "));
        }

        /**
         * 单笔插入
         */
        public RankRecord insert(ContentValues values) {
            return record.toRecord(record.insert(values));
        }

        /**
         * 多笔插入
         */
        public ArrayList<RankRecord> insertAll(ArrayList<ContentValues> values) {
            // A null list returns an empty result; otherwise each element is inserted in order,
            // one row per call.
            ArrayList<RankRecord> records = new ArrayList<>();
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
            // Removes every row through BaseDao without any other reset step.
            return deleteAllRows();
        }

        public boolean existsById(int id) {
            record.where();
            record.setId(id);
            return record.exists();
        }

        public boolean saveRegTime(String date) {
            // regTime holds the string produced by TimeUtil from the given date, not the input
            // itself.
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
            // Fails in SQLite if the state column already exists, so it must run only once per
            // database; existing rows default to 0.
            handle.getDatabase().execSQL("ALTER TABLE " + record.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");
        }
    }

    /**
     * One row of DRankEty. Private fields cache the values, while DbEntity's store holds what is
     * read from and written to the database.
     */
    public static class RankRecord extends DbEntity {
        private static final long serialVersionUID = 1L;
        /**
         * stage is a String here, unlike GameRecord's int stage, and lives in a TEXT column, so
         * ordering on it is textual: "10" sorts before "9".
         */
        private String stage;
        private int many;
        private int best;
        private int avg;

        @Override
        public String getTableName() {
            return "DRankEty";
        }

        @Override
        public String[] getColumns() {
            // Six columns; the names and order must match getCreateSql.
            return new String[]{"id", "regTime", "stage", "many", "best", "avg"};
        }

        @Override
        public String getFirstIndexSql() {
            // Indexes stage, many and best one column each; avg has no index.
            return "CREATE INDEX [" + getFirstIndexName() + "] ON [" + getTableName() + "] ( stage )";
        }

        @Override
        public String getSecondIndexSql() {
            return "CREATE INDEX [" + getSecondIndexName() + "] ON [" + getTableName() + "] ( many )";
        }

        @Override
        public String getThirdIndexSql() {
            return "CREATE INDEX [" + getThirdIndexName() + "] ON [" + getTableName() + "] ( best )";
        }

        public RankRecord() {
            super();
        }

        public RankRecord(boolean is_String) {
            super(is_String);
        }

        public RankRecord(Cursor cursor) {
            super(cursor);
        }

        public RankRecord(DbManager.Handle handle) {
            super(handle);
        }

        /**
         * Only a cast: another subtype throws ClassCastException, and null passes through.
         */
        public RankRecord toRecord(com.lib.fram.database.DbRecord record) {
            return (RankRecord) record;
        }

        /**
         * records must be non-null; element order is kept, and any non-RankRecord element makes
         * the call throw.
         */
        public ArrayList<RankRecord> toRecords(ArrayList<com.lib.fram.database.DbRecord> records) {
            ArrayList<RankRecord> results = new ArrayList<>();
            for (int i = 0; i < records.size(); i++)
                results.add((RankRecord) records.get(i));
            return results;
        }

        @Override
        public String getCreateSql() {
            // id is the rowid alias, assigned on insert when missing. The integer columns default
            // to 0, while stage and regTime default to NULL.
            return "CREATE TABLE [" + getTableName() + "] (" +
                    " [id] INTEGER PRIMARY KEY," +
                    " [regTime] TEXT, " +
                    " [stage] TEXT," +
                    " [many] INTEGER DEFAULT 0," +
                    " [best] INTEGER DEFAULT 0," +
                    " [avg] INTEGER DEFAULT 0)";
        }

        @Override
        public com.lib.fram.database.DbRecord copy(Cursor cs) {
            // The cursor constructor reads the row; each getter/setter pair then copies its column
            // into the matching field before the record is returned.
            RankRecord record = new RankRecord(cs);
            record.setId(record.getId());
            record.setRegTime(record.getRegTime());
            record.setStage(record.getStage());
            record.setMany(record.getMany());
            record.setBest(record.getBest());
            record.setAvg(record.getAvg());
            return record;
        }

        public String getStage() {
            // Falls back to the cached field when the store has no stage, then caches what it
            // read; an unfilled record returns null.
            stage = getString("stage", stage);
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
            putString("stage", this.stage);
        }

        public int getMany() {
            many = getInt("many", many);
            return many;
        }

        public void setMany(int many) {
            this.many = many;
            putInt("many", this.many);
        }

        public int getBest() {
            best = getInt("best", best);
            return best;
        }

        public void setBest(int best) {
            this.best = best;
            putInt("best", this.best);
        }

        public int getAvg() {
            avg = getInt("avg", avg);
            return avg;
        }

        public void setAvg(int avg) {
            this.avg = avg;
            putInt("avg", this.avg);
        }
    }
}
