/*
 * Activity for the sound list screen: onCreate sets the ad layout and background, builds a
 * SoundFragment, puts its body into the frame and then shows an ad. onActStop stops the fragment's
 * sounds, and onActReady gives it a finish listener with an empty body. Both callbacks use
 * soundFragment, so they rely on onCreate having run first.
 */
package com.brivodor.sound;

import android.content.Context;
import android.os.Bundle;

import com.base.cont.ColorKit;
import com.comm.adview.PurchaseManager;
import com.lib.frag.parent.BaseActivity;
import com.mcu.game.cross.quiz.free.R;

public class SoundAct extends BaseActivity
{
	private 	    SoundFragment 		soundFragment;
	private static		int           		defaultSound  = 1;



	@Override
	public Context getActContext()
	{
		return this;
	}
	
	@Override
	public void onActValue( int valueForAct )
	{
		//noDo
	}

	@Override
	public void onActReady()
	{	
		soundFragment.setOnFinishListener(  new SoundFragment.OnSoundFinishListener() {
			
			@Override
			public void onFinish() 
			{
			}
		});
	}

	@Override
	public void onActStop() {
		soundFragment.stopSound();
	}
	
	//=========================================================================
	// INIT 

	@Override
	public void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_act_body_adview);
		fragHolder.setBackground( actContext, R.id.layAct, ColorKit.get(actContext).getBackground() );
		soundFragment     = new SoundFragment(actContext);
		fragHolder.replace( R.id.frameBody, soundFragment.buildBody() );
		PurchaseManager.getInstance(actContext).showAd( fragHolder );
	}



}
