// Stand-in for the rewarded-ad library: no ad network is reached; every ad shown reports itself
// watched to the end (code 3), so the app's reward code runs. The answer arrives on the main
// looper.
package com.lib.with.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardAd {
	public static final int WATCHED = 3;

	private RewardAd() {
	}

	/** unit and option name the ad slot a network would fill. */
	public static Loader create(Context context, String unit, int option) {
		return new Loader();
	}

	public static class Loader {
		private Loader() {
		}

		/** position is the ad source that served the ad: this stand-in is the only one, 0. */
		public void show(Listener listener) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onResult(WATCHED, 0));
		}

		public interface Listener {
			void onResult(int code, int position);
		}
	}
}
