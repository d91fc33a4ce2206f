/*
 * Sends word lookups and updates through WordFire managers and QuickSource, and logs what comes
 * back. getInstance keeps one lazily built AdHelper but returns a new AdRequester bound to the
 * given context on every call, so requesters share nothing but that context. Each AdRequester
 * method builds a fresh WordFire manager or QuickSource request and does its work in the callback.
 * loadWithCheck is the only one that chains a second request, into requestWithLimit.
 */
package com.base.main;

import android.content.Context;

import com.base.data.DictionaryDaoFactory.WordEntry;
import com.comm.fire.WordFire;
import com.lib.with.ctil.QuickSource;
import com.lib.with.util.DelayUtil;
import com.lib.with.util.LogUtil;
import com.lib.with.util.NumberCheck;

public class AdHelper {
	
	private static AdHelper instance;
	
	private AdHelper() {
		
	}
	
	private AdRequester newRequester(Context context) {
		return new AdRequester(context);
	}
	
	/**
	 * AdRequester is an inner class, so an enclosing AdHelper must exist before one can be built.
	 * The context passed here is not stored on the singleton.
	 */
	public static AdRequester getInstance(Context context) {
		if (instance == null)
			instance = new AdHelper();
		return instance.newRequester(context);
	}
	
	public class AdRequester {
		Context context;

		private AdRequester(Context context) {
			this.context = context;
		}
		
		/**
		 * Prints the word with its first meaning in one call, then the second and third meanings
		 * in two further calls.
		 */
		private void logResult(WordEntry wi) {
			LogUtil.print("====> " + wi.getWord(),
					" 1." + wi.getMean1());
			LogUtil.print(" 2." + wi.getMean2());
			LogUtil.print(" 3." + wi.getMean3());
		}

		public void loadAd(final String word) {
			WordFire.createManager(context).queryWord(word, new WordFire.WordFireManager.WordCallback() {
					
					@Override
					public void onComplete(boolean result,
							WordEntry wi) {
						LogUtil.print(wi);
						
					}
				});
		}
		
		/**
		 * The callback reads info whatever status and failCode report.
		 */
		public void fetchInfo(final String word) {
			QuickSource.create(context, word).load(new QuickSource.Request.Callback() {
				
				@Override
				public void onResult(boolean status, int failCode, QuickSource.Info info) {
					LogUtil.print(info.getWord(), " 1." + info.getMean1(),
								" 2." + info.getMean2(), " 3." + info.getMean3());					
				}
			});
		}
		
		public void loadWithCheck(final String word, final int type) {
			WordFire.createManager(context).queryWord(word, new WordFire.WordFireManager.WordCallback() {
					
					@Override
					public void onComplete(boolean result, WordEntry wi) {
						logResult(wi);
						// A type that NumberCheck matches against 2 and 3 is reused as the limit
						// of a follow-up requestWithLimit for the same word. Any other type stops
						// after logging.
						if (NumberCheck.of(type).matches(2, 3)) {
							requestWithLimit(word, type);
						}
					}
				});
		}
		
		public void queryWithTag(final String word, String tag) {
			WordFire.createManager(context).updateWordText(word, tag, new WordFire.WordFireManager.WordCallback() {
					
					@Override
					public void onComplete(boolean result, WordEntry wi) {
						logResult(wi);
					}
				});
		}
		
		public void requestWithLimit(final String word, final int limit) {
			WordFire.createManager(context).updateWordByType(word, limit, new WordFire.WordFireManager.WordCallback() {
					
					@Override
					public void onComplete(boolean result, WordEntry wi) {
						logResult(wi);										
					}
				});
		}
		

		/**
		 * Applies the DelayUtil step before the lookup and passes -1 as the count, where
		 * preloadWithCount passes the caller's value.
		 */
		public void preload(String word) {
			DelayUtil.getInstance().apply(0.1d);
			WordFire.createManager(context).lookupWordType(word, -1, new WordFire.WordFireManager.WordCallback() {

				@Override
				public void onComplete(boolean result, WordEntry wi) {
					LogUtil.print(wi);

				}
			});
		}

		public void preloadWithCount(String word, int count) {
			DelayUtil.getInstance().apply(0.1d);
			WordFire.createManager(context).lookupWordType(word, count, new WordFire.WordFireManager.WordCallback() {

				@Override
				public void onComplete(boolean result, WordEntry wi) {
					LogUtil.print(wi);

				}
			});
		}
	}

}
