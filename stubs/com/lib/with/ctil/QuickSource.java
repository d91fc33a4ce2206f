// Stand-in for the quick online dictionary source: it asks WordDicCheck, which answers from the
// local dictionary table. status is true when the word was found; failCode is the check's state.
package com.lib.with.ctil;

import android.content.Context;

public class QuickSource {
	private final Context context;
	private final String word;

	private QuickSource(Context context, String word) {
		this.context = context;
		this.word = word;
	}

	public static QuickSource create(Context context, String word) {
		return new QuickSource(context, word);
	}

	public void load(Request.Callback callback) {
		WordDicCheck.with(context, word).lookup((ok, state, result) -> callback.onResult(ok && state == 2, state, result));
	}

	public static class Request {
		public interface Callback {
			void onResult(boolean status, int failCode, Info info);
		}
	}

	/** A word and its meanings. */
	public static class Info {
		private final String word, mean1, mean2, mean3;

		Info(String word, String mean1, String mean2, String mean3) {
			this.word = word;
			this.mean1 = mean1;
			this.mean2 = mean2;
			this.mean3 = mean3;
		}

		public String getWord() { return word; }

		public String getMean1() { return mean1; }

		public String getMean2() { return mean2; }

		public String getMean3() { return mean3; }
	}
}
