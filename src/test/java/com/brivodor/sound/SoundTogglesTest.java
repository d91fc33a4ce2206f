/*
 * Checks that the shared SoundPlayer follows its music and sound toggles. Its pools and background
 * player are private, so a reflective field helper reaches the SoundPool and MediaPlayer inside
 * them, and shadow records show which raw clips played. The first test runs one ordered sequence:
 * an effect plays with no toggles bound, a game starts silent, bound image toggles turn music on
 * and effects off and back on, and a game started with music on plays it. The second test maps
 * each play method to its pool and clip.
 */
package com.brivodor.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.widget.ImageView;

import com.base.cont.ContentRouter;
import com.comm.init.ThemeResources;
import com.lib.with.util.SoundPoolKit;
import com.lib.with.vtil.ViewWrap;
import com.mcu.game.cross.quiz.free.R;
import com.solvetro.act.GameAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

/** J14: music and effects follow the settings toggles, in GameAct and as the settings menu binds them. */
@RunWith(RobolectricTestRunner.class)
public class SoundTogglesTest {
	private Context context;

	@Before
	public void setUp() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		context = RuntimeEnvironment.getApplication();
	}

	@Test
	public void effectsAndMusicFollowTheToggles() throws Exception {
		SoundManager.SoundPlayer player = SoundManager.get(context);
		ShadowSoundPool finale = shadowOf((SoundPool) field(player.finaleSounds, "sounds"));
		ShadowSoundPool drops = shadowOf((SoundPool) field(player.dropSounds, "sounds"));
		// Without clearing, plays recorded by earlier use of the shared player could make
		// wasResourcePlayed true before anything here runs.
		finale.clearPlayed();
		drops.clearPlayed();

		// Effects play before the settings menu has ever been opened, and audibly.
		player.playClear();
		assertTrue(finale.wasResourcePlayed(R.raw.end_victory));
		assertEquals(1f, finale.getResourcePlaybacks(R.raw.end_victory).get(0).leftVolume, 0f);

		// Music is off until the settings menu turns it on: the game starts silent.
		ContentRouter.get(context).prepare();
		// GameAct is built after prepare() has filled the content store, and the music setting is
		// still off at this point.
		Robolectric.buildActivity(GameAct.class).setup();
		assertFalse(isPlaying(player));

		ImageView music = new ImageView(context);
		ImageView sound = new ImageView(context);
		// Binds the two image views as the music and sound toggles; the clicks below flip each
		// setting, and the view's drawable follows it.
		player.bindToggles(new ViewWrap.Wrapper(context, music), new ViewWrap.Wrapper(context, sound)).refresh().apply();
		music.performClick();
		assertTrue(isPlaying(player));
		assertEquals(ThemeResources.getIds(context).getDitMusicOn(),
				shadowOf(music.getDrawable()).getCreatedFromResId());

		sound.performClick();
		player.playTap();
		assertFalse(drops.wasResourcePlayed(R.raw.water_drop_short));
		assertEquals(ThemeResources.getIds(context).getDitSoundOff(),
				shadowOf(sound.getDrawable()).getCreatedFromResId());

		sound.performClick();
		player.playTap();
		assertTrue(drops.wasResourcePlayed(R.raw.water_drop_short));

		music.performClick();
		assertFalse(isPlaying(player));
		music.performClick();
		// With music on, a game that starts plays it.
		player.pauseBgm();
		Robolectric.buildActivity(GameAct.class).setup();
		assertTrue(isPlaying(player));
	}

	@Test
	public void eachEffectPlaysTheClipItIsNamedFor() throws Exception {
		SoundManager.SoundPlayer p = SoundManager.get(context);
		assertPlays(p.finaleSounds, p::playVictory, R.raw.end_victory);
		assertPlays(p.finaleSounds, p::playWindLong, R.raw.wind_long);
		assertPlays(p.finaleSounds, p::playWindHoo, R.raw.wind_hoo);
		assertPlays(p.finaleSounds, p::playWhip, R.raw.gone_whip);
		assertPlays(p.bombSounds, p::playBombLip, R.raw.bomb_lip);
		assertPlays(p.bombSounds, p::playBombWhip, R.raw.gone_whip);
		assertPlays(p.dropSounds, p::playMidStrange, R.raw.mid_strange_short);
		assertPlays(p.dropSounds, p::playWaterDrop, R.raw.water_drop_short);
		assertPlays(p.oxSounds, p::playOxDingdong, R.raw.ox_o_dingdong_short);
		assertPlays(p.oxSounds, p::playOxDdang, R.raw.ox_x_buzzer);
	}

	private static void assertPlays(SoundPoolKit.Pool pool, Runnable play, int clip) throws Exception {
		ShadowSoundPool sounds = shadowOf((SoundPool) field(pool, "sounds"));
		// Clears the pool's record before the play method runs, so the check sees only the clip
		// this call played.
		sounds.clearPlayed();
		play.run();
		assertTrue(sounds.wasResourcePlayed(clip));
	}

	private static boolean isPlaying(SoundManager.SoundPlayer player) throws Exception {
		MediaPlayer media = (MediaPlayer) field(player.bgmPlayer, "media");
		// A media field that is still null counts as not playing, so music that never started
		// reads as false instead of throwing.
		return media != null && media.isPlaying();
	}

	private static Object field(Object owner, String name) throws Exception {
		// getDeclaredField only sees fields declared on the owner's own class; an inherited field
		// throws NoSuchFieldException.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
