/*
 * Drives the launcher's debug test menu. With the debug flag set, the test button opens a dialog
 * list, and each row is tapped by building its view from the adapter and clicking its inner main
 * group. After each tap the looper is drained and the effect is read back from what the row
 * touches: best score, coins, item count, theme name, next started activity, the no-ads flag, the
 * top bar or the latest toast. The static debug and no-ads flags are cleared afterwards so other
 * tests see their defaults.
 */
package com.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.base.cont.ConfigStore;
import com.brivodor.sound.SoundAct;
import com.comm.init.ThemeResources;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;
import com.solvetro.score.CoinManager;
import com.solvetro.score.ItemStoreProvider;
import com.solvetro.score.ScoreManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** J16: each test-menu entry changes what it names, and the top bar shows the new values. */
@RunWith(RobolectricTestRunner.class)
public class TestMenuTest {

	private static void tap(Dialog dialog, int row) {
		ListView list = dialog.findViewById(R.id.listView);
		// Builds the row view from the adapter instead of reading the list's children, so the tap
		// works whether or not the list has laid out any rows; the click goes to the row's groMain
		// view.
		list.getAdapter().getView(row, null, list).findViewById(R.id.groMain).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static TextView rowText(Dialog dialog, int row) {
		ListView list = dialog.findViewById(R.id.listView);
		// Takes the second child of the row's title group as its label; a layout that reorders
		// that group would break the cast.
		return (TextView) ((ViewGroup) list.getAdapter().getView(row, null, list).findViewById(R.id.groTitle)).getChildAt(1);
	}

	private static String bar(MainAct main, int id) {
		return ViewFinder.find(main, main.getWindow().getDecorView(), id).getText();
	}

	@After
	public void releaseFlags() {
		ConfigStore.debug = false;
		ConfigStore.noAds = false;
	}

	@Test
	public void everyEntryChangesWhatItNames() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ConfigStore.debug = true;
		MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// Coins are set after start, so the bar's gold is only checked after a menu entry runs;
		// row 1 is expected to leave 2000.
		CoinManager.get(main).setCoins(1500);
		main.findViewById(R.id.groTest).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		// Every row keeps the layout's text size (18sp), not its tag.
		for (int row = 0; row < 10; row++) assertEquals(18f, rowText(menu, row).getTextSize() / main.getResources().getDisplayMetrics().scaledDensity, 0.01f);

		tap(menu, 0);
		assertEquals(1000, ScoreManager.getStore(main).getBestScore(0));
		tap(menu, 1);
		assertEquals("2000", bar(main, R.id.groGold));
		tap(menu, 2);
		assertEquals(10, ItemStoreProvider.getStore(main).findItem(1).getValue());
		assertEquals("Hint: 10", ShadowToast.getTextOfLatestToast());
		tap(menu, 3);
		assertEquals(0, ScoreManager.getStore(main).getBestScore(0));
		tap(menu, 4);
		// Row 4 opens a second dialog; tapping its row 1 is expected to switch the theme name to
		// b.
		tap(ShadowDialog.getLatestDialog(), 1);
		assertEquals("b", ThemeResources.getIds(main).getThemeName());
		tap(menu, 5);
		assertEquals(SoundAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		tap(menu, 6);
		assertTrue(ConfigStore.noAds);
		// The flag is checked through a freshly built launcher, whose ad frame is expected to stay
		// empty.
		MainAct noAds = Robolectric.buildActivity(MainAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ((ViewGroup) noAds.findViewById(R.id.frameAdview)).getChildCount());
		tap(menu, 8);
		assertEquals("Google Game Update score!", ShadowToast.getTextOfLatestToast());
		tap(menu, 9);
		// Row 9 is expected to add the small pack to the 2000 left by row 1, shown in the bar as a
		// decimal string.
		assertEquals(String.valueOf(2000 + CoinManager.SMALL_PACK), bar(main, R.id.groGold));
	}
}
