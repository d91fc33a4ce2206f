// Stand-in for the online Korean dictionary check: a word is looked up in the local dictionary
// table (ContentRouter's wordDic(), DWordDicEty) instead. Not there: state 0; flagged as not a
// noun: state 1; found: state 2 with its meanings, total and type flag. A limited lookup beyond
// the limit answers the API's over-limit (not ok, state 3); lookups are counted per process. The
// answer is posted on the main looper, as a remote answer would arrive.
package com.lib.with.ctil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.base.cont.ContentRouter;
import com.base.data.DictionaryDaoFactory.WordEntry;

public class WordDicCheck {
	private static final int NOT_NOUN = 1;
	private static int lookups;

	private WordDicCheck() { }

	public static Checker with(Context context, String word) {
		return new Checker(context, word);
	}

	/** What the dictionary holds for a word; empty meanings when it holds nothing. */
	public static class DicResult extends QuickSource.Info {
		private final WordEntry entry;

		DicResult(String word, WordEntry entry) {
			super(word, entry == null ? "" : entry.getMean1(), entry == null ? "" : entry.getMean2(), entry == null ? "" : entry.getMean3());
			this.entry = entry;
		}

		public int getTotal() { return entry == null ? 0 : entry.getTotal(); }

		public int getBadFlag() { return entry == null ? 0 : entry.getBadFlag(); }
	}

	public static class Checker {
		public interface OnEnd {
			void onEnd(boolean ok, int state, DicResult result);
		}

		private final Context context;
		private final String word;
		private int limit = Integer.MAX_VALUE;

		private Checker(Context context, String word) {
			this.context = context;
			this.word = word;
		}

		public Checker setLimit(int limit) {
			this.limit = limit;
			return this;
		}

		public void lookup(OnEnd onEnd) {
			lookupLimited(limit, onEnd);
		}

		public void lookupLimited(int limit, OnEnd onEnd) {
			Handler main = new Handler(Looper.getMainLooper());
			if (lookups >= limit) {
				main.post(() -> onEnd.onEnd(false, 3, new DicResult(word, null)));
				return;
			}
			lookups++;
			WordEntry entry = ContentRouter.of(context).wordDic().findWord(word);
			int state = entry == null ? 0 : entry.getBadFlag() == NOT_NOUN ? 1 : 2;
			DicResult result = new DicResult(word, entry);
			main.post(() -> onEnd.onEnd(true, state, result));
		}
	}
}
