package com.comm.adview;

import android.content.Context;

import com.lib.frag.parent.ParentFrag;

/** PurchaseManager's banner call under the names its callers use. */
public class AdViewKit {
	private final Context context;

	private AdViewKit(Context context) {
		this.context = context;
	}
	public static AdViewKit get(Context context) {
		return new AdViewKit(context);
	}

	public PurchaseManager.PurchaseHelper attach(ParentFrag.Holder holder) {
		return PurchaseManager.getInstance(context).showAd(holder);
	}
}
