/*
 * Debug helpers that read and rebuild the game's word data through ContentRouter and WordDicTool,
 * logging results with LogUtil. obtain lazily creates one shared DebugTools and returns a new
 * DebugLogger bound to the given context on each call. insertWords copies the dictionary entry for
 * each stage word into the means table, replacing its old contents. The print methods log stage or
 * means rows together with their counts.
 */
package com.base.main;

import android.content.Context;

import com.base.cont.ContentRouter;
import com.base.data.DictionaryDaoFactory;
import com.base.data.GameDbFactory;
import com.base.data.GameMeanDbFactory;
import com.comm.fire.WordDicTool;
import com.comm.fire.WordFire;
import com.lib.with.util.LogUtil;

import java.util.ArrayList;

public class DebugTools {


    /**
     * Needed so obtain has an enclosing instance: DebugLogger is a non-static inner class and
     * cannot be built without one.
     */
    private static DebugTools instance;

    private DebugTools(){}

    private DebugLogger createLogger(Context con){
        return new DebugLogger(con);
    }

    public static DebugLogger obtain(Context con){
        if(instance == null){
            instance = new DebugTools();
        }
        // A new logger is made on each call, so each one keeps the context passed that time.
        return instance.createLogger(con);
    }

    public class DebugLogger{
        Context context;
        private DebugLogger(Context con){
            this.context = con;

        }

        public void printWords(){
            int notMeanCount = 0;
            ArrayList<GameDbFactory.GameRecord> all = ContentRouter.get(context).stages().findAll();

            for(int i = 0; i < all.size(); i ++){
            }
            LogUtil.print("===> Not Mean Count: " + notMeanCount);
        }

        /**
         * All entries are gathered before clearAll runs. Stage records that share a word each add
         * their own entry, because nothing removes duplicates here.
         */
        public void insertWords(){
            ArrayList<DictionaryDaoFactory.WordEntry> entries = new ArrayList<>();

            ArrayList<GameDbFactory.GameRecord> all = ContentRouter.get(context).stages().findAll();
            for(int i = 0; i < all.size(); i ++) {
                // Each game word's dictionary entry; a word the dictionary lacks has none.
                DictionaryDaoFactory.WordEntry entry = ContentRouter.get(context).wordDic().findWord(all.get(i).getWord());
                if(entry != null) entries.add(entry);
            }
            ContentRouter.get(context).means().clearAll();
            // Inserts one record per entry, so the "Word" and "Insert" counts in the final log
            // match only if every insert landed in the table.
            for(int i = 0; i < entries.size(); i ++){
                LogUtil.print(entries.get(i).getWord(),
                        entries.get(i).getMany(),
                        entries.get(i).getTotal(),
                        entries.get(i).getLength(),
                        entries.get(i).getMean1());


                {
                    GameMeanDbFactory.GameMeanRecord record = new GameMeanDbFactory.GameMeanRecord(true);
                    record.setWord(entries.get(i).getWord());
                    record.setMany(entries.get(i).getMany());
                    record.setTotal(entries.get(i).getTotal());
                    record.setLength(entries.get(i).getLength());
                    record.setMean(entries.get(i).getMean1());

                    ContentRouter.get(context).means().insert(record.toValues());
                }

            }

            // Reads the table back after the inserts, so the logged rows are what was actually
            // stored.
            ArrayList inserted = ContentRouter.get(context).means().findAll();


            for(int i = 0; i < inserted.size(); i ++){
                LogUtil.print(inserted.get(i));
            }
            LogUtil.print("Word: " + entries.size() + " Insert: " + inserted.size());

        }



        public void printWordList(){
            ArrayList result = ContentRouter.get(context).stages().findAll();
            for(int i = 0; i < result.size(); i ++) {
                LogUtil.print(result.get(i));
            }
            LogUtil.print(result.size(), " maxLength: ", 0, "");
        }

        public void printInsertedWords(){
            ArrayList result = ContentRouter.get(context).means().findAll();
            for(int i = 0; i < result.size(); i ++) {
                LogUtil.print(result.get(i));
            }
            LogUtil.print(result.size());
        }

        /**
         * Always reloads the table from the export and keeps the wanted types. With deleteZero it
         * also removes type-0, zero-count and over-length-9 entries and logs the counts.
         */
        public void resetAnalytics(boolean deleteZero) {
            WordDicTool.getInstance(context).importWords();
            WordDicTool.getInstance(context).deleteUnwantedTypes();
            if(deleteZero){
                // These removals run before printStats, so the logged counts describe the filtered
                // table.
                WordDicTool.getInstance(context).deleteByType(WordFire.TYPE_UNKNOWN);
                WordDicTool.getInstance(context).deleteManyAtMost(0);
                WordDicTool.getInstance(context).deleteLongerThan(9);
                WordDicTool.getInstance(context).printStats();
            }

        }

    }
}
