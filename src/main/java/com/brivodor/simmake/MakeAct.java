/*
 * Hosts the screen for one sim entry. onLoadData saves the list's string extra as the make key.
 * onCreate builds a MakePage, puts its fragment in the body frame and shows an ad. onRefresh
 * redraws the page, and pause and resume are passed to it after the base class handles them.
 */
package com.brivodor.simmake;

import android.content.Context;
import android.os.Bundle;

import com.base.cont.Palette;
import com.comm.adview.PurchaseManager;
import com.lib.frag.parent.BaseActivity;
import com.lib.with.util.ActivityHelper;
import com.lib.with.util.UserPrefs;
import com.mcu.game.cross.quiz.free.R;

public class MakeAct extends BaseActivity {

	private MakePage page;
	private static int requestCodeMake = 1;

	@Override
	public Context getActivityContext() {
		return this;
	}

	@Override
	public void onLoadData() {
		// The make key is the title the sim list hands over.
		UserPrefs.get(context).setMakeKey(ActivityHelper.of(context).getStringExtra());
	}

	/**
	 * No request codes are handled here, so results returning to this screen change nothing.
	 */
	@Override
	public void onResultCode(int requestCode) {
	}
	
	@Override
	public void onRefresh() {
		page.refresh();
	}	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_act_body_adview);

		fragmentHelper.setBackground(context,
				R.id.layAct, 
				Palette.of(context).color(
				R.color.game_back));

		page = new MakePage(context);
		fragmentHelper.replace(R.id.frameBody, page.createView());
		
		PurchaseManager.getInstance(context).showAd(fragmentHelper);
	}

	@Override
	protected void onPause() {
		super.onPause();
		page.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		page.resume();
	}
}
