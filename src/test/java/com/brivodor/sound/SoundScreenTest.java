/*
 * Opens the Sound screen and checks that its list has one row per field of R.raw. It then taps row
 * 2 and confirms, through the typing-sounds pool, that the raw resource named by that row's title
 * played at full left volume. The pool is private, so reflection reads its sounds field to reach
 * the SoundPool shadow.
 */
package com.brivodor.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mcu.game.cross.quiz.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;

/** J17: the Sound screen lists every raw sound while it is open, and a tap plays the one tapped. */
@RunWith(RobolectricTestRunner.class)
public class SoundScreenTest {

	@Test
	public void listsRawSoundsAndPlaysTheTappedOne() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		SoundAct act = Robolectric.buildActivity(SoundAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		ListView list = act.findViewById(R.id.listView);
		assertEquals(R.raw.class.getFields().length, list.getAdapter().getCount());

		View row = list.getChildAt(2);
		// The row's title doubles as a raw resource name, which getIdentifier turns back into an
		// id below.
		String name = ((TextView) row.findViewById(R.id.textTitle)).getText().toString();
		row.findViewById(R.id.groMain).performClick();

		Field sounds = SoundManager.get(act).typingSounds.getClass().getDeclaredField("sounds");
		sounds.setAccessible(true);
		ShadowSoundPool pool = shadowOf((SoundPool) sounds.get(SoundManager.get(act).typingSounds));
		int rawId = act.getResources().getIdentifier(name, "raw", act.getPackageName());
		assertTrue(pool.wasResourcePlayed(rawId));
		// Volume 1 on the first recorded playback shows that the tap played the clip audibly, not
		// muted.
		assertEquals(1f, pool.getResourcePlaybacks(rawId).get(0).leftVolume, 0f);
	}
}
