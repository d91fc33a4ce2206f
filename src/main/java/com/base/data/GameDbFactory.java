/*
 * Maps the DGameEty SQLite table to Java objects. GameRecord declares the table's columns,
 * creation SQL, indexes and typed field access. GameDao runs lookups, inserts, updates and deletes
 * through one GameRecord it holds. Each lookup calls where() on that record, sets the lookup
 * fields through its setters, runs select, selectOne, exists or update, then casts the returned
 * DbRecord values back to GameRecord. getDao creates the factory object once but builds a new
 * GameDao on every call, so callers never share a DAO.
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

public class GameDbFactory {
    private GameDbFactory() {
    }

    /**
     * Created on the first getDao call and reused afterwards; the factory has no fields, so all
     * per-database state lives in the DAOs it creates.
     */
    private static GameDbFactory instance = null;

    private GameDao create(SQLiteOpenHelper sqlhelper, DbManager.Handle dbhelper) {
        return new GameDao(sqlhelper, dbhelper);
    }

    public static GameDao getDao(SQLiteOpenHelper sqlhelper, DbManager.Handle dbhelper) {
        if(instance==null){
            instance = new GameDbFactory();
        }
        // Every call goes through create, so each caller gets its own GameDao bound to the helper
        // and handle it passed in.
        return instance.create(sqlhelper, dbhelper);
    }

    public static class GameDao extends BaseDao {
        private GameDao(SQLiteOpenHelper sqlhelper, DbManager.Handle dbhelper) {
            super(sqlhelper, dbhelper);
        }

        /**
         * Stores the new record in the record field as well as returning it. Every query method
         * below dereferences record, so this must have run before any of them, or they fail with a
         * NullPointerException.
         */
        @Override
        public com.lib.fram.database.DbRecord createRecord() {
            return record = new GameRecord(handle);
        }

        /**
         * All DAO methods build their conditions and values on this one instance, so calls made
         * through the same DAO share it.
         */
        public GameRecord record;

        /**
         * 取回第一条记录
         */
        public GameRecord findOneByGame(int game) {
            // selectOne yields a single matching row, and toRecord only casts it. If selectOne
            // returns null, the cast keeps it null.
            record.where();
            record.setGame(game);
            return record.toRecord(record.selectOne());
        }

        public ArrayList<GameRecord> listAll() {
            return record.toRecords(record.select());
        }

        /**
         * Uses the same condition as findOneByGame but returns every match, for example all stage
         * rows of game 3, in the order select() yields them.
         */
        public ArrayList<GameRecord> listByGame(int game) {
            record.where();
            record.setGame(game);
            return record.toRecords(record.select());
        }

        /**
         * Both game and stage are set after where(), so both act as conditions: find(2, 5) looks
         * for the row with game 2 and stage 5.
         */
        public GameRecord find(int game, int stage) {
            record.where();
            record.setGame(game);
            record.setStage(stage);
            return record.toRecord(record.selectOne());
        }

        public ArrayList<GameRecord> findAll() {
            // Builds the SQL by hand with no WHERE clause, so it returns every row in the table
            // regardless of any condition set on record.
            return record.toRecords(record.rawQuery(" select * from "+record.getTableName()+" "));
        }

        /**
         * 单笔插入
         */
        public GameRecord insert(ContentValues values) {
            // The returned row comes from record.insert and is only cast here; the keys in values
            // should be column names from getColumns.
            return record.toRecord(record.insert(values));
        }

        /**
         * 多笔插入
         */
        public ArrayList<GameRecord> insertAll(ArrayList<ContentValues> values) {
            // A null list yields an empty result. Otherwise rows are inserted one at a time in
            // list order, giving one result entry per input element.
            ArrayList<GameRecord> records = new ArrayList<>();
            if (values == null)
                return records;
            for (int i = 0; i < values.size(); i++)
                records.add(insert(values.get(i)));
            return records;
        }

        /**
         * 清空所有记录
         */
        public boolean deleteAll() {
            // DataResetter is reset with this DAO's open helper before the rows are deleted. The
            // return value reflects only deleteAllRows, not the reset.
            DataResetter.getInstance().with(openHelper).reset();
            return deleteAllRows();
        }

        public boolean existsByGame(int game) {
            record.where();
            record.setGame(game);
            // True when a row with this game number exists; it uses the same where()/setGame
            // pattern as the finders.
            return record.exists();
        }

        public boolean saveRegTime(String date) {
            // The date string is parsed and reformatted by TimeUtil, so regTime holds TimeUtil's
            // output format rather than the raw input.
            record.setRegTime(TimeUtil.of(date).format());
            return record.save();
        }

        public boolean updateWordByGame(int game, String word) {
            // The word is set before where() and the game after it. The finders set only lookup
            // fields after where(), so this order keeps game as the row selector and word as the
            // value written.
            record.setWord(word);
            record.where();
            record.setGame(game);
            return record.update();
        }

        public boolean updateScore(int game, int score) {
            record.setScore(score);
            record.where();
            record.setId(game);
            return record.update();
        }

        public boolean hasRows() {
            return hasAnyRows();
        }

        public void addStateColumn(Context context) {
            // This ALTER TABLE has no existence check, and SQLite raises an error if the state
            // column already exists, so it can run only once per database. Existing rows get state
            // 0.
            handle.getDatabase().execSQL("ALTER TABLE " + record.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");
        }
    }

    /**
     * One row of DGameEty. Each column has a private field caching the last value read or written,
     * while the values the database layer uses live in the DbEntity store reached through
     * getInt/putInt and getString/putString.
     */
    public static class GameRecord extends DbEntity {
        private static final long serialVersionUID = 1L;
        private int game;
        private int stage;
        private int score;
        private int rows;
        private int cols;
        private String word;
        private String mean1;
        private String mean2;
        private String mean3;
        private String panelCom;

        @Override
        public String getTableName() {
            return "DGameEty";
        }

        @Override
        public String[] getColumns() {
            // Names and order must match getCreateSql: twelve columns, where id and regTime use
            // DbEntity's own accessors.
            return new String[]{"id", "regTime", "game", "stage", "score", "rows", "cols", "word", "mean1", "mean2", "mean3", "panelCom"};
        }

        @Override
        public String getFirstIndexSql() {
            // The three indexes cover game, stage and score, one column each; game and stage are
            // the columns the DAO filters on.
            return "CREATE INDEX [" + getFirstIndexName() + "] ON [" + getTableName() + "] ( game )";
        }

        @Override
        public String getSecondIndexSql() {
            return "CREATE INDEX [" + getSecondIndexName() + "] ON [" + getTableName() + "] ( stage )";
        }

        @Override
        public String getThirdIndexSql() {
            return "CREATE INDEX [" + getThirdIndexName() + "] ON [" + getTableName() + "] ( score )";
        }

        public GameRecord() {
            super();
        }

        public GameRecord(boolean is_String) {
            super(is_String);
        }

        public GameRecord(Cursor cursor) {
            super(cursor);
        }

        public GameRecord(DbManager.Handle handle) {
            super(handle);
        }

        /**
         * Only a cast: a DbRecord of another subtype throws ClassCastException, and null stays
         * null.
         */
        public GameRecord toRecord(com.lib.fram.database.DbRecord record) {
            return (GameRecord) record;
        }

        /**
         * records must not be null. Every element is cast, so a single foreign entry makes the
         * whole call throw. Input order is kept.
         */
        public ArrayList<GameRecord> toRecords(ArrayList<com.lib.fram.database.DbRecord> records) {
            ArrayList<GameRecord> results = new ArrayList<>();
            for (int i = 0; i < records.size(); i++)
                results.add((GameRecord) records.get(i));
            return results;
        }

        @Override
        public String getCreateSql() {
            // id INTEGER PRIMARY KEY makes id SQLite's rowid alias, so inserts without an id get
            // one assigned. The integer columns default to 0 and the text columns to NULL.
            return "CREATE TABLE [" + getTableName() + "] (" +
                    " [id] INTEGER PRIMARY KEY," +
                    " [regTime] TEXT, " +
                    " [game] INTEGER DEFAULT 0," +
                    " [stage] INTEGER DEFAULT 0," +
                    " [score] INTEGER DEFAULT 0," +
                    " [rows] INTEGER DEFAULT 0," +
                    " [cols] INTEGER DEFAULT 0," +
                    " [word] TEXT," +
                    " [mean1] TEXT," +
                    " [mean2] TEXT," +
                    " [mean3] TEXT," +
                    " [panelCom] TEXT)";
        }

        @Override
        public com.lib.fram.database.DbRecord copy(Cursor cs) {
            // The cursor constructor loads the row. Each getter then reads its column, falling
            // back to the field, and the matching setter writes that value into both the field and
            // the store. When this returns, the fields mirror the row.
            GameRecord record = new GameRecord(cs);
            record.setId(record.getId());
            record.setRegTime(record.getRegTime());
            record.setGame(record.getGame());
            record.setStage(record.getStage());
            record.setScore(record.getScore());
            record.setRows(record.getRows());
            record.setCols(record.getCols());
            record.setWord(record.getWord());
            record.setMean1(record.getMean1());
            record.setMean2(record.getMean2());
            record.setMean3(record.getMean3());
            record.setPanelCom(record.getPanelCom());
            return record;
        }

        public int getGame() {
            // If the store has no game value, the cached field is returned (0 for a new record);
            // either way the result is cached back into the field.
            game = getInt("game", game);
            return game;
        }

        public void setGame(int game) {
            // Updates the field and the store together, so the getter and the database layer see
            // the same value.
            this.game = game;
            putInt("game", this.game);
        }

        public int getStage() {
            stage = getInt("stage", stage);
            return stage;
        }

        public void setStage(int stage) {
            this.stage = stage;
            putInt("stage", this.stage);
        }

        public int getScore() {
            score = getInt("score", score);
            return score;
        }

        public void setScore(int score) {
            this.score = score;
            putInt("score", this.score);
        }

        /** The picture of a reward cell (a stage-0 row); the table keeps none, so it is blank. */
        public int getReward() {
            return com.mcu.game.cross.quiz.free.R.drawable.empty;
        }

        public int getRows() {
            rows = getInt("rows", rows);
            return rows;
        }

        public void setRows(int rows) {
            this.rows = rows;
            putInt("rows", this.rows);
        }

        public int getCols() {
            cols = getInt("cols", cols);
            return cols;
        }

        public void setCols(int cols) {
            this.cols = cols;
            putInt("cols", this.cols);
        }

        public String getWord() {
            // String getters follow the same fallback rule; an absent value returns the field,
            // which is null until set.
            word = getString("word", word);
            return word;
        }

        public void setWord(String word) {
            this.word = word;
            putString("word", this.word);
        }

        public String getMean1() {
            mean1 = getString("mean1", mean1);
            return mean1;
        }

        public void setMean1(String mean1) {
            this.mean1 = mean1;
            putString("mean1", this.mean1);
        }

        public String getMean2() {
            mean2 = getString("mean2", mean2);
            return mean2;
        }

        public void setMean2(String mean2) {
            this.mean2 = mean2;
            putString("mean2", this.mean2);
        }

        public String getMean3() {
            mean3 = getString("mean3", mean3);
            return mean3;
        }

        public void setMean3(String mean3) {
            this.mean3 = mean3;
            putString("mean3", this.mean3);
        }

        public String getPanelCom() {
            panelCom = getString("panelCom", panelCom);
            return panelCom;
        }

        public void setPanelCom(String panelCom) {
            this.panelCom = panelCom;
            putString("panelCom", this.panelCom);
        }
    }
}
