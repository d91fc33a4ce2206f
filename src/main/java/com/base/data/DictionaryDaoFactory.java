/*
 * Provides the data access layer for a Korean word dictionary table, DWordDicEty, stored in
 * SQLite. The static getInstance returns a WordDicDao built on a given open helper and connection.
 * The dao holds one WordEntry, assigned in createEntity, and its queries and writes go through
 * that single mutable entry. Reads run SQL and turn the returned Entity rows into WordEntry
 * objects with toEntryList or toEntry; writes set column values on the entry, call beginWhere(),
 * set the key column, then call update() or delete(). WordEntry maps the table's fifteen created
 * columns to cached fields and cleans dictionary markup out of the three meaning texts whenever
 * they are read.
 */
package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.lib.fram.database.BaseDao;
import com.lib.fram.database.BaseEntity;
import com.lib.fram.database.DbManager;
import com.lib.fram.database.Entity;
import com.lib.with.ctil.WordSplitter;
import com.lib.with.util.DateInfo;
import com.lib.with.util.TextEdit;

import java.util.ArrayList;

public class DictionaryDaoFactory {
    /**
     * Created once on the first call and kept only to reach newDao; it holds no dao itself.
     */
    private static DictionaryDaoFactory instance;

    private DictionaryDaoFactory() {
    }

    private WordDicDao newDao(SQLiteOpenHelper helper, DbManager.Connection config) {
        return new WordDicDao(helper, config);
    }

    /**
     * Each call builds a new WordDicDao from the given helper and connection, so two calls never
     * share a dao or its entry; only the factory object is reused.
     */
    public static WordDicDao getInstance(SQLiteOpenHelper helper, DbManager.Connection config) {
        if (instance == null) {
            instance = new DictionaryDaoFactory();
        }
        return instance.newDao(helper, config);
    }

    public static class WordDicDao extends BaseDao {
        /**
         * Assigned by createEntity and read by most methods below; it is null until createEntity
         * has run, so those methods throw NullPointerException if called earlier.
         */
        public WordEntry entry;

        private WordDicDao(SQLiteOpenHelper helper, DbManager.Connection config) {
            super(helper, config);
        }

        // Doubles single quotes so a value can sit inside a quoted SQL literal.
        private static String escapeQuotes(String value) {
            // Example: O'Neil becomes O''Neil. Percent and underscore are left alone, so a caller
            // passing a LIKE pattern keeps its wildcards; a null result is concatenated into the
            // SQL as the text null.
            return value == null ? null : value.replace("'", "''");
        }

        public double countUnregistered() {
            // A row counts as unregistered while regTime is NULL; saveWordWithoutUser clears it
            // and the saving methods stamp it. The count comes back as a double.
            return entry.queryNumber("select count(*) as value from DWordDicEty where regTime is null");
        }

        public void markUnlinkedEnds() {
            // Sets state 9 on every word whose end syllable is not the start syllable of any word
            // with state below 10: the left join keeps each grouped end syllable and the is-null
            // test keeps those with no matching start group. Example: if some words end in X and
            // no active word starts with X, they all become 9. Words already at 10 or 11 are not
            // counted as links. The state column exists only after addStateColumn.
            execSql("update DWordDicEty set state = 9 where syllEnd in (\n" +
                    "select syllEnd from (\n" +
                    "select syllEnd, count(syllEnd) as countEnd from DWordDicEty where state < 10  group by syllEnd order by 2\n" +
                    ") c left join (\n" +
                    "select syllStart, count(syllStart) as countStart from DWordDicEty where state < 10  group by syllStart order by 2\n" +
                    ") d on c.syllEnd = d.syllStart where syllStart is null\n" +
                    ")");
        }

        public int countUnfinished() {
            // Counts rows below 7, the lowest state written by the mark methods in this class.
            return entry.queryCount("select count(*) as countNumber from DWordDicEty where state < 7");
        }

        public void markEmptySyllables() {
            // Words with an empty start syllable get state 9; a NULL syllStart does not equal ''
            // and is left as it is.
            execSql("update DWordDicEty set state = 9 where word in (\n" +
                    "select word from DWordDicEty where syllStart = ''\n" +
                    ")");
        }

        public int countByType(int flag) {
            entry.beginWhere();
            entry.setBadFlag(flag);
            // The flag set after beginWhere() is the only value supplied for the single ?
            // placeholder; the double count is cast to int.
            return (int) entry.queryNumber("select count(*) as value from " + entry.getTableName() + " where dic0User1Bad9 = ?");
        }

        public boolean saveWord(String word) {
            // Stamping both date and time marks the word registered, which drops it from the
            // regTime is null queries; the word set after beginWhere() is the row key, while the
            // stamps set before it are the values written.
            entry.setRegDate(DateInfo.now().getDateText());
            entry.setRegTime(DateInfo.now().getTimeText());
            entry.beginWhere();
            entry.setWord(word);
            return entry.update();
        }

        public int countWordsOfLength(String pattern, int length) {
            // pattern is a LIKE pattern, so % and _ act as wildcards; length is compared exactly.
            return entry.queryCount("select count(*) as countNumber from DWordDicEty where word like '" + escapeQuotes(pattern) + "' and length = " + length);
        }

        public void markDialect() {
            // Overwrites any state with 10 when one of the three meanings contains 방언;
            // markNorthKorean does the same for 북한어 with 11, so for a word matching both,
            // whichever runs later wins.
            execSql("update DWordDicEty set state = 10 where word in (\n" +
                    "select word from DWordDicEty where mean1 like '%방언%' or mean2 like '%방언%' or mean3 like '%방언%'\n" +
                    ")");
        }

        public ArrayList<WordEntry> getAllWords() {
            return entry.toEntryList(entry.selectAll());
        }

        public void markNorthKorean() {
            // A meaning containing 북한어 sets state 11 whatever the earlier state was.
            execSql("update DWordDicEty set state = 11 where word in (\n" +
                    "select word from DWordDicEty where mean1 like '%북한어%' or mean2 like '%북한어%' or mean3 like '%북한어%'\n" +
                    ")");
        }

        public ArrayList<WordEntry> getFirstWords(int limit) {
            // limit is pasted into the SQL; in SQLite a negative limit returns every row, and with
            // no order by, which rows come first is left to SQLite.
            return entry.toEntryList(entry.query("select * from DWordDicEty limit " + limit));
        }

        public boolean saveWordWithoutUser(String word) {
            // Clearing both stamps returns the word to the unregistered set counted by
            // countUnregistered and listed by getUnregisteredWords.
            entry.setRegDate(null);
            entry.setRegTime(null);
            entry.beginWhere();
            entry.setWord(word);
            return entry.update();
        }

        public ArrayList<WordEntry> toEntries(ArrayList<ContentValues> values) {
            // A null input yields an empty list rather than null; each element passes through
            // toEntry.
            ArrayList<WordEntry> result = new ArrayList();
            if (values == null) {
                return result;
            }
            for (int i = 0; i < values.size(); i++) {
                result.add(toEntry(values.get(i)));
            }
            return result;
        }

        public boolean updateWordWithMeanings(String word, String mean1, String mean2, String mean3, int rank) {
            // WordSplitter derives the syllables, length and spell columns from the word itself,
            // so callers pass only the meanings and rank.
            WordSplitter.Result split = WordSplitter.split(word);
            entry.setSyllStart(split.getSyllStart());
            entry.setSyllEnd(split.getSyllEnd());
            entry.setLength(split.getLength());
            entry.setSpellChos(split.getSpellChos());
            entry.setSpellMids(split.getSpellMids());
            entry.setSpellLasts(split.getSpellLasts());
            // rank goes into total, many and the bad flag are reset to 0, and the stamps are
            // renewed, so the row leaves the unregistered set.
            entry.setTotal(rank);
            entry.setMean1(mean1);
            entry.setMean2(mean2);
            entry.setMean3(mean3);
            entry.setMany(0);
            entry.setBadFlag(0);
            entry.setRegDate(DateInfo.now().getDateText());
            entry.setRegTime(DateInfo.now().getTimeText());
            entry.beginWhere();
            entry.setWord(word);
            return entry.update();
        }

        public ArrayList<WordEntry> getWordsByLengthDesc() {
            // Longest words first; among equal lengths, the higher many value comes first.
            return entry.toEntryList(entry.query("select * from DWordDicEty order by length desc, many desc"));
        }

        public boolean updateLengthById(int id, int length) {
            entry.setLength(length);
            entry.beginWhere();
            entry.setId(id);
            return entry.update();
        }

        public ArrayList<WordEntry> getRankedWords() {
            // Two listed words are left out; the rest are sorted by many, with ties broken by
            // total.
            return entry.toEntryList(entry.query("select * from DWordDicEty where word not in ('여자', '자위') order by many desc, total desc"));
        }

        public boolean insertEmpty() {
            entry.setRegDate(null);
            entry.setRegTime(null);
            return entry.update();
        }

        public ArrayList<WordEntry> pickRandomWords(int length, String pattern, ArrayList<String> excludeWords) {
            // Minimum usage count for the first pick depends on the word length.
            int minCount = 100;
            // Lengths 3 to 6 get 50, 10, 1 and 0; any other length keeps 100. Example: length 4
            // makes the first branch ask for many > 10.
            if (length == 3) {
                minCount = 50;
            } else if (length == 4) {
                minCount = 10;
            } else if (length == 5) {
                minCount = 1;
            } else if (length == 6) {
                minCount = 0;
            }
            String exclusion = "";
            if (excludeWords != null) {
                // Each excluded word adds a not-like test on any position, so a word that merely
                // contains an excluded string is skipped too; example: excluding ab adds and word
                // not like '%ab%'.
                for (int i = 0; i < excludeWords.size(); i++) {
                    exclusion = exclusion + " and word not like '%" + escapeQuotes(excludeWords.get(i)) + "%' ";
                }
            }
            String safePattern = escapeQuotes(pattern);
            // Three branches each return at most one random row: one above the length threshold,
            // one with any use, and one never used. union all keeps duplicates, so up to three
            // rows come back, and the first two can be the same word because many > minCount is a
            // subset of many > 0. An empty branch just adds no row.
            String sql = "select * from (select * from DWordDicEty where length = " + length + exclusion + " and word like '" + safePattern + "' and many > " + minCount + " order by random() limit 1)\n union all\n" + "select * from (select * from DWordDicEty where length = " + length + exclusion + " and word like '" + safePattern + "' and many > 0 order by random() limit 1)\n" + "union all\n" + "select * from (select * from DWordDicEty where length = " + length + exclusion + " and word like '" + safePattern + "' and many = 0 order by random() limit 1)";
            return entry.toEntryList(entry.query(sql));
        }

        public boolean insertWithZeroFlag() {
            entry.setStatus(0);
            return entry.update();
        }

        public ArrayList<WordEntry> getChainedWords() {
            // Returns words whose end syllable both starts and ends more than 1000 words; the
            // inner order by many desc does not change the group counts.
            return entry.toEntryList(entry.query("select * from DWordDicEty where syllEnd in (\n" +
                    "select syllStart from (\n" +
                    "select syllStart from (select * from DWordDicEty order by many desc) group by syllStart having count(*) > 1000\n" +
                    ") a join (\n" +
                    "select syllEnd from (select * from DWordDicEty order by many desc) group by syllEnd having count(*) > 1000\n" +
                    ") b on a.syllStart = b.syllEnd\n" +
                    ")"));
        }

        public boolean insertWithZeroFlagAlt() {
            entry.setStatus(0);
            return entry.update();
        }

        public ArrayList<WordEntry> getWordsWithoutNextSyll() {
            // Under SQL NOT IN rules, if any row has a NULL syllStart the test is never true and
            // no row is returned.
            return entry.toEntryList(entry.query("select * from DWordDicEty where syllEnd not in (select syllStart from DWordDicEty)"));
        }

        public boolean updateBadFlag(String word, int badFlag) {
            // Only the flag and the stamps change here; the meanings, many and total stay as
            // stored.
            entry.setRegDate(DateInfo.now().getDateText());
            entry.setRegTime(DateInfo.now().getTimeText());
            entry.setBadFlag(badFlag);
            entry.beginWhere();
            entry.setWord(word);
            return entry.update();
        }

        public ArrayList<WordEntry> getWordsByLengthNoNorth(int length) {
            entry.beginWhere();
            entry.setLength(length);
            // Rows carry only syllStart, word, length and total. Words listed in DWordBadEty, and
            // those with 북한어 in mean1 alone, are left out; the length set after beginWhere()
            // supplies the ?.
            return entry.toEntryList(entry.query("select syllStart, word, length, total from DWordDicEty where syllStart <> '' and length = ?  and mean1 not like '%북한어%' and word not in (select word from DWordBadEty) order by syllStart, total desc"));
        }

        public ArrayList<WordEntry> getWordsByLength(int length) {
            entry.beginWhere();
            entry.setLength(length);
            return entry.toEntryList(entry.query("select * from DWordDicEty where length = ? order by many desc"));
        }

        public ArrayList<WordEntry> getWordsByLengthManyTotal(int length, int minMany, int minTotal) {
            entry.beginWhere();
            entry.setLength(length);
            entry.setMany(minMany);
            entry.setTotal(minTotal);
            // minMany and minTotal are strict lower bounds, set in the same order as the three ?
            // placeholders: length, many, total.
            return entry.toEntryList(entry.query("select * from DWordDicEty where length = ? and many > ? and total > ? order by many desc, total desc"));
        }

        public ArrayList<WordEntry> searchByMeaning(String keyword, int minMany) {
            String safeKeyword = escapeQuotes(keyword);
            // Finds words whose meanings mention the keyword but whose own text does not contain
            // it; the keyword is wrapped in % on both sides, and minMany is a strict bound.
            return entry.toEntryList(entry.query("select * from DWordDicEty where ( mean1 like '%" + safeKeyword + "%' or mean2 like '%" + safeKeyword + "%' or mean3 like '%" + safeKeyword + "%' ) and word not like '%" + safeKeyword + "%' and many > " + minMany + " order by many desc"));
        }

        public ArrayList<WordEntry> getWordsWithoutMeaning() {
            // Matches only empty strings; NULL meanings do not equal '' and are not returned.
            return entry.toEntryList(entry.query("select * from DWordDicEty where mean1 = '' and mean2 = '' and mean3 = ''"));
        }

        public ArrayList<WordEntry> getUnregisteredWords(int limit) {
            return entry.toEntryList(entry.query("select * from DWordDicEty where regTime is null limit " + limit));
        }

        public ArrayList<WordEntry> getUnregisteredNotBad(int limit) {
            // Same as getUnregisteredWords, but skips rows whose flag is 8.
            return entry.toEntryList(entry.query("select * from DWordDicEty where dic0User1Bad9 <> 8 and regTime is null limit " + limit));
        }

        public ArrayList<WordEntry> getRandomWordsBySyll(String startSyll, String endSyll) {
            // union drops duplicate rows, so 20 random rows plus 10 syllable matches give at most
            // 30, and fewer when the two sets overlap. A word matches if it starts with startSyll
            // or ends with endSyll.
            return entry.toEntryList(entry.query("select * from (\n" +
                    "select * from DWordDicEty order by random() limit 20\n" +
                    ")\n" +
                    "union\n" +
                    "select * from (\n" +
                    "select * from DWordDicEty where syllStart = '" + escapeQuotes(startSyll) + "' or syllEnd = '" + escapeQuotes(endSyll) + "' order by random() limit 10\n" +
                    ")"));
        }

        public ArrayList<WordEntry> getWordsWithRareStart() {
            // Words whose end syllable starts fewer than five words in the whole table, sorted by
            // start syllable, then by many.
            return entry.toEntryList(entry.query("        select * from DWordDicEty where syllEnd in (\n" +
                    "                select syllStart from DWordDicEty group by syllStart having count(*) < 5\n" +
                    "                )order by syllStart, many desc"));
        }

        public ArrayList<WordEntry> getWordsRegisteredBefore(String date, int limit) {
            // regTime is compared as text, so the cut-off follows the text order of the stored
            // values.
            return entry.toEntryList(entry.query("select * from DWordDicEty where regTime < '" + escapeQuotes(date) + "' limit " + limit));
        }

        public ArrayList<WordEntry> getSelfLinkedWords() {
            // == is SQLite equality here, so this lists words that start and end on the same
            // syllable.
            return entry.toEntryList(entry.query("select * from DWordDicEty where syllStart == syllEnd order by syllStart, many desc"));
        }

        public ArrayList<WordEntry> getAllRows() {
            return entry.toEntryList(entry.query(" select * from " + entry.getTableName() + " "));
        }

        public ArrayList<WordEntry> searchWordsByCharAt(String query, int position, int length) {
            entry.beginWhere();
            entry.setLength(length);
            String safeQuery = escapeQuotes(query);
            // position is zero-based, while SUBSTR counts from 1, so position 0 checks the first
            // character. Example: query X at position 2 keeps words whose third character is X.
            // SUBSTR compares one character, so a longer query matches no row.
            return entry.toEntryList(entry.query("select * from DWordDicEty where word like '%" + safeQuery + "%' and SUBSTR(word, " + (position + 1) + ", 1) = '" + safeQuery + "' and length = ? order by many desc"));
        }

        public ArrayList<WordEntry> getStartSyllCountsRare() {
            // The count is aliased type and ordered by that second column, largest first; the cut
            // at 20 separates this from getStartSyllCountsCommon, which takes counts above 20.
            return entry.toEntryList(entry.query("select syllStart, count(*) as type from DWordDicEty group by syllStart having count(*) <= 20 order by 2 desc"));
        }

        @Override
        public Entity createEntity() {
            // Assigns the shared entry field as it returns, so every dao method that uses entry
            // depends on this having run.
            return entry = new WordEntry(connection);
        }

        public ArrayList<WordEntry> getWordsByEndSyll(String syllableEnd) {
            entry.beginWhere();
            entry.setSyllEnd(syllableEnd);
            // At most 20 rows, highest total first, each carrying only id, word, syllEnd and
            // total.
            return entry.toEntryList(entry.query("select id, word, syllEnd, total from DWordDicEty where syllEnd = ? order by total desc limit 20"));
        }

        public ArrayList<WordEntry> getEndSyllCountsRare() {
            return entry.toEntryList(entry.query("select syllEnd, count(*) as type from DWordDicEty group by syllEnd having count(*) <= 20 order by 2 desc"));
        }

        public ArrayList<WordEntry> getEndSyllCountsCommon() {
            return entry.toEntryList(entry.query("select syllEnd, count(*) as type from DWordDicEty group by syllEnd having count(*) > 20 order by 2 desc"));
        }

        public ArrayList<WordEntry> getStartSyllCounts() {
            // Unlike the rare and common variants, this has no count filter or order, and the
            // count column has no alias.
            return entry.toEntryList(entry.query("select syllStart, count(syllStart) from DWordDicEty group by syllStart"));
        }

        public ArrayList<WordEntry> getWordsByStartSyll(String syllableStart) {
            // Sorted by the sum of total and many; example: total 5 and many 3 rank as 8.
            return entry.toEntryList(entry.query("select * from DWordDicEty where syllStart = '" + escapeQuotes(syllableStart) + "' order by total + many desc"));
        }

        public ArrayList<WordEntry> getStartSyllCountsCommon() {
            return entry.toEntryList(entry.query("select syllStart, count(*) as type from DWordDicEty group by syllStart having count(*) > 20 order by 2 desc"));
        }

        public ArrayList<WordEntry> getWordsByDic0(int badFlag) {
            entry.beginWhere();
            entry.setBadFlag(badFlag);
            // Same filter as countByType, but returns the rows instead of their number.
            return entry.toEntryList(entry.query("select * from " + entry.getTableName() + " where dic0User1Bad9 = ?"));
        }

        public ArrayList<WordEntry> getWordsByDicLimit(int badFlag, int limit) {
            return entry.toEntryList(entry.query("select * from DWordDicEty where dic0User1Bad9 = " + badFlag + " limit " + limit));
        }

        public ArrayList<WordEntry> getWordsByWordAndLength(String word, int length) {
            return entry.toEntryList(entry.query("select * from DWordDicEty where word like '" + escapeQuotes(word) + "' and length = " + length));
        }

        public ArrayList<WordEntry> getWordsByLengthRange(String word, int minLength, int maxLength) {
            // Both length bounds are inclusive.
            return entry.toEntryList(entry.query("select * from DWordDicEty where word like '" + escapeQuotes(word) + "' and length >= " + minLength + " and length <= " + maxLength));
        }

        public ArrayList<WordEntry> searchWordsByContainedWord(String word, int minLength) {
            // minLength is exclusive; results come shortest first, then by many and total.
            return entry.toEntryList(entry.query("select word, length from DWordDicEty where word like '%" + escapeQuotes(word) + "%' and length > " + minLength + " order by length, many desc, total desc"));
        }

        public ArrayList<WordEntry> searchWordsByTwoParts(String firstPart, String secondPart, int minLength) {
            String safeFirst = escapeQuotes(firstPart);
            String safeSecond = escapeQuotes(secondPart);
            // Keeps words in which the first part comes before the second with at least one
            // character between them. Example: parts ab and cd match abxcd but not abcd, and a
            // word containing both forms is skipped as well.
            return entry.toEntryList(entry.query("select word, length from DWordDicEty where word like '%" + safeFirst + "%" + safeSecond + "%'  and  word not like '%" + safeFirst + safeSecond + "%' and length > " + minLength + " order by length, many desc, total desc"));
        }

        public WordEntry getRandomWordLength3() {
            // toEntry only casts, so a null from queryOne stays null.
            return entry.toEntry(entry.queryOne("select * from DWordDicEty where length = 3 and many > 10 and total > 10 order by random() limit 1"));
        }

        public WordEntry getRandomWordByEnd(int maxLength, String endSyll) {
            // Rows in state 1 are never picked; maxLength is inclusive.
            return entry.toEntry(entry.queryOne("select * from DWordDicEty where state <> 1 and length <= " + maxLength + " and syllEnd = '" + escapeQuotes(endSyll) + "' order by random() limit 1"));
        }

        public WordEntry getRandomWordByStart(int minLength, String startSyll) {
            // Rows in state 1 are never picked; minLength is inclusive.
            return entry.toEntry(entry.queryOne("select * from DWordDicEty where state <> 1 and length >= " + minLength + " and syllStart = '" + escapeQuotes(startSyll) + "' order by random() limit 1"));
        }

        public WordEntry getRandomWordByStartMax(int maxLength, String startSyll) {
            // Same as getRandomWordByEnd, but matched on the start syllable.
            return entry.toEntry(entry.queryOne("select * from DWordDicEty where state <> 1 and length <= " + maxLength + " and syllStart = '" + escapeQuotes(startSyll) + "' order by random() limit 1"));
        }

        public WordEntry findWord(String word) {
            entry.beginWhere();
            entry.setWord(word);
            // The word set after beginWhere() is the selection key; a null result stays null
            // through the cast.
            return entry.toEntry(entry.selectOne());
        }

        public boolean insertRegTime(String date) {
            // The text goes through DateInfo.parse, and only its time text is stored in regTime.
            entry.setRegTime(DateInfo.parse(date).getTimeText());
            return entry.insert();
        }

        public boolean isReady() {
            return checkReady();
        }

        public boolean insertWordAndLength(String word, int length) {
            entry.setWord(word);
            entry.setLength(length);
            return entry.insert();
        }

        public boolean deleteById(int id) {
            entry.beginWhere();
            entry.setId(id);
            return entry.delete();
        }

        public boolean updateWordById(int id, String word) {
            entry.setRegTime(word);
            entry.beginWhere();
            entry.setId(id);
            return entry.update();
        }

        public boolean deleteWord(String word) {
            entry.beginWhere();
            entry.setWord(word);
            return entry.delete();
        }

        public boolean insertWordWithLength(String word, int length) {
            entry.setStatus(length);
            entry.beginWhere();
            entry.setSyllStart(word);
            return entry.update();
        }

        public void addStateColumn(Context context) {
            // getCreateTableSql defines no state column, so a fresh table needs this before any
            // method that reads or writes state; SQLite rejects adding the same column a second
            // time.
            connection.getDatabase().execSQL("ALTER TABLE " + entry.getTableName() + " ADD COLUMN state INTEGER DEFAULT 0 ");
        }

        public boolean updateSyllEndWithLength(String syllableEnd, int length) {
            entry.setStatus(length);
            entry.beginWhere();
            entry.setSyllEnd(syllableEnd);
            return entry.update();
        }

        public WordEntry findById(int id) {
            entry.beginWhere();
            entry.setId(id);
            return entry.toEntry(entry.selectOne());
        }

        public void markNoUsage() {
            // Never-used words get state 8, which also keeps them out of markLowMany, because that
            // method only changes rows below 8.
            execSql("update DWordDicEty set state = 8 where word in (\n" +
                    "select word from DWordDicEty where many = 0\n" +
                    ")");
        }

        public WordEntry toEntry(ContentValues values) {
            // fromContentValues builds an Entity from the map, and toEntry casts it.
            return entry.toEntry(entry.fromContentValues(values));
        }

        public void markLowMany() {
            // Only rows below 8 change, so words already at 8 to 11 keep their state.
            execSql("update DWordDicEty set state = 7 where word in (\n" +
                    "select word from DWordDicEty where many < 3 and state < 8\n" +
                    ")");
        }

        public int countManyOver(int minFrequency) {
            entry.beginWhere();
            entry.setMany(minFrequency);
            // minFrequency is a strict bound, set after beginWhere() as the value for the ?.
            return (int) entry.queryNumber("select count(*) as value from " + entry.getTableName() + " where many > ?");
        }

        public void markSyllStartOrphans() {
            // Mirror of markUnlinkedEnds: start syllables that end no word with state below 10 get
            // state 9.
            execSql("update DWordDicEty set state = 9 where syllStart in (\n" +
                    "select syllStart from (\n" +
                    "select syllStart, count(syllStart) as countStart from DWordDicEty where state < 10 group by syllStart order by 2\n" +
                    ") a left join (\n" +
                    "select syllEnd, count(syllEnd) as countEnd from DWordDicEty where state < 10 group by syllEnd order by 2\n" +
                    ") b on a.syllStart = b.syllEnd where syllEnd is null\n" +
                    ")");
        }

        public int count() {
            return (int) entry.queryNumber("select count(*) as value from " + entry.getTableName());
        }

        /** Inserts each row's values (only the table's columns are kept). */
        public void insertAll(ArrayList<ContentValues> values) {
            // A null list throws NullPointerException at the loop.
            for (ContentValues row : values) entry.insert(row);
        }

        public void exec(String sql) { execSql(sql); }
    }

    /**
     * Holds one DWordDicEty row. Each setter caches the value in a field and stores it under its
     * column name; each getter reads the column, passing the cached field as the second argument,
     * and caches the result.
     */
    public static class WordEntry extends BaseEntity {
        private static final long serialVersionUID = 1L;
        /**
         * Stored under the column dic0User1Bad9, not badFlag.
         */
        private int badFlag;
        private String spellChos;
        private String spellMids;
        private String spellLasts;
        private String syllStart;
        private String syllEnd;
        private int length;
        private int many;
        private String mean1;
        private String mean2;
        private String mean3;
        private int total;
        private String word;

        public WordEntry() {
        }

        public WordEntry(Cursor cursor) {
            super(cursor);
        }

        public WordEntry(DbManager.Connection entryInfo) {
            super(entryInfo);
        }

        public WordEntry(boolean createEmpty) {
            super(createEmpty);
        }

        public void setTotal(int value) {
            total = value;
            putInt("total", value);
        }

        public void setLength(int value) {
            length = value;
            putInt("length", value);
        }

        public void setSpellChos(String value) {
            spellChos = value;
            putString("spellChos", value);
        }

        public int getBadFlag() {
            badFlag = getInt("dic0User1Bad9", badFlag);
            return badFlag;
        }

        public void setWord(String value) {
            word = value;
            putString("word", value);
        }

        public void setSpellLasts(String value) {
            spellLasts = value;
            putString("spellLasts", value);
        }

        @Override
        public String getFirstIndexSql() {
            // Indexes word and length together, the pair matched by the word-with-length searches,
            // with word leading for findWord and deleteWord.
            return "CREATE INDEX [" + getFirstIndexName() + "] ON [" + getTableName() + "] ( word, length )";
        }

        public void setMean3(String value) {
            mean3 = value;
            putString("mean3", value);
        }

        public int getLength() {
            length = getInt("length", length);
            return length;
        }

        @Override
        public Entity fromCursor(Cursor cursor) {
            // Each getter reads the cursor's value and the matching setter writes it back, so the
            // fields and stored values agree; the meanings pass through stripMarkup on the way, so
            // the stored meanings are already cleaned.
            WordEntry entry = new WordEntry(cursor);
            entry.setId(entry.getId());
            entry.setRegTime(entry.getRegTime());
            entry.setWord(entry.getWord());
            entry.setSyllStart(entry.getSyllStart());
            entry.setSyllEnd(entry.getSyllEnd());
            entry.setLength(entry.getLength());
            entry.setMany(entry.getMany());
            entry.setMean1(entry.getMean1());
            entry.setMean2(entry.getMean2());
            entry.setMean3(entry.getMean3());
            entry.setBadFlag(entry.getBadFlag());
            entry.setTotal(entry.getTotal());
            entry.setSpellChos(entry.getSpellChos());
            entry.setSpellMids(entry.getSpellMids());
            entry.setSpellLasts(entry.getSpellLasts());
            return entry;
        }

        public int getMany() {
            many = getInt("many", many);
            return many;
        }

        public void setSyllStart(String value) {
            syllStart = value;
            putString("syllStart", value);
        }

        @Override
        public String getSecondIndexSql() {
            // Serves the flag filters in countByType and getWordsByDic0.
            return "CREATE INDEX [" + getSecondIndexName() + "] ON [" + getTableName() + "] ( dic0User1Bad9 )";
        }

        @Override
        public String getThirdIndexSql() {
            // Covers many and total, the pair used in the ranking filters and sorts.
            return "CREATE INDEX [" + getThirdIndexName() + "] ON [" + getTableName() + "] ( many, total )";
        }

        public String getMean1() {
            mean1 = getString("mean1", mean1);
            // Cleaning runs on every read, and the cleaned text replaces the cached field.
            mean1 = stripMarkup(mean1);
            return mean1;
        }

        public WordEntry toEntry(Entity entry) {
            return (WordEntry) entry;
        }

        public String getMean2() {
            mean2 = getString("mean2", mean2);
            mean2 = stripMarkup(mean2);
            return mean2;
        }

        public String getMean3() {
            mean3 = getString("mean3", mean3);
            mean3 = stripMarkup(mean3);
            return mean3;
        }

        public String getSpellChos() {
            spellChos = getString("spellChos", spellChos);
            return spellChos;
        }

        public String getSpellLasts() {
            spellLasts = getString("spellLasts", spellLasts);
            return spellLasts;
        }

        @Override
        public String getCreateTableSql() {
            // The fifteen columns match getColumnNames in the same order; there is no state column
            // until addStateColumn adds one.
            return "CREATE TABLE [" + getTableName() + "] (" + " [id] INTEGER PRIMARY KEY, [regTime] TEXT, " + " [word] TEXT, [syllStart] TEXT, [syllEnd] TEXT, [length] INTEGER DEFAULT 0," + " [many] INTEGER DEFAULT 0, [mean1] TEXT, [mean2] TEXT, [mean3] TEXT," + " [dic0User1Bad9] INTEGER DEFAULT 0, [total] INTEGER DEFAULT 0," + " [spellChos] TEXT, [spellMids] TEXT, [spellLasts] TEXT" + ")";
        }

        public String getSpellMids() {
            spellMids = getString("spellMids", spellMids);
            return spellMids;
        }

        public void setMean1(String value) {
            mean1 = value;
            putString("mean1", value);
        }

        @Override
        public String getTableName() {
            return "DWordDicEty";
        }

        public void setBadFlag(int value) {
            badFlag = value;
            putInt("dic0User1Bad9", value);
        }

        public void setMean2(String v) {
            mean2 = v;
            putString("mean2", v);
        }

        public String getSyllEnd() {
            syllEnd = getString("syllEnd", syllEnd);
            return syllEnd;
        }

        // Replaces quotes and removes dictionary markup tags from a meaning text.
        private String stripMarkup(String input) {
            // Curly single quotes become brackets and a double quote becomes a vertical bar. The
            // fixed tags lose only their tag text, so "a<I>b</I>" becomes "ab". A null input
            // (no meaning) stays null.
            if (input == null) return null;
            String output = input.replace("\u2018", "[").replace("\u2019", "]").replace("\"", "|").replace("<FL>", "").replace("</FL>", "").replace("<sub>", "").replace("</sub>", "").replace("<I>", "").replace("</I>", "").replace("<sup>", "").replace("</sup>", "");
            // removeBetween is called again as long as an opening marker is still present, so
            // repeated blocks are all removed.
            while (output.contains("<span")) {
                output = TextEdit.of(output).removeBetween("<span", "</span>");
            }
            while (output.contains("<sense_no>")) {
                output = TextEdit.of(output).removeBetween("<sense_no>", "</sense_no>");
            }
            while (output.contains("<img")) {
                output = TextEdit.of(output).removeBetween("<img", ">");
            }
            return output;
        }

        @Override
        public String[] getColumnNames() {
            return new String[]{"id", "regTime", "word", "syllStart", "syllEnd", "length", "many", "mean1", "mean2", "mean3", "dic0User1Bad9", "total", "spellChos", "spellMids", "spellLasts"};
        }

        public String getSyllStart() {
            syllStart = getString("syllStart", syllStart);
            return syllStart;
        }

        public int getTotal() {
            total = getInt("total", total);
            return total;
        }

        public String getWord() {
            word = getString("word", word);
            return word;
        }

        public void setSpellMids(String value) {
            spellMids = value;
            putString("spellMids", value);
        }

        public void setSyllEnd(String value) {
            syllEnd = value;
            putString("syllEnd", value);
        }

        public ArrayList<WordEntry> toEntryList(ArrayList<Entity> entries) {
            ArrayList<WordEntry> result = new ArrayList();
            // Each element is cast, so an element that is not a WordEntry throws
            // ClassCastException, and a null list throws NullPointerException.
            for (int i = 0; i < entries.size(); i++) {
                result.add((WordEntry) entries.get(i));
            }
            return result;
        }

        public void setMany(int value) {
            many = value;
            putInt("many", value);
        }
    }
}
