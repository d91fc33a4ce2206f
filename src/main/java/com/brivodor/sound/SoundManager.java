/*
 * Plays the app's sound effects and background music and keeps the music and sound switches in
 * preferences. get() lazily creates one shared SoundPlayer, which loads the effect pools and the
 * music player when it is built; each later call swaps in the caller's context. Effects go through
 * playEffect, which honours mute and the sound switch and uses a one-shot volume set by setVolume.
 * Switching music starts or stops it at once, switching sound off stops every effect pool, and
 * bound toggle views refresh their icons after each click.
 */
package com.brivodor.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.comm.init.ThemeResources;
import com.lib.frag.parent.AudioSettings;
import com.lib.with.util.BgmKit;
import com.lib.with.util.SoundPoolKit;
import com.lib.with.vtil.ViewKit;
import com.mcu.game.cross.quiz.free.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SoundManager 
{
	private static SoundManager instance;
	/**
	 * Static, so one player lives for the process and is reused by later get calls made with other
	 * contexts.
	 */
	private static SoundPlayer  player;
	private SoundManager(){};
	private SoundPlayer createPlayer( Context c )
	{
		return new SoundPlayer( c );
	}
	public static SoundPlayer get( Context c )
	{
		// SoundPlayer is an inner class, so an outer instance has to exist before createPlayer can
		// build it.
		if( instance == null )
			instance = new SoundManager();
		if( player   == null )
			player   = instance.createPlayer( c );
		// The player keeps only the latest caller's context, while the pools were built with the
		// context of the first call.
		player.context   = c;
		return player;
	}
	public class SoundPlayer extends com.lib.base.cont.PrefHolder
	{
		private SoundPlayer(Context c )
		{
			super( c );
			// mIds is set before setupSounds; mVolume's initializer has already run here, since
			// field initializers run right after super.
			mIds = ThemeResources.getIds( c );
			setupSounds();
		}
		/**
		 * One-shot volume read by playEffect and set back to 0.0 after each play, so a play
		 * without setVolume just before it uses 0.0.
		 */
		double    mVolume  = 0.0;
		SoundPoolKit.Pool    typingSounds;
		SoundPoolKit.Pool    bombSounds;
		SoundPoolKit.Pool    oxSounds;
		SoundPoolKit.Pool    finaleSounds;
		SoundPoolKit.Pool    dropSounds;
		BgmKit.Player  bgmPlayer;
		ViewKit.ViewHolder			  	musicToggleView;

		ViewKit.ViewHolder			  	soundToggleView;

		AudioSettings.Settings         audioSettings;
		ThemeResources.ThemeResourceIds mIds;
		//==============================================================
		// LIFE CYCLE

		public void releaseAll()
		{
			// Releases only the five effect pools; the music player is released through
			// releaseBgm.
			typingSounds.release();
			bombSounds.release();
			oxSounds.release();
			finaleSounds.release();
			dropSounds.release();
		}

		public SoundPlayer  setupSounds()
		{
			// Each play method passes a resource's position in its pool's list; playVictory plays
			// index 2 of finaleSounds, which is end_victory, so reordering a list changes which
			// sound every method of that pool plays.
			audioSettings = AudioSettings.get( context );
			// Holds one sound until loadRawSounds replaces it with the full raw list.
			typingSounds    = SoundPoolKit.create( context, R.raw.text_typing       );
			bombSounds      = SoundPoolKit.create( context, R.raw.text_typing,
																		R.raw.bomb_water,
																		R.raw.gone_whip,
																		R.raw.bomb_bubble_short,
																		R.raw.bomb_lip,
																		R.raw.life_door_short );
			finaleSounds    = SoundPoolKit.create( context, R.raw.end_applause,
																		R.raw.wind_hoo,
																		R.raw.end_victory,
																		R.raw.wind_long,
																		R.raw.gone_wheeing,
																		R.raw.gone_whip );
			oxSounds        = SoundPoolKit.create( context, R.raw.ox_o_dingdong_short,
																		R.raw.ox_x_buzzer,
																		R.raw.ox_x_dding_short,
																		R.raw.ox_x_didididi,
																		R.raw.ox_x_ddang4,
																		R.raw.gone_oing);
			dropSounds      = SoundPoolKit.create( context, R.raw.bomb_drum,
																		R.raw.water_drop_short,
																		R.raw.mid_strange_short );
			bgmPlayer       = BgmKit.create(context, R.raw.bgm_low  );
			return this;
		}

		public SoundPlayer  loadRawSounds(ArrayList<String> assets)
		{
			audioSettings = AudioSettings.get(context);

			Field[] fields= R.raw.class.getFields();
			for( int i=0; i < fields.length; i ++ )
			{
				// Logs every raw resource name.
				Log.i( "Raw Asset: ", fields[i].getName() );
			}
			ArrayList<Integer> rawIndex = new ArrayList<Integer>();
			for( int i = 0; i<assets.size(); i ++ )
			{
				try {
					// Each name is turned back into a raw id in list order, so position i in
					// rawIndex matches position i in assets.
					rawIndex.add( context.getResources().getIdentifier( assets.get(i), "raw", context.getPackageName() ));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			// The old typing pool is released before it is replaced; playTyping indexes then
			// follow the order of assets.
			typingSounds.release();
			typingSounds    = SoundPoolKit.fromList( context, rawIndex );
			return this;
		}

		public void playVictory()
		{
			playEffect(finaleSounds , 2 );
		}

		public void  playWindLong()
		{
			playEffect(finaleSounds , 3 );
		}

		public void  playWindHoo()
		{
			playEffect(finaleSounds , 1 );
		}

		public void  playApplause()
		{

			playEffect(finaleSounds , 0 );
		}
		public void  playWhip()
		{

			playEffect(finaleSounds , 5 );
		}
		public void  playWheeing()
		{

			playEffect(finaleSounds , 4 );
		}



		//==================================================================
		//  SOUND 

		public SoundPlayer   playBgm()
		{
				// Does nothing while music is off.
				if ( isMusicOn() )
				{
					if ( bgmPlayer != null )
					{
						// When the track ends, it is paused rather than restarted.
						bgmPlayer.setOnCompletionListener( new BgmKit.Player.OnCompletionListener()
						{
							@Override
							public void onCompletion(
									MediaPlayer mediaPlayer)
							{
								pauseBgm();
							}

						});
						bgmPlayer.play();
					}
			}
			return this;
		}

		public SoundPlayer   toggleMusic()
		{
			setMusicOn( !isMusicOn() );
			return this;
		}

		// Plays only when not muted and sound is on; the volume is reset after every call
		private void 	playEffect( SoundPoolKit.Pool player, int soundId )
		{
			// A null audioSettings also silences the effect.
			if ( audioSettings != null && !audioSettings.isMuted() && isSoundOn() )
				player.play( mVolume, soundId );
			mVolume = .0;
		}
		public SoundPlayer  setVolume( double volume )
		{
			mVolume   = volume;
			return this;
		}

		public SoundPlayer  toggleSound()
		{
			setSoundOn( !isSoundOn() );
			return this;
		}


		public SoundPlayer  playTyping( int soundId )
		{
			playEffect( typingSounds, soundId );
			return this;
		}

		public void         releaseBgm()
		{
			if ( bgmPlayer != null )
			{
				bgmPlayer.release();
			}
		}

		public SoundPlayer   pauseBgm()
		{
				// While music is off nothing is paused; turning music off goes through stopBgm
				// instead.
				if ( isMusicOn() && bgmPlayer != null )
				{
					bgmPlayer.pause();
				}
			return this;
		}

		public void         stopBgm()
		{
			if ( bgmPlayer != null )
			{
				bgmPlayer.stop();
			}
		}
		public SoundPlayer 	updateVolumeViews()
		{
			if (musicToggleView != null ) {
				// Icons come from the theme resource ids loaded when the player was built.
				musicToggleView.setImage(
						isMusicOn() ? mIds.getDitMusicOn() : mIds.getDitMusicOff()
				)
				;
			}
			if (soundToggleView != null) {
				soundToggleView.setImage(
						isSoundOn() ? mIds.getDitSoundOn() : mIds.getDitSoundOff()
				)
				;
			}
			return this;

		}

		public SoundPlayer 		bindToggles(ViewKit.ViewHolder musicToggleView, ViewKit.ViewHolder soundToggleView)
		{
			// Both views must be non-null.
			this.musicToggleView   =  musicToggleView;
			this.soundToggleView   =  soundToggleView;
			this.musicToggleView.setOnClickListener(new ViewKit.ViewHolder.OnClickListener()
			{
				@Override
				public void onClick() {
					// Each click flips the saved switch, starts or stops the music through
					// setMusicOn, then redraws both icons.
					toggleMusic().updateVolumeViews();
				}
			});
			this.soundToggleView.setOnClickListener( new ViewKit.ViewHolder.OnClickListener()
			{
				@Override
				public void onClick()
				{
					toggleSound().updateVolumeViews();
				}
			});
			return this;
		}
		//================================================================
		public String       musicStatus()
		{
			return isMusicOn() ? "ON" : "OFF";
		}

		public String       soundStatus()
		{
			return isSoundOn() ? "ON" : "OFF";
		}

		//================================================================

		public void 		playTextTyping()
		{
			// Index 0 of bombSounds is text_typing, so this method and playClick keep working when
			// loadRawSounds replaces typingSounds.
			playEffect( bombSounds, 0 );
		}

		public void 		playBombWater()
		{
			playEffect( bombSounds, 1 );
		}
		public void 		playBombLip()
		{
			playEffect( bombSounds, 4 );
		}
		public void 		playBombBubble()
		{
			playEffect( bombSounds, 3 );
		}
		public void 		playBombWhip( )
		{
			playEffect( bombSounds, 2 );
		}
		public void 		playLifeDoor( )
		{
			playEffect( bombSounds, 5 );
		}
		public void         playMidStrange( )
		{
			playEffect( dropSounds, 2 );
		}
		public void         playWaterDrop( )
		{
			playEffect( dropSounds, 1 );
		}
		public void         playBombDrum( )
		{
			playEffect( dropSounds, 0 );
		}

		public void         playOxOing( )
		{
			playEffect( oxSounds, 5 );
		}
		public void         playOxDdang( )
		{
			playEffect( oxSounds, 1 );
		}
		public void         playOxDidi( )
		{
			playEffect( oxSounds, 3 );
		}
		public void         playOxDding( )
		{
			playEffect( oxSounds, 2 );
		}
		public void         playOxDdang4( )
		{
			playEffect( oxSounds, 4 );
		}
		public void         playOxDingdong( )
		{
			playEffect( oxSounds, 0 );
		}

		public void         stopAll()
		{
			stopBgm();
			// stopAll also stops the music, while stopAllSounds alone leaves it playing.
			stopAllSounds();
		}

		public void 		stopMidSounds()
		{
			// Stops only the three drop sounds.
			dropSounds.all().stop().done();
		}


		public void         stopAllSounds()
		{
			typingSounds.all().stop().done();
			bombSounds.all().stop().done();
			oxSounds.all().stop().done();
			finaleSounds.all().stop().done();
			dropSounds.all().stop().done();
		}



		public boolean      isMusicOn()
		{
			// Music defaults to off and sound to on when nothing has been saved yet.
			return  getBoolean( "music", false );
		}

		public boolean      isSoundOn()
		{
			return  getBoolean( "sound", true );
		}

		public void         setMusicOn( boolean yeahNo )
		{
			putBoolean( "music", yeahNo );
			// The value is saved first, so playBgm, which checks isMusicOn, sees the new value.
			if ( yeahNo )
				playBgm();
			else
				stopBgm();
		}

		public void         setSoundOn( boolean yeahNo )
		{
			putBoolean( "sound", yeahNo );
			// Turning sound off stops every effect pool but leaves the music player untouched.
			if ( !yeahNo )
				stopAllSounds();
		}


		//================================================================
		// The effects the screens ask for by use, each at full volume.

		public void playClick() { setVolume( 1 ).playTextTyping(); }
		public void playTap() { setVolume( 1 ).playWaterDrop(); }
		public void playWrong() { setVolume( 1 ).playOxDdang(); }
		public void playSelect() { setVolume( 1 ).playOxDding(); }
		public void playPageFlip() { setVolume( 1 ).playWhip(); }
		public void playClear() { setVolume( 1 ).playVictory(); }
		public void playFail() { setVolume( 1 ).playOxDidi(); }
		public void playUse() { setVolume( 1 ).playOxOing(); }
		public void playPurchase() { setVolume( 1 ).playOxDingdong(); }
		public void playSound() { setVolume( 1 ).playBombBubble(); }
		public void playEffect() { setVolume( 1 ).playApplause(); }
		public SoundPlayer resumeBgm() { return playBgm(); }
		public SoundPlayer refresh() { return updateVolumeViews(); }
		/** Starts or stops the music as the saved toggle says. */
		public SoundPlayer apply() { setMusicOn( isMusicOn() ); return this; }

		/**
		 * Pausing here leaves the music player ready for resumeBgm.
		 */
		public void  onPause()
		{
			pauseBgm();
		}
	}
}
