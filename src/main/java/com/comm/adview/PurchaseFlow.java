/*
 * Starts in-app purchases for three products and turns their result codes into a callback, toasts
 * or a purchased flag. Each purchase method stores its completion, replacing any earlier one, and
 * notifyResult skips a null listener. The two consumable purchases succeed only on code 7,
 * reported as 2. purchaseAndRestore instead closes the fragment through PurchaseManager and sets
 * ConfigStore.isPurchased.
 */
package com.comm.adview;

import android.content.Context;

import com.base.cont.ConfigStore;
import com.lib.frag.parent.ParentFrag;
import com.lib.google.inapp.InappPurchase;
import com.lib.with.util.ResUtil;
import com.lib.with.vtil.ToastView;
import com.mcu.game.cross.quiz.free.R;

public class PurchaseFlow {

	private PurchaseFlow() {
		
	}

	public static PurchaseFlowBuilder createFlow(Context context) {
		return new PurchaseFlowBuilder(context);
	}

	public static class PurchaseFlowBuilder {
		private PurchaseCallback listener;
		private Context context;

		private PurchaseFlowBuilder(Context context) {
			this.context = context;
		}

		private void notifyResult(int result) {
			if (null != listener)
				listener.onResult(result);
		}

		public PurchaseFlowBuilder purchaseProduct1990(PurchaseCallback completion) {
			this.listener = completion;
			InappPurchase.createConsumable(context, "YOUR_LICENSE_PUBLIC_KEY").purchase("inapp1990", new InappPurchase.Purchaser.Listener() {

				@Override
				public void onResult(int resultCode) {
					// Only code 7 reaches the callback, as result 2. Every other code shows the
					// failure toast without notifying the listener.
					if (resultCode == 7) {
						notifyResult(2);
					} else {
						ToastView.make(context,
								ResUtil.getString(context,
										R.string.mcu_purchase_failed_please_try_again_in_a_few_minutes))
								.show();
					}
				}
			});
			return this;
		}

		public PurchaseFlowBuilder purchaseProduct999(PurchaseCallback completion) {
			this.listener = completion;
			InappPurchase.createConsumable(context, "YOUR_LICENSE_PUBLIC_KEY").purchase("inapp999", new InappPurchase.Purchaser.Listener() {

				@Override
				public void onResult(int resultCode) {
					if (resultCode == 7) {
						notifyResult(2);
					} else {
						ToastView.make(context,
								ResUtil.getString(context,
										R.string.mcu_purchase_failed_please_try_again_in_a_few_minutes))
								.show();
					}
				}
			});
			return this;
		}

		/**
		 * Uses InappPurchase.create rather than createConsumable for this product. Results are
		 * reported through the fragment, ConfigStore.isPurchased and toasts, not through
		 * completion.
		 */
		public PurchaseFlowBuilder purchaseAndRestore(final ParentFrag.Holder fragment, 
				PurchaseCallback completion) {
			this.listener = completion;
			InappPurchase.create(context, "YOUR_LICENSE_PUBLIC_KEY").purchase("inapp2990", new InappPurchase.Purchaser.Listener() {
				
				@Override
				public void onResult(int resultCode) {
					// Codes 8 and 6 both close the view and set the purchased flag, and 6 also
					// shows an already-purchased toast. Code 3 stays silent, and every other code
					// shows the failure toast.
					if ( resultCode == 8){
						PurchaseManager.getInstance(context)
							.closeView(fragment);
						ConfigStore.isPurchased = true;
					} else if ( resultCode == 6 ){
						PurchaseManager.getInstance(context)
							.closeView(fragment);
						ConfigStore.isPurchased = true;

						ToastView.make(context,
								ResUtil.getString(context,
										R.string.mcu_you_have_already_purchased)).show();
					} else if (resultCode != 3) {
						ToastView.make(context,
								ResUtil.getString(context,
										R.string.mcu_purchase_failed_please_try_again_in_a_few_minutes)).show();
					}
				}
			});
			return this;
		}

		public static interface PurchaseCallback {
			void onResult(int result);
		}
	}

}
