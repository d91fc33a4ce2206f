/*
 * Tests parts of a running stage 1 round: hints and the item shop, the settings dialog, the
 * times-five reward, and the record kept in FireStore. Each test starts from GameRoundTest.open()
 * followed by start(), so a round is already in play, and it reuses that class's helpers. Dialogs
 * are reached through the latest one Robolectric saw shown. remote() reads the "rank" document of
 * a stage, whose answer is posted on the main looper.
 */
package com.solvetro.act;

import static com.solvetro.act.GameRoundTest.idle;
import static com.solvetro.act.GameRoundTest.reward;
import static com.solvetro.act.GameRoundTest.start;
import static com.solvetro.act.GameRoundTest.tap;
import static com.solvetro.act.GameRoundTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivodor.sound.SoundManager;
import com.comm.init.ThemeResources;
import com.lib.google.fire.FireStore;
import com.mcu.game.cross.quiz.free.R;
import com.solvetro.score.CoinManager;
import com.solvetro.score.ItemStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J10 hint and shop, J11 settings, J12 reward x5, J13 the stage's record, in a round of stage 1. */
@RunWith(RobolectricTestRunner.class)
public class RoundPartsTest {
	private Activity act;

	@Before
	public void setUp() {
		act = GameRoundTest.open();
		start(act);
	}

	/**
	 * Each new dialog replaces the previous one here, so the checks look up the dialog again after
	 * any click that opens another.
	 */
	private static Dialog latest() {
		return ShadowDialog.getLatestDialog();
	}
	private static void click(Dialog dialog, int id) {
		assertTrue(dialog.findViewById(id).performClick());
		idle(0);
	}
	/**
	 * FireStore posts its answer to the main looper, so idle(0) must run before doc[0] is read;
	 * the result is null when there is no document.
	 */
	private ContentValues remote(String stage) {
		ContentValues[] doc = new ContentValues[1];
		FireStore.of(act).query("rank", stage, (ok, found, list) -> doc[0] = found);
		idle(0);
		return doc[0];
	}

	@Test
	public void aHintShowsItsClueTheRoundsNextHintsAreFreeAndWithNoneLeftTheShopSellsOneForGold() {
		// The label "x1" becomes "+" after the first hint. The first hint shows the first letter
		// and the second shows the whole word, while the label stays "+".
		assertEquals("x1", text(act.findViewById(R.id.groHint)));
		tap(act, R.id.groHint);
		assertEquals("토", text(latest().findViewById(R.id.ditMessage)));
		assertEquals("+", text(act.findViewById(R.id.groHint)));
		click(latest(), R.id.ditYes);
		tap(act, R.id.groHint);
		assertEquals("토끼", text(latest().findViewById(R.id.ditMessage)));
		click(latest(), R.id.ditYes);

		// After the failed round is retried, the hint button opens the shop instead of a clue.
		tap(act, R.id.groReset);
		click(reward(), R.id.ditNo);
		start(act);
		tap(act, R.id.groHint);
		Dialog shop = latest();
		assertEquals("Buy Item", text(shop.findViewById(R.id.ditTitle)));
		// With too little gold, yes closes the shop and opens a separate "Buy Gold" dialog.
		click(shop, R.id.ditYes);
		assertFalse(shop.isShowing());
		assertNotSame(shop, latest());
		assertEquals("Buy Gold", text(latest().findViewById(R.id.ditTitle)));
		click(latest(), R.id.ditClose);

		// With 500 coins, buying the hint leaves 300 gold and raises item 1's level to 2, and the
		// clue dialog follows at once.
		CoinManager.get(act).setCoins(500);
		tap(act, R.id.groHint);
		click(latest(), R.id.ditYes);
		assertEquals(300, CoinManager.get(act).getGold());
		assertEquals(2, ItemStoreProvider.getStore(act).getItemLevel(1));
		assertEquals("토", text(latest().findViewById(R.id.ditMessage)));
	}

	@Test
	public void backOpensTheSettingsWhoseTogglesStayRestartFailsTheRoundAndQuitEnds() {
		// Back opens the settings. Music is toggled there and No fails the round.
		act.onBackPressed();
		idle(0);
		Dialog settings = latest();
		assertEquals(act.getString(R.string.mcu_settings), text(settings.findViewById(R.id.ditTitle)));
		boolean music = SoundManager.get(act).isMusicOn();
		click(settings, R.id.groMusic);
		click(settings, R.id.ditNo);
		assertEquals("Game Fail", text(reward().findViewById(R.id.ditTitle)));

		// A second GameAct is built to check that the music toggle was kept outside the first
		// activity.
		Activity again = Robolectric.buildActivity(GameAct.class).setup().get();
		idle(0);
		again.onBackPressed();
		idle(0);
		ImageView icon = (ImageView) ((ViewGroup) latest().findViewById(R.id.groMusic)).getChildAt(0);
		ThemeResources.ThemeResourceIds ids = ThemeResources.getIds(again);
		// If music was on before the toggle, the off icon is expected, and the reverse.
		assertEquals(music ? ids.getDitMusicOff() : ids.getDitMusicOn(), shadowOf(icon.getDrawable()).getCreatedFromResId());
		click(latest(), R.id.ditYes);
		assertTrue(again.isFinishing());
	}

	@Test
	public void getX5MultipliesTheRoundsGold() {
		tap(act, R.id.groPanel8);
		tap(act, R.id.groPanel7);
		Dialog reward = reward();
		// The clear shows 100 gold. The groAd tap adds 500 to the total read here, and the label
		// is then changed to 500.
		assertEquals("Gold: 100", text(reward.findViewById(R.id.groGold)));
		int gold = CoinManager.get(act).getGold();
		click(reward, R.id.groAd);
		assertEquals(gold + 500, CoinManager.get(act).getGold());
		assertEquals("Gold: 500", text(reward.findViewById(R.id.groGold)));
	}

	@Test
	public void aClearedRoundSendsItsRecordAndTheNextRoundOfTheStageScoresAgainstIt() {
		tap(act, R.id.groPanel8);
		tap(act, R.id.groPanel7);
		// Clearing the round writes the "stage1" document, with "many" set to 1 and "best" set to
		// 2.
		ContentValues record = remote("stage1");
		assertEquals(1, (int) record.getAsInteger("many"));
		assertEquals(2, (int) record.getAsInteger("best"));
		click(reward(), R.id.ditNo);

		start(act);
		// The wrong tile, its deletion and then the right tiles clear the stage again with a score
		// of 50. "many" rises to 2, while "best" stays 2.
		tap(act, R.id.groPanel0);
		tap(act, R.id.groPanel11);
		tap(act, R.id.groPanel8);
		tap(act, R.id.groPanel7);
		assertEquals("Score: 50", text(reward().findViewById(R.id.groScore)));
		record = remote("stage1");
		assertEquals(2, (int) record.getAsInteger("many"));
		assertEquals(2, (int) record.getAsInteger("best"));
	}
}
