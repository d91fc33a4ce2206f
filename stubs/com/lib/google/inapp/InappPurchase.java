// Stand-in for the billing library's purchase flow. No purchase completes here: an item the
// player does not own fails. Only an item a test made owned (InappCheck.own) is delivered: a
// consumable is consumed (7), anything else answers "already owned" (6). Answers arrive on the
// main looper.
package com.lib.google.inapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class InappPurchase {
	public static final int FAILED = 5;
	public static final int ALREADY_OWNED = 6;
	public static final int CONSUMED = 7;

	private InappPurchase() {
	}

	public static Purchaser createConsumable(Context context, String key) {
		return new Purchaser(context, true);
	}

	public static Purchaser create(Context context, String key) {
		return new Purchaser(context, false);
	}

	public static class Purchaser {
		private final Context context;
		private final boolean consumable;

		private Purchaser(Context context, boolean consumable) {
			this.context = context;
			this.consumable = consumable;
		}

		public void purchase(String sku, Listener listener) {
			SharedPreferences owned = InappCheck.owned(context);
			int code = !owned.getBoolean(sku, false) ? FAILED : consumable ? CONSUMED : ALREADY_OWNED;
			if (code == CONSUMED) owned.edit().remove(sku).apply();
			new Handler(Looper.getMainLooper()).post(() -> listener.onResult(code));
		}

		public interface Listener {
			void onResult(int resultCode);
		}
	}
}
