/*
 * Fragment part that hosts the sound list body and stops playback on request. buildBody creates
 * and registers a SoundBodyFragment, whose onCreateBody inflates a linear layout and builds the
 * SoundBodyList into it. onPrepare listens for row selections and treats position 0 as the end of
 * playback: the list is reset, all sounds stop and the rows are rebound. soundBody is set only by
 * buildBody, and soundList only once the body view is created, so the other methods need both to
 * have happened first.
 */
package com.brivodor.sound;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivodor.sound.SoundBodyFactory.SoundBodyList;
import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.FragmentPart;
import com.mcu.game.cross.quiz.free.R;

public class SoundFragment extends FragmentPart
{
	private SoundBodyFragment soundBody;


	public static class SoundBodyFragment extends BaseFragment
	{
		public                   SoundBodyList soundList;
		public static SoundBodyFragment create( Context c )
		{
			SoundBodyFragment result = new SoundBodyFragment();
			// onCreateBody later builds the list with hostContext.
			result.hostContext = c;
			return result;
		}

		@Override
		public View   onCreateBody( LayoutInflater factory, ViewGroup container )
		{
			View result = inflateBody(R.layout.a_body_linear );
			soundList  = SoundBodyFactory.create(hostContext, result);
			return result;
		}
	}

	public SoundFragment( Context c )
	{
		super( c );
	}

	public void  stopSound()
	{
		// Stops the playing sounds and rebinds the rows from the list's names.
		SoundManager.get( context ).stopAllSounds();
		soundBody.soundList.bindRows();
	}

	//=======================================================================
	private OnSoundFinishListener finishListener = null;

	private void  onSoundsDone()
	{
		// The list view is reset before stopSound rebinds the rows from names.
		soundBody.soundList.listView.reset();
		stopSound();
	}


	//=======================================================================
	// CREATE 
	@Override
	public void onPrepare( Bundle savedInstanceState )
	{
		soundBody.soundList.setListener(
				new SoundBodyList.OnSoundSelectListener()
				{
					@Override
					public void onSelect(int wordPosition)
					{
						// Only position 0 ends playback; every other position does nothing here.
						switch( wordPosition )
						{
							case 0: onSoundsDone();
						}
					}
				});
	}


	//======================================================================
	//  INTERFACE 

	public interface OnSoundFinishListener
	{
		public void  onFinish();
	}

	public void  setOnFinishListener( OnSoundFinishListener listener )
	{
		finishListener = listener;
	}

	//=======================================================================
	public BaseFragment buildBody()
	{
		soundBody   = SoundBodyFragment.create(   context  );
		return  	register( soundBody );
	}
	
}
