/*
 * Hosts the game screen. onCreate sets the layout and background, builds a GamePanel, attaches its
 * fragment and asks the purchase manager to show an ad. Later lifecycle calls are handed to the
 * panel: onReady binds the event flow, and back, pause and resume go to the panel too.
 */
package com.solvetro.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.comm.adview.PurchaseManager;
import com.lib.frag.parent.ParentActivity;
import com.mcu.game.cross.quiz.free.R;

public class GameAct extends ParentActivity {

	@Override
	public void onCreate(Bundle faInstanceState) {
		super.onCreate(faInstanceState);
		
		setContentView(R.layout.a_act_body_adview);
		fragmentHelper.applyBackground(activityContext, R.id.layAct, R.drawable.game_back, R.color.game_back, true);
		// The panel has to exist before onReady, onPause, onResume and back press, because each of
		// them uses it without a null check.
		panel = new GamePanel(activityContext);
		fragmentHelper.attachFragment(R.id.frameBody, panel.buildFragment());
		PurchaseManager.getInstance(activityContext).showAd(fragmentHelper);
	}

	/** The stage map starts this screen again for another stage: it is built again for it. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		// setIntent runs before recreate, so the rebuilt activity reads the new intent and not the
		// old one.
		recreate();
	}

	@Override
	public void onLoaded() {
	}

	@Override
	public Context getHostContext() {
		return this;
	}

	@Override
	public void onStep(int faIndex) {
	}

	private static int mode = 1;
	private GamePanel panel;

	@Override
	public void onReady() {
		// The panel starts its flow only once, so repeated onReady calls do not start a second
		// flow.
		panel.bindEvent();
	}

	@Override
	public void onBackPressed() {
		// super is not called, so back never finishes the activity here. The panel decides what
		// back does.
		panel.handleBack();
	}

	@Override
	protected void onPause() {
		super.onPause();
		panel.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		panel.resume();
	}
}
