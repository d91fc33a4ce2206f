// Stand-in for the billing library's ownership check. Nothing is bought here: an item is owned
// only after a test's own call to own(). Answers arrive on the main looper.
package com.lib.google.inapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class InappCheck {
	public static final int OWNED = 3;
	public static final int NOT_OWNED = 2;

	private InappCheck() {
	}

	/** For tests only: puts the item in the player's account, as a past purchase would. */
	public static void own(Context context, String sku) {
		owned(context).edit().putBoolean(sku, true).apply();
	}

	/** The items in the player's account. */
	static SharedPreferences owned(Context context) {
		return context.getSharedPreferences("inapp_owned", Context.MODE_PRIVATE);
	}

	/** key is the app's licence key, which a store would check signatures with. */
	public static Checker create(Context context, String key) {
		return new Checker(context);
	}

	public static class Checker {
		private final Context context;

		private Checker(Context context) {
			this.context = context;
		}

		public void check(String sku, Listener listener) {
			int code = owned(context).getBoolean(sku, false) ? OWNED : NOT_OWNED;
			new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code));
		}

		public interface Listener {
			void onResult(int resultCode);
		}
	}
}
