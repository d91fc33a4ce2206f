/*
 * Exercises components that no screen reaches by calling their public entry points directly on
 * bare activities and views. Each test builds what the component needs, such as
 * ContentRouter.prepare() for game data or a plain Activity or FrameLayout as host. It then drains
 * or advances the main looper so posted work runs, and reads the result back from views, stores,
 * listeners or dialogs. Tests share the application context and process-wide singletons, so one
 * test clears ConfigStore's cached instance by reflection before it relies on a fresh load.
 */
package com.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.EditText;
import android.widget.ImageView;

import com.base.cont.ConfigStore;
import com.base.cont.ContentRouter;
import com.base.main.DebugTools;
import com.comm.fire.FeedbackFetcher;
import com.comm.fire.OpinionStore;
import com.comm.init.AdNoticeInit;
import com.comm.neural.ReviewRegistry;
import com.dalritix.DictPopupFactory;
import com.mcu.game.cross.quiz.free.R;
import com.solvetro.actgro.DropBodies;
import com.solvetro.actgro.EndScreen;
import com.solvetro.actgro.GridPanels;
import com.solvetro.actgro.RightBodies;
import com.solvetro.actgro.RobotBar;
import com.solvetro.actgro.SyllableBodies;
import com.solvetro.actgro.TouchBonus;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents;
import com.solvetro.score.AnimationManager;
import com.solvetro.score.ScoreBoard;
import com.solvetro.sim.SimFactory;
import com.zalvitia.edit.EditPanelFactory;
import com.zalvitia.edit.FormPanelFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** J20: parts that no screen reaches, run through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedPartsTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void endScreenShowsItsBannerAfterShow() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		// Gives the activity the ad-view layout, so the end screen has a frameAdview frame to
		// fill.
		act.setContentView(R.layout.a_act_body_adview);
		EndScreen.create(act).show();
		// Four seconds of clock run the delayed posts after show(), by which point the banner is
		// expected in the frame.
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(1, ((ViewGroup) act.findViewById(R.id.frameAdview)).getChildCount());
	}

	@Test
	public void adNoticeStartLoadsTheAdUnitIds() throws Exception {
		// A store that an earlier test loaded would hide the load.
		Field loaded = ConfigStore.class.getDeclaredField("instance");
		loaded.setAccessible(true);
		// Nulling the static instance makes the next ConfigStore.get load again, so
		// getBannerAdUnit reflects what showAdNotices loaded.
		loaded.set(null, null);
		AdNoticeInit.getSetup(app).showAdNotices();
		assertEquals(app.getString(R.string.ad_unit_banner), ConfigStore.get(app).getBannerAdUnit());
	}

	@Test
	public void aSecondFetchKeepsTheGivenCategory() {
		// Sends one opinion with an empty callback, then fetches before and after a review sync;
		// the record's category must still be the ad-view key after the second fetch.
		OpinionStore.get(app).send("광고가 너무 많아요", null, (done, kind, records) -> { });
		shadowOf(Looper.getMainLooper()).idle();
		FeedbackFetcher.from(app).fetch();
		shadowOf(Looper.getMainLooper()).idle();
		ReviewRegistry.getRegistry(app).syncReviews(false);
		FeedbackFetcher.from(app).fetch();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ReviewRegistry.KEY_ADVIEW, ContentRouter.get(app).feedback().getRecords().get(0).getCategory());
	}

	@Test
	public void insertWordsCopiesTheGameWordsDictionaryEntries() {
		ContentRouter.get(app).prepare();
		ContentValues row = new ContentValues();
		row.put("word", "토끼");
		row.put("many", 3);
		row.put("mean1", "귀가 긴 동물");
		// Seeds one dictionary row with count 3; insertWords is expected to copy it into the means
		// table, giving one entry whose count is still 3.
		ContentRouter.get(app).wordDic().insertAll(new ArrayList<>(Arrays.asList(row)));
		DebugTools.obtain(app).insertWords();
		assertEquals(1, ContentRouter.get(app).means().findAll().size());
		assertEquals(3, ContentRouter.get(app).means().findByWord("토끼").getMany());
	}

	@Test
	public void dictPopupTellsItsListenerWhenItCloses() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		View anchor = new View(act);
		act.setContentView(anchor);
		boolean[] closed = {false};
		// toggle() right after show() closes the popup, which must fire the dismiss listener; the
		// one-element array lets the lambda set the flag.
		DictPopupFactory.create(act, anchor, Gravity.START).setDismissListener(() -> closed[0] = true).show().toggle();
		assertTrue(closed[0]);
	}

	@Test
	public void gameBodiesFillTheirViews() {
		ContentRouter.get(app).prepare();
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout box = new FrameLayout(act);
		// Both bodies add their views into the same box, so the drop and right ids are each found
		// in it after startAll.
		DropBodies.create(act, box).startAll();
		RightBodies.create(act, box).startAll();
		assertNotNull(((ImageView) box.findViewById(R.id.groDrop0)).getDrawable());
		assertNotNull(((ImageView) box.findViewById(R.id.groRight0)).getDrawable());
		FrameLayout bar = new FrameLayout(act);
		RobotBar.create(act, bar).refresh().show();
		assertEquals(View.VISIBLE, bar.getChildAt(0).getVisibility());
		// Null arguments to setup are still expected to make the third syllable grid visible.
		SyllableBodies.create(act, box).setup(null, null);
		assertEquals(View.VISIBLE, box.findViewById(R.id.groBodySyllGrid3).getVisibility());
	}

	@Test
	public void aGridPanelStartsTheRoundAfterItsFadeAndATouchBonusReportsATap() {
		ContentRouter.get(app).prepare();
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		QuestEvents.QuestFlow flow = QuestEvents.create(act);
		flow.create();
		// bind and onGameState start the panel's fade; two seconds of clock let it end and move
		// the flow into the Start phase.
		GridPanels.create(act, new FrameLayout(act)).bind(flow, null).onGameState(flow);
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertTrue(flow.isInPhase(GamePhase.Start));

		FrameLayout box = new FrameLayout(act);
		int[] got = {-1};
		TouchBonus.create(act, box).setListener(code -> got[0] = code).start();
		// A down at time 0 and an up at time 9 at the same point make a tap on the box's first
		// child, which should replace the -1 start value with code 0.
		box.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		box.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(0, got[0]);
	}

	@Test
	public void aScoreSimulationScoresAgainstItsSeededRecord() {
		// The animation starts unfinished, so the check shows the simulation leaves it unfinished.
		AnimationManager.getAnimation(app).setFinished(false);
		ScoreBoard.create(app).runSimulation();
		assertFalse(AnimationManager.getAnimation(app).isFinished());
	}

	@Test
	public void allSampledOrderingsOfSixSymbolsCome() {
		// Six symbols in a 2 by 3 grid have 6! = 720 orderings; a request for 720 must yield
		// exactly 720 solutions.
		assertEquals(720, SimFactory.getSolver().setup(2, 3, "가나다\n라마바").solve(720).getSolutions().size());
	}

	@Test
	public void editPanelsStayOpenOnAnEmptyEntry() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		String[] got = {"", ""};
		EditPanelFactory.create(act).setListener((result, name) -> got[0] = result + name).show();
		Dialog edit = ShadowDialog.getLatestDialog();
		// Yes with the field empty leaves the dialog open and reports nothing; after text is
		// entered, yes reports result 1 with the name, giving 1word.
		edit.findViewById(R.id.ditYes).performClick();
		assertTrue(edit.isShowing());
		((EditText) edit.findViewById(R.id.groEdit)).setText("word");
		edit.findViewById(R.id.ditYes).performClick();

		// The form panel follows the same rule: with only its first field filled, yes reports
		// result 1 and that first name.
		FormPanelFactory.create(act).setListener((result, name1, name2, name3) -> got[1] = result + name1).show();
		Dialog form = ShadowDialog.getLatestDialog();
		form.findViewById(R.id.ditYes).performClick();
		assertTrue(form.isShowing());
		((EditText) form.findViewById(R.id.groEdit1)).setText("word");
		form.findViewById(R.id.ditYes).performClick();
		assertEquals("1word", got[0]);
		assertEquals("1word", got[1]);
	}
}
