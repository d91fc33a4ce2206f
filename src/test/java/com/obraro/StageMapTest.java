/*
 * Seeds progress and then drives the stage map activity under Robolectric. Stage 1 gets a score of
 * 80 and stage 2 is made current before StageAct starts, so the grid shows one cleared cell and
 * one current cell. The first test taps cells and checks which activity is started, what the score
 * and item stores then hold, and which dialog appears. The second test checks that a button
 * scrolls a short screen down to the current stage. Both tests call prepare() first, because the
 * grid's cell count is compared with the stage table.
 */
package com.obraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.cont.ContentRouter;
import com.base.data.GameDbFactory;
import com.comm.init.ThemeResources;
import com.mcu.game.cross.quiz.free.R;
import com.solvetro.act.GameAct;
import com.solvetro.score.ItemStoreProvider;
import com.solvetro.score.ScoreStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** J15: the stage map after stage 1 was cleared: stars, current stage, taps, Stage items, home. */
@RunWith(RobolectricTestRunner.class)
public class StageMapTest {

	@Test
	public void mapShowsProgressAndStartsStages() {
		// Gives every media data source a 1000 ms duration and no preparation delay, so the sounds
		// the activities load can be prepared by the shadow player.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context ctx = RuntimeEnvironment.getApplication();
		ContentRouter.get(ctx).prepare();
		GameDbFactory.GameDao stages = ContentRouter.get(ctx).stages();
		// Stage 1 gets a score of 80, which the assertions below expect to show as the three-star
		// image.
		stages.updateScore(stages.find(1, 1).getId(), 80);
		// Makes stage 2 current, so grid position 1 should carry the "now" background.
		ScoreStoreProvider.getStore(ctx).setStage(1, 2);

		// The round is built first and kept as a controller, so it can receive the map's Intent
		// later through newIntent.
		ActivityController<GameAct> round = Robolectric.buildActivity(GameAct.class).setup();
		Activity act = Robolectric.buildActivity(StageAct.class).setup().get();
		// Runs the work posted by setup, such as filling and laying out the grid, before its
		// children are read.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = act.findViewById(R.id.gridView);
		assertEquals(stages.listByGame(1).size(), grid.getAdapter().getCount());
		ThemeResources.ThemeResourceIds ids = ThemeResources.getIds(act);

		// Grid position 0 is stage 1; the text and image helpers read this cell's inner views.
		View cleared = grid.getChildAt(0).findViewById(R.id.groTitle);
		assertEquals("1", text(cleared));
		assertEquals(ids.getStageStar3(), shadowOf(image(cleared).getDrawable()).getCreatedFromResId());
		View current = grid.getChildAt(1).findViewById(R.id.groTitle);
		assertEquals("2", text(current));
		assertEquals(ids.getStageGrixNow(), shadowOf(current.getBackground()).getCreatedFromResId());

		// performClick returns true only when a click listener is set, so this also checks that
		// the cell is tappable.
		assertTrue(current.performClick());
		// getNextStartedActivity removes the Intent it returns, so later checks see only the
		// starts that follow.
		assertEquals(GameAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		// Stage 3 is closed: the one Stage item is spent and the stage opens.
		assertTrue(grid.getChildAt(2).findViewById(R.id.groTitle).performClick());
		Intent game = shadowOf(act).getNextStartedActivity();
		assertEquals(GameAct.class.getName(), game.getComponent().getClassName());
		assertEquals(3, ScoreStoreProvider.getStore(ctx).getCurrentStage().getStage());
		// Item 2's value is read as the Stage item count, which drops to 0 here because the
		// opening was paid with it.
		assertEquals(0, ItemStoreProvider.getStore(ctx).findItem(2).getValue());
		// The round under the map takes the Intent and plays the tapped stage.
		round.newIntent(game);
		shadowOf(Looper.getMainLooper()).idle();
		// The label and the first pager page show that the existing round switched to stage 3
		// instead of a new activity starting.
		assertEquals("St.3", ((TextView) round.get().findViewById(R.id.groStage)).getText().toString());
		android.view.ViewGroup pages = round.get().findViewById(R.id.viewPager);
		assertEquals("물가에 사는 큰 동물", ((TextView) pages.getChildAt(0).findViewById(R.id.groTitle)).getText().toString());

		// None left: the item shop opens instead.
		assertTrue(grid.getChildAt(3).findViewById(R.id.groTitle).performClick());
		// A null result means no activity was started for stage 4.
		assertNull(shadowOf(act).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Dismissed so no dialog is left showing when the home button is tapped.
		ShadowDialog.getLatestDialog().dismiss();

		assertTrue(act.findViewById(R.id.groHome).performClick());
		assertTrue(act.isFinishing());
	}

	/**
	 * The 300dp-high screen leaves stage 12 (grid position 11) below the rows shown at start.
	 */
	@Test
	@Config(qualifiers = "h300dp")
	public void goScrollsToTheCurrentStage() {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context ctx = RuntimeEnvironment.getApplication();
		ContentRouter.get(ctx).prepare();
		ScoreStoreProvider.getStore(ctx).setStage(1, 12);
		// Puts the instrumentation in touch mode before the activity is built.
		new Instrumentation().setInTouchMode(true);
		Activity act = Robolectric.buildActivity(StageAct.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = act.findViewById(R.id.gridView);
		// Position 11 is stage 12, the current stage set above.
		assertTrue(grid.getLastVisiblePosition() < 11);

		// The tap posts the scroll, so the looper is idled before the visible range is read again.
		assertTrue(act.findViewById(R.id.groBtn1).performClick());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(grid.getLastVisiblePosition() >= 11);
	}

	/**
	 * Expects the cell to be a ViewGroup with the image at child 0 and the text at child 1; any
	 * other order throws a ClassCastException.
	 */
	private static String text(View group) {
		return ((TextView) ((android.view.ViewGroup) group).getChildAt(1)).getText().toString();
	}
	private static ImageView image(View group) {
		return (ImageView) ((android.view.ViewGroup) group).getChildAt(0);
	}
}
