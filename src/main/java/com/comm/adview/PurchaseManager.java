/*
 * Checks and syncs in-app purchase state, and swaps a banner ad fragment in when the main product
 * is not owned. getInstance keeps one static PurchaseHelper and overwrites its context on every
 * call, so the latest caller supplies the context for later checks. purchaseAndShow starts the
 * ownership check and, right after starting it, syncs all three products.
 */
package com.comm.adview;

import android.content.Context;

import com.base.cont.ConfigStore;
import com.lib.frag.parent.ParentFrag;
import com.lib.frag.view.AdViewFrag;
import com.lib.google.inapp.InappCheck;
import com.lib.google.inapp.InappSync;
import com.mcu.game.cross.quiz.free.R;

public class PurchaseManager {
	private static PurchaseManager instance;
	private static PurchaseHelper helper;

	private PurchaseManager() {
		
	}

	private PurchaseHelper createHelper(Context context) {
		return new PurchaseHelper(context);
	}

	public static PurchaseHelper getInstance(Context context) {
		if (instance == null)
			instance = new PurchaseManager();
		if (helper == null)
			helper = instance.createHelper(context);
		helper.setContext(context);
		return helper;
	}

	public class PurchaseHelper {
		private Context context;

		private PurchaseHelper(Context context) {
			this.context = context;
		}
		
		/**
		 * Syncs only the main product, with no listener.
		 */
		public PurchaseHelper initProducts() {
			InappSync.create(context, "YOUR_LICENSE_PUBLIC_KEY").sync("inapp2990", null);

			return this;
		}
		
		public PurchaseHelper showAd(ParentFrag.Holder fragment) {
			return purchaseAndShow(fragment, false);
		}
		
		public PurchaseHelper closeView(final ParentFrag.Holder fragment) {
			fragment.close();
			return this;
		}

		protected void setContext(Context context) {
			this.context = context;
		}

		public PurchaseHelper purchaseAndShow(final ParentFrag.Holder fragment, final boolean keepView) {
			InappCheck.create(context, "YOUR_LICENSE_PUBLIC_KEY").check("inapp2990", new InappCheck.Checker.Listener() {

				@Override
				public void onResult(int resultCode) {
					// Code 3 marks the product purchased. Any other code puts the banner into
					// frameAdview unless keepView is set or ConfigStore.noAds is on.
					if (resultCode == 3) {
						ConfigStore.isPurchased = true;
					} else {
						if (!keepView && !ConfigStore.noAds)
							fragment.replace(R.id.frameAdview,
									AdViewFrag.newInstance(context, ConfigStore.getInstance(context).getBannerAdUnit()));
					}
				}
			});

			InappSync.create(context, "YOUR_LICENSE_PUBLIC_KEY").sync("inapp2990", null);
			InappSync.create(context, "YOUR_LICENSE_PUBLIC_KEY").sync("inapp999", null);
			InappSync.create(context, "YOUR_LICENSE_PUBLIC_KEY").sync("inapp1990", null);

			return this;
		}

	}

}
