/*
 * Maintenance pipeline for the local word table DWordDicEty: it loads the table from a bundled
 * JSON asset, then prunes rows by type, usage count, length and syllable chaining, logging counts
 * as it goes. WordDicTool is a lazily created holder whose getInstance hands out a fresh
 * WordDicTask on each call, and each task keeps the context and its own import buffer. Task
 * methods return the task so steps chain, for example
 * importWords().deleteUnwantedTypes().deleteDeadEndSyll(). Steps run in call order against the
 * same table, so each filter sees only the rows left by earlier ones.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.ContentRouter;
import com.lib.with.util.AssetReader;
import com.lib.with.util.JsonValues;
import com.lib.with.util.LogUtil;
import com.lib.with.util.NumberText;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public class WordDicTool {

    /**
     * Created on the first getInstance call and then reused; it holds no state of its own and only
     * serves as the outer instance that each inner WordDicTask needs.
     */
    private static WordDicTool instance = null;

    private WordDicTool() {}
    /**
     * Returns a new task on every call, so tasks never share the words buffer; only the outer
     * holder is shared.
     */
    public static WordDicTask getInstance(Context context) {
        if (instance == null) {
            instance = new WordDicTool();
        }
        return instance.createTask(context);
    }

    private WordDicTask createTask(Context context) {
        return new WordDicTask(context);
    }

    public class WordDicTask {

        private Context context;
        /**
         * Filled by importWords and never cleared, so each import on the same task adds to
         * whatever earlier imports left here; getInstance gives a fresh, empty buffer each time.
         */
        private ArrayList<ContentValues> words = new ArrayList<>();

        private WordDicTask(Context context) {
            this.context = context;
        }

        private int getTotalCount() {
            return ContentRouter.of(context).wordDic().count();
        }

        /**
         * Expects the count taken before the delete; for example, 1000 rows before and 940 after
         * logs Delete 60 and Total 940.
         */
        private void logDeleteCount(int countBefore) {
            int countAfter = getTotalCount();
            LogUtil.debug("Delete: " + NumberText.of(countBefore - countAfter).toText(), "Total: ", NumberText.of(countAfter).toText());
        }

        /**
         * Logs row counts per type code, the total, and how many rows have many above 0, 1, 10,
         * 100 and 200. The thresholds are strict, so a row with many 10 counts under Many > 1 but
         * not under Many > 10. It only reads the table and returns the task for chaining.
         */
        public WordDicTask printStats() {
            LogUtil.debug("TYPE_unknown: ", NumberText.of(ContentRouter.of(context).wordDic().countByType(WordFire.TYPE_UNKNOWN)).toText());
            LogUtil.debug("TYPE_notNoun: ", NumberText.of(ContentRouter.of(context).wordDic().countByType(WordFire.TYPE_NOT_NOUN)).toText());
            LogUtil.debug("TYPE_join: ", NumberText.of(ContentRouter.of(context).wordDic().countByType(WordFire.TYPE_JOIN)).toText());
            LogUtil.debug("TYPE_old: ", NumberText.of(ContentRouter.of(context).wordDic().countByType(WordFire.TYPE_OLD)).toText());
            LogUtil.debug("TYPE_north: ", NumberText.of(ContentRouter.of(context).wordDic().countByType(WordFire.TYPE_NORTH)).toText());
            LogUtil.debug("TYPE_region: ", NumberText.of(ContentRouter.of(context).wordDic().countByType(WordFire.TYPE_REGION)).toText());
            LogUtil.debug("TYPE_fWord: ", NumberText.of(ContentRouter.of(context).wordDic().countByType(WordFire.TYPE_F_WORD)).toText());
            LogUtil.debug("TYPE_notGood: ", NumberText.of(ContentRouter.of(context).wordDic().countByType(WordFire.TYPE_NOT_GOOD)).toText());
            LogUtil.debug("TYPE_normal: ", NumberText.of(ContentRouter.of(context).wordDic().countByType(WordFire.TYPE_NORMAL)).toText());
            LogUtil.debug("Total: ", NumberText.of(getTotalCount()).toText());
            LogUtil.debug("Many > 0", NumberText.of(ContentRouter.of(context).wordDic().countManyOver(0)).toText());
            LogUtil.debug("Many > 1", NumberText.of(ContentRouter.of(context).wordDic().countManyOver(1)).toText());
            LogUtil.debug("Many > 10", NumberText.of(ContentRouter.of(context).wordDic().countManyOver(10)).toText());
            LogUtil.debug("Many > 100", NumberText.of(ContentRouter.of(context).wordDic().countManyOver(100)).toText());
            LogUtil.debug("Many > 200", NumberText.of(ContentRouter.of(context).wordDic().countManyOver(200)).toText());
            return this;
        }

        public WordDicTask importWords() { //DWordDicEty
            // The table is emptied before the asset is read, so a failure below leaves it empty or
            // holding only the rows parsed before the failure.
            ContentRouter.of(context).wordDic().deleteAllRows();
            String objStr = AssetReader.of(context).read("mcuword-DWordDicEty-export.json");
            LogUtil.debug("=====>", "WordDic Data loading..");

            try {
                // Keys are ignored; each value is itself a JSON string that JsonValues turns into
                // one row's ContentValues.
                JSONObject jsonObject = new JSONObject(objStr);
                Iterator<String> it = jsonObject.keys();
                int count = 0;
                while (it.hasNext()) {
                    count++;
                    String wordStr = jsonObject.getString(it.next());
                    words.add(JsonValues.parse(wordStr).toContentValues());
                    // Progress is logged every 100 parsed values, for example at 100, 200 and 300
                    // when there are 350 values.
                    if (count % 100 == 0) {
                        LogUtil.debug("word load count: " + NumberText.of(count).toText());
                    }
                }
                LogUtil.debug("=====>", "WordDic Data loaded. Inserting..");
            } catch (Exception e) {
                e.printStackTrace();
            }
            ContentRouter.of(context).wordDic().insertAll(words);
            LogUtil.debug("WordDic Insert complete, count: ", NumberText.of(ContentRouter.of(context).wordDic().count()).toText());
            return this;
        }

        public WordDicTask deleteUnwantedTypes() {
            // Stats are printed before and after, so the log shows what the six deletions removed.
            printStats();

            // Removes types 3, 4, 5, 6, 7 and 1 in turn, which leaves TYPE_UNKNOWN, TYPE_JOIN and
            // TYPE_NORMAL rows.
            deleteByType(WordFire.TYPE_OLD);
            deleteByType(WordFire.TYPE_NORTH);
            deleteByType(WordFire.TYPE_REGION);
            deleteByType(WordFire.TYPE_F_WORD);
            deleteByType(WordFire.TYPE_NOT_GOOD);
            deleteByType(WordFire.TYPE_NOT_NOUN);

            LogUtil.debug("====> Delete....");

            printStats();
            return this;
        }

        public WordDicTask deleteByType(int type) {
            int countBefore = getTotalCount();
            // The type code is compared with dic0User1Bad9, the column that WordFire's type
            // constants are stored in.
            ContentRouter.of(context).wordDic().exec("delete from DWordDicEty where dic0User1Bad9 = " + type);
            logDeleteCount(countBefore);
            return this;
        }

        public WordDicTask deleteManyAtMost(int count) {
            int countBefore = getTotalCount();
            // Inclusive bound: deleteManyAtMost(0) removes rows whose many is 0 or below and keeps
            // those with 1 or more.
            ContentRouter.of(context).wordDic().exec("delete from DWordDicEty where many <= " + count);
            logDeleteCount(countBefore);
            return this;
        }


        public WordDicTask deleteLongerThan(int length) {
            int countBefore = getTotalCount();
            // Inclusive bound: deleteLongerThan(5) removes words of length 5 and up and keeps
            // those of length 4 and shorter.
            ContentRouter.of(context).wordDic().exec("delete from DWordDicEty where length >= " + length);
            logDeleteCount(countBefore);
            return this;
        }

        public WordDicTask deleteDeadEndSyll() { // 이 종성으로 끝나고 시작하는 단어가 없는 단어는 삭제
            int countBefore = getTotalCount();

            // Subquery c groups rows by end syllable and d groups them by start syllable. The left
            // join leaves syllStart null for end syllables that no row starts with, and those rows
            // are deleted; for example, a word ending in X is removed when no word starts with X.
            // This is one pass only, so a word whose only followers were just removed stays until
            // this runs again.
            ContentRouter.of(context).wordDic().exec("delete from DWordDicEty where syllEnd in (" +
                    "\nselect syllEnd from (\nselect syllEnd, count(syllEnd) as countEnd from "
                    + "DWordDicEty group by syllEnd order by 2\n) c left join (\nselect syllStart, count("
                    + "syllStart) as countStart from DWordDicEty group by syllStart order by 2\n) d on c."
                    + "syllEnd = d.syllStart"
                    + " where syllStart is null\n)");

            logDeleteCount(countBefore);
            return this;
        }

        public WordDicTask deleteBadWords() { // 순수한, 일반 명사가 아니라면 다 뺀다.
            // Keeps only TYPE_NORMAL (8) rows; every other type is removed before the syllable
            // filter runs.
            ContentRouter.of(context).wordDic().exec("delete from DWordDicEty where dic0User1Bad9 <> " + WordFire.TYPE_NORMAL);
            LogUtil.debug("순수한, 일반 명사. unknown0notNoun1Join2old3north4region5etc6normal9 <> 8 deleted, count: ",
                    NumberText.of(ContentRouter.of(context).wordDic().count()).toText());

            // Runs the same dead-end filter as deleteDeadEndSyll, but on the rows left after the
            // type cut, so it also removes words whose only followers were non-normal types.
            ContentRouter.of(context).wordDic().exec("delete from DWordDicEty where syllEnd in (" +
                    "\nselect syllEnd from (\nselect syllEnd, count(syllEnd) as countEnd from "
                    + "DWordDicEty group by syllEnd order by 2\n) c left join (\nselect syllStart, count("
                    + "syllStart) as countStart from DWordDicEty group by syllStart order by 2\n) d on c."
                    + "syllEnd = d.syllStart"
                    + " where syllStart is null\n)");
            LogUtil.debug("WordDic endSyll이 한방 단어 deleted, count: ",
                    NumberText.of(ContentRouter.of(context).wordDic().count()).toText());


            return this;
        }

        public WordDicTask deleteNonTerminalSyll() { // 한방 단어가 아닌 단어는 다 삭제
            // The inverse of the dead-end filter: it keeps only rows whose end syllable starts no
            // word and deletes all the others.
            ContentRouter.of(context).wordDic().exec("delete from DWordDicEty where syllEnd not in (" +
                    "\nselect syllEnd from (\nselect syllEnd, count(syllEnd) as countEnd from "
                    + "DWordDicEty group by syllEnd order by 2\n) c left join (\nselect syllStart, count("
                    + "syllStart) as countStart from DWordDicEty group by syllStart order by 2\n) d on c."
                    + "syllEnd = d.syllStart"
                    + " where syllStart is null\n)");
            LogUtil.debug("WordDic endSyll이 한방 단어 아닌 것 deleted, count: ",
                    NumberText.of(ContentRouter.of(context).wordDic().count()).toText());
            return this;
        }

    }
}
