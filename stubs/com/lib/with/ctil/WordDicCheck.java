// Stand-in for the online Korean dictionary lookup: it answers from the local dictionary table
// (DWordDicEty) instead. A lookup counts against a daily limit when one is set, as the online
// service's quota would. The answer arrives on the main looper.
package com.lib.with.ctil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.base.cont.ContentRouter;
import com.base.data.DictionaryDaoFactory.WordEntry;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WordDicCheck {
	public static final int NOT_FOUND = 0;
	public static final int NOT_NOUN = 1;
	public static final int FOUND = 2;
	public static final int LIMIT_OVER = 3;

	private WordDicCheck() {
	}

	public static Checker with(Context context, String word) {
		return new Checker(context, word);
	}

	public static class Checker {
		private final Context context;
		private final String word;
		private int limit = Integer.MAX_VALUE;

		private Checker(Context context, String word) {
			this.context = context;
			this.word = word;
		}

		/** At most limit lookups a day. */
		public Checker setLimit(int limit) {
			this.limit = limit;
			return this;
		}

		public void lookupLimited(int limit, OnEnd onEnd) {
			setLimit(limit).lookup(onEnd);
		}

		/** ok is false only past the daily limit (state 3); otherwise state 0 not in the
		 * dictionary, 1 not a noun, 2 found. */
		public void lookup(OnEnd onEnd) {
			Handler main = new Handler(Looper.getMainLooper());
			SharedPreferences prefs = context.getSharedPreferences("word_dic_check", Context.MODE_PRIVATE);
			String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
			int count = today.equals(prefs.getString("day", null)) ? prefs.getInt("count", 0) : 0;
			if (count >= limit) {
				main.post(() -> onEnd.onEnd(false, LIMIT_OVER, null));
				return;
			}
			prefs.edit().putString("day", today).putInt("count", count + 1).apply();
			WordEntry found = ContentRouter.of(context).wordDic().findWord(word);
			int state = found == null ? NOT_FOUND : found.getBadFlag() == NOT_NOUN ? NOT_NOUN : FOUND;
			WordEntry entry = found != null ? found : new WordEntry(true);
			entry.setWord(word);
			DicResult result = new DicResult(entry);
			main.post(() -> onEnd.onEnd(true, state, result));
		}

		public interface OnEnd {
			void onEnd(boolean ok, int state, DicResult result);
		}
	}

	/** The dictionary's entry for the word; only the word is set when the word is not there. */
	public static class DicResult {
		private final WordEntry entry;

		protected DicResult(WordEntry entry) {
			this.entry = entry;
		}

		protected DicResult(DicResult result) {
			this(result.entry);
		}

		public String getWord() { return entry.getWord(); }
		public String getMean1() { return entry.getMean1(); }
		public String getMean2() { return entry.getMean2(); }
		public String getMean3() { return entry.getMean3(); }
		public int getTotal() { return entry.getTotal(); }
		/** The word's type (dic0User1Bad9). */
		public int getBadFlag() { return entry.getBadFlag(); }
	}
}
