// Stand-in for the quick online dictionary request: the same lookup as WordDicCheck, which
// answers from the local dictionary table.
package com.lib.with.ctil;

import android.content.Context;

public class QuickSource {
	private QuickSource() {
	}

	public static Request create(Context context, String word) {
		return new Request(WordDicCheck.with(context, word));
	}

	public static class Request {
		private final WordDicCheck.Checker checker;

		private Request(WordDicCheck.Checker checker) {
			this.checker = checker;
		}

		/** failCode is WordDicCheck's state. */
		public void load(Callback callback) {
			checker.lookup((ok, state, result) -> callback.onResult(ok, state, result == null ? null : new Info(result)));
		}

		public interface Callback {
			void onResult(boolean status, int failCode, Info info);
		}
	}

	public static class Info extends WordDicCheck.DicResult {
		private Info(WordDicCheck.DicResult result) {
			super(result);
		}
	}
}
