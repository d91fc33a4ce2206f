/*
 * Plays stage 1 rounds of GameAct through Robolectric and also supplies the static helpers that
 * RoundPartsTest imports, so both classes share the same waits and view lookups. open() fills the
 * stage table and builds the activity, start() taps the start button, tap() clicks a view and runs
 * what it posted, and reward() waits for the closing dialog. Each test gets a fresh activity from
 * setUp. The tests clear, fail and retry a round, and bind a pager to a listener.
 */
package com.solvetro.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.cont.ContentRouter;
import com.mcu.game.cross.quiz.free.R;
import com.solvetro.event.QuestEvents;
import com.solvetro.score.ScoreStoreProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

/** J9: a round of stage 1 (토끼; tiles 토 = 8, 끼 = 7, 뱀 = 0, blank = 11) cleared and failed. */
@RunWith(RobolectricTestRunner.class)
public class GameRoundTest {
	private Activity act;

	@Before
	public void setUp() {
		act = open();
	}

	/** GameAct on stage 1, with the stage table filled. */
	static Activity open() {
		// Each media data source is given a 1000 ms duration so that sounds loaded by the activity
		// can be prepared.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Must run before the activity is built, because the round reads its stage from the table.
		ContentRouter.get(RuntimeEnvironment.getApplication()).prepare();
		Activity act = Robolectric.buildActivity(GameAct.class).setup().get();
		idle(0);
		return act;
	}

	/**
	 * idleMainLooper advances the clock by ms and runs the tasks that fall due in that time;
	 * idle() then runs whatever those tasks posted for now. With 0, only the tasks already queued
	 * run.
	 */
	static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}
	/**
	 * Asserts that a click listener handled the tap, then runs what the click posted.
	 */
	static void tap(Activity act, int id) {
		assertTrue(act.findViewById(id).performClick());
		idle(0);
	}
	/**
	 * Requires the start button to be visible, then moves the clock 2000 ms so delayed work posted
	 * by the start runs before tiles are tapped.
	 */
	static void start(Activity act) {
		View start = act.findViewById(R.id.groStart);
		assertEquals(View.VISIBLE, start.getVisibility());
		tap(act, R.id.groStart);
		idle(2000);
	}
	/**
	 * A hidden slot gives null and an empty visible slot gives "", so the assertions can tell the
	 * two apart.
	 */
	static String slot(Activity act, int id) {
		View slot = act.findViewById(id);
		return slot.getVisibility() == View.VISIBLE ? text(slot) : null;
	}
	static String text(View group) {
		return firstText(group).getText().toString();
	}
	/**
	 * Depth-first search in child order; returns null when there is no TextView, and text() then
	 * throws a NullPointerException.
	 */
	static TextView firstText(View v) {
		if (v instanceof TextView) return (TextView) v;
		if (!(v instanceof android.view.ViewGroup)) return null;
		android.view.ViewGroup g = (android.view.ViewGroup) v;
		for (int i = 0; i < g.getChildCount(); i++) {
			TextView t = firstText(g.getChildAt(i));
			if (t != null) return t;
		}
		return null;
	}
	/** The end-star dialog closes by itself and the reward dialog follows. */
	static Dialog reward() {
		// Three seconds of clock is enough for the end-star dialog to close and the reward dialog
		// to be the latest one shown.
		idle(3000);
		Dialog reward = ShadowDialog.getLatestDialog();
		assertTrue(reward.isShowing());
		return reward;
	}
	static String page(Activity act, int index) {
		android.view.ViewGroup pager = act.findViewById(R.id.viewPager);
		return ((TextView) pager.getChildAt(index).findViewById(R.id.groTitle)).getText().toString();
	}

	@Test
	public void rightTilesClearTheStageAndNextPlaysTheNextOne() {
		// The round's pager holds three laid-out pages; page 0 shows the first clue.
		assertEquals(3, ((android.view.ViewGroup) act.findViewById(R.id.viewPager)).getChildCount());
		assertEquals("귀가 긴 동물", page(act, 0));
		start(act);
		tap(act, R.id.groPanel8);
		assertEquals("토", slot(act, R.id.groSol0));
		assertEquals("", slot(act, R.id.groSol1));
		// The second right tile completes the word. By the time the tap's posted work has run, the
		// current stage is 2 and stage 1 has a positive score, even though the reward dialog has
		// not appeared yet.
		tap(act, R.id.groPanel7);

		assertEquals(2, ScoreStoreProvider.getStore(act).getCurrentStage().getStage());
		assertTrue(ContentRouter.get(act).stages().find(1, 1).getScore() > 0);
		Dialog reward = reward();
		assertEquals("Game Clear", firstText(reward.findViewById(R.id.ditTitle)).getText().toString());

		// Yes on the reward dialog moves to the next stage: the clue changes, the start button
		// returns and the slots are emptied.
		reward.findViewById(R.id.ditYes).performClick();
		idle(0);
		assertEquals("아프리카 초원에 산다", page(act, 0));
		assertEquals(View.VISIBLE, act.findViewById(R.id.groStart).getVisibility());
		assertEquals("", slot(act, R.id.groSol0));
	}

	@Test
	public void aWrongTileIsDeletedAndResetFailsTheRoundForRetry() {
		start(act);
		tap(act, R.id.groPanel0);
		assertEquals("뱀", slot(act, R.id.groSol0));
		// The blank tile deletes the last filled slot, so slot 0 goes back to "".
		tap(act, R.id.groPanel11);
		assertEquals("", slot(act, R.id.groSol0));
		tap(act, R.id.groPanel0);

		// Reset with a wrong tile in the slot fails the round, so stage 1's score stays 0.
		tap(act, R.id.groReset);
		Dialog reward = reward();
		assertEquals("Game Fail", firstText(reward.findViewById(R.id.ditTitle)).getText().toString());
		assertEquals(0, ContentRouter.get(act).stages().find(1, 1).getScore());

		// No on the fail dialog retries the same stage: it stays current, and after start the
		// slots are empty, so the right tiles clear it.
		reward.findViewById(R.id.ditNo).performClick();
		idle(0);
		assertEquals(1, ScoreStoreProvider.getStore(act).getCurrentStage().getStage());
		assertEquals("귀가 긴 동물", page(act, 0));
		start(act);
		assertEquals("", slot(act, R.id.groSol0));
		tap(act, R.id.groPanel8);
		tap(act, R.id.groPanel7);
		assertEquals("Game Clear", firstText(reward().findViewById(R.id.ditTitle)).getText().toString());
	}

	@Test
	public void aPagerListenerHearsThePageChanges() {
		QuestEvents.QuestFlow flow = QuestEvents.create(act);
		flow.create();
		FrameLayout box = new FrameLayout(act);
		// A one-element array lets the listener lambda record the index it is given.
		int[] page = {-1};
		PagerFactory.create(act, box).setListener(index -> page[0] = index).bind(flow);
		// One tap on the right-arrow button moves the pager from page 0 to page 1.
		assertTrue(box.findViewById(R.id.groPagerRight).performClick());
		assertEquals(1, page[0]);
	}
}
