// Stand-in for the banner-ad fragment: a plain placeholder banner, "Ad" on a solid colour, 50dp
// high. No ad network is reached.
package com.lib.frag.view;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdViewFrag extends Fragment {

	/** unit names the banner slot a network would fill. */
	public static AdViewFrag newInstance(Context context, String unit) {
		return new AdViewFrag();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView banner = new TextView(inflater.getContext());
		banner.setText("Ad");
		banner.setGravity(Gravity.CENTER);
		banner.setTextColor(Color.WHITE);
		banner.setBackgroundColor(0xFF455A64);
		int height = (int) (50 * getResources().getDisplayMetrics().density);
		banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		return banner;
	}
}
