/*
 * Walks the word-set editor. From the launcher with debug on, the Make button starts the Sim list,
 * and a tap on its first row starts the Make screen for a result; each screen is built from the
 * intent the previous one recorded. Picks made in Make are stored, so a second Make built from the
 * same intent shows the check on the picked row. Build is checked twice: with a slot unset it only
 * toasts, and with every slot filled it shows a dialog of words and letter groups. A second test
 * seeds a row straight into the database to check that Build returns for words with few letters.
 */
package com.brivodor.sim;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.cont.ConfigStore;
import com.base.data.SimData;
import com.base.main.MainAct;
import com.brivodor.simmake.MakeAct;
import com.lib.with.util.ActivityHelper;
import com.mcu.game.cross.quiz.free.R;
import com.zalvitia.list.ListItemsHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J18: Make button, Sim list, Make screen with its title, a stored pick, the build check. */
@RunWith(RobolectricTestRunner.class)
public class SimMakeTest {

	private static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Whether the Make list's row shows the check. */
	private static int iconOf(Activity make, int row) {
		ListView list = make.findViewById(R.id.listView);
		ImageView icon = (ImageView) ((ViewGroup) list.getAdapter().getView(row, null, list)
				.findViewById(R.id.groTitle)).getChildAt(0);
		// Returns the resource id the row's icon drawable was created from, so callers compare it
		// with the check and empty drawables.
		return shadowOf(icon.getDrawable()).getCreatedFromResId();
	}

	@After
	public void releaseFlags() {
		ConfigStore.debug = false;
	}

	@Test
	public void makeButtonLeadsThroughTheSimListToMake() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ConfigStore.debug = true;
		MainAct main = start(MainAct.class, null);
		main.findViewById(R.id.groMake).performClick();
		// Robolectric records started activities without launching them, so the launcher's
		// recorded intent is used to build SimAct by hand.
		SimAct sim = start(SimAct.class, shadowOf(main).getNextStartedActivity());

		ListView rows = sim.findViewById(R.id.listView);
		assertEquals(2, rows.getAdapter().getCount());
		shadowOf(rows).performItemClick(0);
		// The Sim list starts Make for a result, so its intent is read from the for-result record;
		// the same intent is reused below to rebuild Make.
		Intent toMake = shadowOf(sim).getNextStartedActivityForResult().intent;
		MakeAct make = start(MakeAct.class, toMake);
		// The title is looked up inside the bar that holds the home button, which narrows the id
		// lookup to that bar.
		View bar = (View) make.findViewById(R.id.groHome).getParent();
		assertEquals("한국의수도", ((TextView) bar.findViewById(R.id.groTitle)).getText().toString());

		ListView words = make.findViewById(R.id.listView);
		shadowOf(words).performItemClick(1);
		// Finishing Make and rebuilding it from the same intent shows that the pick at row 1
		// outlives the activity instance.
		make.finish();
		make = start(MakeAct.class, toMake);
		assertEquals(R.drawable.dit_check, iconOf(make, 1));
		assertEquals(R.drawable.empty, iconOf(make, 0));

		// With only one slot picked, Build shows a toast about an unset slot and opens no dialog.
		make.findViewById(R.id.groBtn1).performClick();
		assertEquals("star2 아직 설정되지 않았어요!", ShadowToast.getTextOfLatestToast());

		// With a word picked in every slot, Build lists the words, then the letter groups.
		for (int slot = 1; slot < 5; slot++) {
			// Tab ids groTab1 to groTab4 are resolved by name at runtime; each tab switches the
			// list to its slot, and row 0 is picked in each.
			make.findViewById(make.getResources().getIdentifier("groTab" + slot, "id", make.getPackageName())).performClick();
			shadowOf((ListView) make.findViewById(R.id.listView)).performItemClick(0);
		}
		make.findViewById(R.id.groBtn1).performClick();
		Dialog built = ShadowDialog.getLatestDialog();
		assertEquals("한국의수도", ((TextView) built.findViewById(R.id.ditTitle)).getText().toString());
		ListView result = built.findViewById(R.id.listView);
		String[] shown = new String[7];
		// The first five rows are expected to be the picked words; row 5 is a comma-separated
		// letter group that starts with the title's letters, and row 6 splits into seven parts.
		for (int row = 0; row < 7; row++) shown[row] = ((ListItemsHolder.ListItem) result.getAdapter().getItem(row)).getTitle();
		assertArrayEquals(new String[] {"원한", "된장국", "회의실", "수영장", "도시"}, Arrays.copyOf(shown, 5));
		assertTrue(shown[5].startsWith("한,국,의,수,도,"));
		assertEquals(7, shown[6].split(",").length);
	}

	@Test
	public void buildEndsWhenTheWordsHoldFewLetters() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ContentValues row = new ContentValues();
		row.put("title", "가나다라마");
		row.put("stars", "0,0,0,0,0");
		String[] words = {"가나", "다라", "마바", "가", "나"};
		for (int i = 0; i < 5; i++) row.put("word" + (i + 1), words[i]);
		// Writes the row into the DSimEty table directly, so Make finds it by the title passed as
		// EXTRA_TEXT.
		SimData.get(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("DSimEty", null, row);
		MakeAct make = start(MakeAct.class, new Intent(RuntimeEnvironment.getApplication(), MakeAct.class)
				.putExtra(ActivityHelper.EXTRA_TEXT, "가나다라마"));
		// Tapped on a thread of its own, so that a build that never ends fails the test.
		Thread build = new Thread(() -> {
			// Gives the worker thread a Looper for any Handler or toast the click creates away
			// from the main thread.
			Looper.prepare();
			make.findViewById(R.id.groBtn1).performClick();
		});
		// A daemon thread does not keep the JVM alive if a build is still running after the join.
		build.setDaemon(true);
		build.start();
		// Waits at most 20 seconds; isAlive then tells a finished build from a stuck one.
		build.join(20000);
		assertFalse(build.isAlive());
		ListView result = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		// For these short words, row 0 of the result is expected to hold six comma-separated
		// letters.
		assertEquals(6, ((ListItemsHolder.ListItem) result.getAdapter().getItem(0)).getTitle().split(",").length);
	}
}
