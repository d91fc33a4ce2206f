/*
 * Sets up the main screen: onCreate sets the layout, theme and background and attaches a
 * MainFragment, and onStartup, unless ConfigStore.skipStartup is set, prepares routing, loads
 * config, starts sync and signs in. Sign-in results, direct or through onActivityResult, go to
 * onSignInResult, which syncs scores on result 2 and refreshes the fragment in every case. A child
 * result of REFRESH_REQUEST and onRefresh refresh it as well.
 */
package com.base.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.base.cont.ConfigStore;
import com.base.cont.ContentRouter;
import com.comm.adview.PurchaseManager;
import com.comm.fire.FireSync;
import com.comm.init.ThemeResources;
import com.solvetro.score.GamesManager;
import com.solvetro.score.ItemStoreProvider;
import com.lib.frag.parent.BaseActivity;
import com.lib.with.util.RandomUtil;
import com.mcu.game.cross.quiz.free.R;

public class MainAct extends BaseActivity {
	public static final int REFRESH_REQUEST = 1;

	private MainFragment contentFragment;

	@Override public Context provideContext() { return this; }
	
	//   ======================================== activity
	//
	@Override 
	public void onStartup () { 
		// The skip flag returns before any routing, config load, sync or sign-in.
		if (ConfigStore.skipStartup) 	return;
		
		ContentRouter.get( context ).prepare();
		ConfigStore.get(context).load(context, false);
		
		FireSync.get( context ).start( null );
		
		// The sign-in result goes to onSignInResult, which refreshes contentFragment, so onCreate
		// must already have created it.
		GamesManager.getClient(context).signIn( result -> onSignInResult( result ) );

	}
	@Override public void onChildResult(int requestCode) {
		switch (requestCode) {
		case REFRESH_REQUEST :
			// Any other request code is ignored.
			contentFragment.refresh();
			break;
		}
	}
	@Override public void onRefresh() {
		contentFragment.refresh();
	}
	//   ======================================== game services
	//
	private void onSignInResult(int result) {
		if ( result == 2 ) {
			GamesManager.getClient(context).syncScores();
		}
		contentFragment.refresh();
	}

	@Override protected void onActivityResult(int requestCode, int result, Intent data) {
		super.onActivityResult(requestCode, result, data);
		// The games client gets the raw activity result and whatever it reports goes to
		// onSignInResult, the same path as the direct sign-in.
		GamesManager.getClient(context).handleSignInResult( requestCode, data, new GamesManager.GamesClient.ResultListener() { 
			@Override public void onResult(int result) {
				onSignInResult( result );
			} 
		} );
	}
	//   ======================================== on create
	//
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_act_body_adview);

		// The theme name is set before the background and the fragment are built; the top bar
		// inside it reads ThemeResources when constructed.
		ThemeResources.getIds( context ).setThemeName("c");
		
		controller.setBackground( context, R.id.layAct, R.drawable.main_back, R.color.main_back, true );
		
		contentFragment = new MainFragment(context);
		controller.attach( R.id.frameBody, contentFragment.createFragment(controller) );
		
		PurchaseManager.getInstance(context).purchaseAndShow( controller, false );
	}
	private void prepareItems() {
		// Sets item levels for the 24 ids 970 through 993 to values from RandomUtil between 98 and
		// 101.
		for(int i = 970; i < 994; i++ ) {
			ItemStoreProvider.getStore( context ).setItemLevel(i, RandomUtil.get().between(98, 101));
		}
		
	}

}
