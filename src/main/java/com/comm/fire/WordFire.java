/*
 * Connects dictionary words to a remote store through FireQueryBase and keeps the local
 * DWordDicEty table in step with it. WordFireQuery scopes each insert, query and delete to a fixed
 * app package key, turns raw ContentValues results into WordEntry objects and hands them to a
 * single QueryListener. WordFireManager builds on it. Its public methods first query a word, then,
 * inside the listener, either write a changed entry back or run a dictionary check through
 * WordDicCheck and insert or delete the word, reporting to the caller's WordCallback. Every step
 * is asynchronous, so each later step is started from the listener of the step before it.
 */
package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import android.annotation.NonNull;

import com.base.cont.ContentRouter;
import com.base.data.DictionaryDaoFactory.WordEntry;
import com.lib.base.cont.BaseController;
import com.lib.fram.database.DbEntity;
import com.lib.google.fire.FireQueryBase;
import com.lib.with.ctil.WordSplitter;
import com.lib.with.ctil.WordDicCheck;
import com.lib.with.util.LogUtil;
import com.lib.with.util.StampProvider;

import java.util.ArrayList;

public class WordFire {
    /**
     * Marks that no type override was given; updateWordType then keeps the flag from the
     * dictionary lookup.
     */
    public static final int NONE = -1;

    // Word type values, as stored in dic0User1Bad9
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_NOT_NOUN = 1;
    public static final int TYPE_JOIN = 2;
    public static final int TYPE_OLD = 3;
    public static final int TYPE_NORTH = 4;
    public static final int TYPE_REGION = 5;
    public static final int TYPE_F_WORD = 6;
    public static final int TYPE_NOT_GOOD = 7;
    public static final int TYPE_NORMAL = 8;

    private WordFire() {};

    /**
     * Each instance serves one request and one listener; WordFire.createQuery is the only way to
     * get one, since the constructor is private.
     */
    public static class WordFireQuery extends FireQueryBase {

        /**
         * Set to null after the last result, so any further results from the base class are
         * ignored.
         */
        private QueryListener listener;

        private WordFireQuery(Context context, QueryListener listener) {
            super(context);
            this.listener = listener;
        }

        /**
         * A null list yields an empty list, so listeners never get null for wordEntryList, while
         * cvList is passed through as given.
         */
        private ArrayList<WordEntry> toWords(ArrayList<ContentValues> values) {
            ArrayList<WordEntry> wordEntries = null;
            if (values != null) {
                wordEntries = ContentRouter.of(context).wordDic().toEntries(values);
            } else {
                wordEntries = new ArrayList<>();
            }
            return wordEntries;
        }

        /**
         * Returns null for null values; increaseWordCount treats a null entry as a word that must
         * be looked up and inserted.
         */
        private WordEntry toWord(ContentValues values) {
            WordEntry wordEntry = null;
            if (values != null) {
                wordEntry = ContentRouter.of(context).wordDic().toEntry(values);
            }
            return wordEntry;
        }

        @Override public DbEntity newEntity() { return new WordEntry(); }
        /**
         * Deletes and queries are keyed by the word string within the package returned by
         * getAppPackage.
         */
        @Override public void delete(String s) {
            deleteIn(s, getAppPackage());
        }
        @Override public void query(String s) {
            queryIn(s, getAppPackage());
        }

        public void insertWord(WordEntry wordEntry) {
            // The word is the record key, so inserting an entry whose word already exists targets
            // that same key. WordFireManager uses this one path both for new words and for
            // updates.
            insert(wordEntry, wordEntry.getWord(), getAppPackage());
        }

        public void updateWord(WordEntry wordEntry) {
            update(wordEntry, wordEntry.getWord(), getAppPackage());
        }

        @Override
        public boolean onQueryResult(boolean result, ContentValues cvBase, ArrayList<ContentValues> cvList, boolean last) {
            boolean isLast = true;
            if (listener != null) {
                isLast = listener.onResult(result, toWord(cvBase), toWords(cvList), cvList);
                if (last) {
                    listener = null;
                }
            }
            return isLast;
        }

        public interface QueryListener {
            boolean onResult(boolean result, WordEntry wordEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList);
        }

        @NonNull
        private String getAppPackage() {
            return "com.mcu.game.word.end.zero.free";
        }
    }

    public static WordFireManager createManager(Context context) {
        return new WordFireManager(context);
    }
    public static WordFireQuery createQuery(Context context, WordFireQuery.QueryListener listener) {
        return new WordFireQuery(context, listener);
    }

    /**
     * Keeps a single callback field shared by all its operations. Each public method replaces it,
     * so an operation still in flight reports to whichever callback was set most recently.
     */
    public static class WordFireManager extends BaseController {

        public interface WordCallback {
            void onComplete(boolean result, WordEntry wordEntry);
        }

        private WordCallback callback;

        private WordFireManager(Context context) {
            super(context);
        }

        /**
         * The callback may be null; results are then dropped without notice.
         */
        private void notifyCallback(boolean result, WordEntry wordEntry) {
            if (callback != null) {
                callback.onComplete(result, wordEntry);
            }
        }

        /**
         * Builds a complete entry. Syllable data comes from WordSplitter, many starts at 0, and the
         * create and update stamps are set here.
         */
        private WordEntry buildWord(String word, String mean1, String mean2, String mean3, int total, int badFlag) {
            // Length, syllable starts and ends, and the three spell fields all come from this one
            // split, so they stay consistent with each other.
            WordSplitter.Result spellResult = WordSplitter.split(word);

            WordEntry wordEntry = new WordEntry(true);
            wordEntry.setSyllStart(spellResult.getSyllStart());
            wordEntry.setSyllEnd(spellResult.getSyllEnd());
            wordEntry.setLength(spellResult.getLength());
            wordEntry.setSpellChos(spellResult.getSpellChos());
            wordEntry.setSpellMids(spellResult.getSpellMids());
            wordEntry.setSpellLasts(spellResult.getSpellLasts());
            wordEntry.setTotal(total);
            wordEntry.setMean1(mean1);
            wordEntry.setMean2(mean2);
            wordEntry.setMean3(mean3);
            wordEntry.setMany(0);
            wordEntry.setBadFlag(badFlag);
            wordEntry.setCreateStamp(StampProvider.getInstance().getCreateStamp());
            wordEntry.setUpdateStamp(StampProvider.getInstance().getUpdateStamp());
            wordEntry.prepare();
            wordEntry.setWord(word);
            return wordEntry;
        }

        /**
         * Writes the freshly built entry through insertWord and passes the write result to the
         * callback.
         */
        private void insertWord(WordDicCheck.DicResult wordResult) {
            WordEntry wordEntry = buildWord(
                    wordResult.getWord(),
                    wordResult.getMean1(),
                    wordResult.getMean2(),
                    wordResult.getMean3(),
                    wordResult.getTotal(),
                    wordResult.getBadFlag()
            );

            // Only the insert result reaches the callback; resultEntry is whatever the query layer
            // returns for the write and may be null.
            WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                @Override
                public boolean onResult(boolean result, WordEntry resultEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {
                    notifyCallback(result, resultEntry);
                    return false;
                }
            }).insertWord(wordEntry);
        }

        /**
         * word is the caller's original text and is used for the read-back, while the written
         * entry uses the dictionary's spelling from result.getWord().
         */
        private void updateWordType(WordDicCheck.DicResult result, String word, int badFlag) {

            // Example: lookupWord passes NONE, so the dictionary's flag is stored;
            // lookupWordType(w, TYPE_OLD, cb) stores 3 whatever the dictionary said.
            badFlag = (badFlag != NONE) ? badFlag : result.getBadFlag();

            WordEntry newEntry = buildWord(
                    result.getWord(),
                    result.getMean1(),
                    result.getMean2(),
                    result.getMean3(),
                    result.getTotal(),
                    badFlag
            );

            // The read-back is started from inside the write's listener, so it runs only after the
            // write has reported.
            WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                @Override
                public boolean onResult(boolean written, WordEntry resultEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {

                    // This read-back runs whatever the write result was; the callback reports
                    // success only when both the write and the read-back did.
                    WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                        @Override
                        public boolean onResult(boolean result, WordEntry wordEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {
                            if (result && wordEntry != null) {
                                // The local table gets the flag read back from the remote record,
                                // not the one just built here.
                                int badFlag = wordEntry.getBadFlag();
                                ContentRouter.of(context).wordDic().updateBadFlag(wordEntry.getWord(), badFlag);
                                LogUtil.debug("forUpdateFire_type: ", wordEntry.getWord(), "unknown0notNoun1Join2old3north4region5etc6normal8ban9: ", badFlag);
                            }
                            notifyCallback(written && result && wordEntry != null, wordEntry);
                            return false;
                        }
                    }).query(word);
                    return false;
                }
            }).insertWord(newEntry);
        }

        /**
         * Only state 2 leads to an insert; other states and failed lookups end here without
         * calling the callback.
         */
        private void checkAndInsertWord(String word) {
            WordDicCheck.with(context, word).lookup(new WordDicCheck.Checker.OnEnd() {
                @Override
                public void onEnd(boolean result, int state, WordDicCheck.DicResult endResult) {
                    if (result) {
                        if (state == 2) {
                            insertWord(endResult);
                        }
                    }
                }
            });
        }

        /**
         * Fires the remote delete with no listener and removes the local row at once, without
         * waiting for the remote result; msgType only labels the log line.
         */
        private void deleteWordFire(String word, String msgType) {
            WordFire.createQuery(context, null).delete(word);
            ContentRouter.of(context).wordDic().deleteWord(word);
            LogUtil.debug(word, "========> deleteFire: " + word + " code: " + msgType);
        }

        /**
         * Passes the query result and entry straight to the callback; the entry may be null when
         * the word is absent.
         */
        public void queryWord(String word, WordCallback callback) {
            this.callback = callback;
            WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                @Override
                public boolean onResult(boolean result, WordEntry resultEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {
                    notifyCallback(result, resultEntry);
                    return false;
                }
            }).query(word);
        }

        public void increaseWordCount(String word, WordCallback callback) {
            this.callback = callback;
            WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                @Override
                public boolean onResult(boolean result, WordEntry wordEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {
                    // When the word is found, writes a partial entry that carries only the word,
                    // many plus one and a new update stamp; for example, many 4 becomes 5.
                    if (result && wordEntry != null) {
                        WordEntry entry = new WordEntry(true);
                        entry.setWord(wordEntry.getWord());
                        entry.setMany(wordEntry.getMany() + 1);
                        entry.setUpdateStamp(StampProvider.getInstance().getUpdateStamp());

                        WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                            @Override
                            public boolean onResult(boolean result, WordEntry wordEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {
                                notifyCallback(result, wordEntry);
                                return false;
                            }
                        }).insertWord(entry);
                    } else if (wordEntry == null) {
                        // When the word is not found, it is checked against the dictionary and, on
                        // state 2, inserted with many 0 through buildWord, and the callback then
                        // fires from that insert. A failed query that still returned an entry
                        // takes neither branch, and the callback is not called.
                        checkAndInsertWord(word);
                    }
                    return false;
                }
            }).query(word);
        }

        public void updateWordText(String word, String wordMean, WordCallback callback) {
            this.callback = callback;
            WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                @Override
                public boolean onResult(boolean result, WordEntry wordEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {
                    // Only mean1 and the update stamp change; if the query fails or the word is
                    // not found, nothing is written and the callback is not called.
                    if (result && wordEntry != null) {
                        WordEntry entry = new WordEntry(true);
                        entry.setWord(wordEntry.getWord());
                        entry.setUpdateStamp(StampProvider.getInstance().getUpdateStamp());
                        entry.setMean1(wordMean);

                        WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                            @Override
                            public boolean onResult(boolean result, WordEntry wordEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {
                                notifyCallback(result, wordEntry);
                                return false;
                            }
                        }).insertWord(entry);
                    }
                    return false;
                }
            }).query(word);
        }

        public void updateWordByType(String word, int type, WordCallback callback) {
            this.callback = callback;
            WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                @Override
                public boolean onResult(boolean result, WordEntry wordEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {
                    if (result && wordEntry != null) {

                        // Types other than TYPE_JOIN and TYPE_OLD still write an entry, but it
                        // carries only the word and a new update stamp.
                        WordEntry entry = new WordEntry(true);
                        entry.setWord(wordEntry.getWord());
                        entry.setUpdateStamp(StampProvider.getInstance().getUpdateStamp());

                        // swap the primary meaning with the one of the given type
                        if (type == TYPE_JOIN) {
                            entry.setMean1(wordEntry.getMean2());
                            entry.setMean2(wordEntry.getMean1());
                        } else if (type == TYPE_OLD) {
                            entry.setMean1(wordEntry.getMean3());
                            entry.setMean3(wordEntry.getMean1());
                        }

                        WordFire.createQuery(context, new WordFireQuery.QueryListener() {
                            @Override
                            public boolean onResult(boolean result, WordEntry wordEntry, ArrayList<WordEntry> wordEntryList, ArrayList<ContentValues> cvList) {
                                notifyCallback(result, wordEntry);
                                return false;
                            }
                        }).insertWord(entry);
                    }
                    return false;
                }
            }).query(word);
        }

        /**
         * Looks the word up with WordDicCheck and acts on the state. State 2 rewrites the word
         * through updateWordType, with type as the flag override, and states 0 and 1 delete it
         * both remotely and locally. A failed lookup with state 3 is only logged. The delete and
         * failure paths never call the callback.
         */
        public void lookupWordType(String word, int type, WordCallback callback) {
            this.callback = callback;

            WordDicCheck.Checker.OnEnd onEndResult = new WordDicCheck.Checker.OnEnd() {
                @Override
                public void onEnd(boolean result, int state, WordDicCheck.DicResult endResult) {
                    if (result) {
                        if (state == 2) {
                            updateWordType(endResult, word, type);
                        } else if (state == 0) {
                            deleteWordFire(word, "사전에 없는 단어");
                        } else if (state == 1) {
                            deleteWordFire(word, "명사가 아닌 단어");
                        }
                    } else {
                        if (state == 3) {
                            LogUtil.debug(word, "========> UDicOpen Word_LimitOver");
                        }
                    }
                }
            };

            WordDicCheck.with(context, word).setLimit(30).lookupLimited(30, onEndResult);
        }

        public void lookupWord(String word, WordCallback callback) {
            // Passing NONE keeps the dictionary's own flag for the rewrite.
            lookupWordType(word, NONE, callback);
        }
    }
}
