/*
 * Hosts the simulation list screen. On creation it builds a SimPage, puts that page's fragment in
 * the body frame and shows an ad through PurchaseManager. onLoadData copies each stored sim row
 * into RecordHelper. A returning result with requestCodeSim, or a call to onRefresh, redraws the
 * page.
 */
package com.brivodor.sim;

import android.content.Context;
import android.os.Bundle;

import com.base.cont.ContentRouter;
import com.base.cont.Palette;
import com.base.data.SimData;
import com.comm.adview.PurchaseManager;
import com.lib.frag.parent.BaseActivity;
import com.lib.with.util.RecordHelper;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class SimAct extends BaseActivity {

	private SimPage page;
	public static int requestCodeSim = 1;

	@Override
	public Context getActivityContext() {
		return this;
	}

	@Override
	public void onLoadData() {
		// Every row from getAll is passed to RecordHelper.save as title, key and value, in list
		// order, and an empty list saves nothing.
		ArrayList<SimData.Row> lists = ContentRouter.get(context).simData().getAll();
		for (int i = 0; i < lists.size(); i++) {
			RecordHelper.save(
					lists.get(i).getTitle(), 
					lists.get(i).getKey(), 
					lists.get(i).getValue());
		}
	}
	
	@Override
	public void onResultCode(int requestCode)
	{
		// SimListView uses requestCodeSim when it starts MakeAct, so returning from that screen
		// reloads the list.
		if (requestCode == requestCodeSim) {
			page.refresh();
		}
	}

	@Override
	public void onRefresh() {
		page.refresh();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_act_body_adview);

		fragmentHelper.setBackground(
				context, 
				R.id.layAct, 
				Palette.of(context).color(
				R.color.game_back));

		// page.refresh reads the view holder that the fragment builds in its own createView, so a
		// refresh needs the fragment view to exist.
		page = new SimPage(context);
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
