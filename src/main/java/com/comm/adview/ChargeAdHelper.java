/*
 * Shows a rewarded ad and reports an earned reward to a listener. setListener must be called
 * before showAd, because setListener is where the RewardAd loader is created from the reward ad
 * unit in ConfigStore. showAd then toasts a wait message and reacts to the loader's result code.
 */
package com.comm.adview;

import android.content.Context;

import com.base.cont.ConfigStore;
import com.lib.with.util.ResUtil;
import com.lib.with.util.RewardAd;
import com.lib.with.util.ValueCheck;
import com.lib.with.vtil.ToastView;
import com.mcu.game.cross.quiz.free.R;

public class ChargeAdHelper {
	
	private ChargeAdHelper() {
		
	}

	public static ChargeAdBuilder createBuilder(Context context) {
		return new ChargeAdBuilder(context);
	}

	public static class ChargeAdBuilder {
		Context context;
		RewardAd.Loader request;
		ResultListener listener;

		public ChargeAdBuilder(Context context) {
			super();
			this.context = context;
		}

		private void notifyResult(int result) {
			if (null != listener)
				listener.onResult(result);
		}

		public ChargeAdBuilder setListener(ResultListener listener) {
			this.listener = listener;
			request = RewardAd.create(context, ConfigStore.getInstance(context).getRewardAdUnit(), ConfigStore.adOption);
			return this;
		}

		public ChargeAdBuilder showAd(final boolean showCongrat) {
			ToastView.make(context, ResUtil.getString(context, R.string.mcu_preparing_your_ad_please_wait)).show();
			request.show(new RewardAd.Loader.Listener() {
				
				@Override
				public void onResult(int resultCode, int position) {
					// Codes that ValueCheck matches against 0, 1 and 2 get a network-failure
					// toast. Code 3 counts as earned and notifies the listener with 1. Any other
					// code is ignored.
					if (ValueCheck.of(resultCode).matches(0, 1, 2)) {
						ToastView.make(context,
								ResUtil.getString(context,
										R.string.mcu_the_network_is_unstable_please_try_again_in_a_few_minutes))
								.show();
					} else if (resultCode == 3) {
						if (showCongrat)
							ToastView.make(context, ResUtil.getString(context, R.string.mcu_congratulations_charged)).show();
						notifyResult(1);
					}
				}
			});

			return this;
		}

		public static interface ResultListener {
			void onResult(int result);
		}

	}
}
