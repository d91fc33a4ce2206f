/*
 * Robolectric tests of the launcher activity. Each test builds MainAct through its full lifecycle,
 * drains the main looper so posted work runs, and then checks the top-bar and button texts, which
 * controls are hidden, and whether the banner frame got a child view. Shared state such as coins,
 * product ownership and sign-in records is set before start(), so the screen reads it while it is
 * created. The purchase flag in ConfigStore is static, so it is reset after every test to keep it
 * out of later tests.
 */
package com.base.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;


import com.base.cont.ConfigStore;
import com.base.cont.ContentRouter;
import com.lib.google.inapp.InappCheck;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;
import com.solvetro.score.CoinManager;
import com.solvetro.score.GamesManager;
import com.solvetro.score.ScoreManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The launcher screen (J1) and its start-up (J2). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@After public void releaseFlags() {
		ConfigStore.isPurchased = false;
	}

	@Before public void host() {
		// Gives every media source a 1000 ms duration and no preparation delay, so any MediaPlayer
		// the launcher creates can prepare under Robolectric.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	private MainAct start() {
		MainAct act = Robolectric.buildActivity(MainAct.class).setup().get();
		// setup() leaves posted runnables queued; idling runs them, so texts and the banner that
		// are set later are in place before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
		return act;
	}
	private String text(MainAct act, int id) {
		return ViewFinder.find(act, act.getWindow().getDecorView(), id).getText();
	}

	@Test public void j1MainScreenShowsScoreGoldStartAndBanner() {
		CoinManager.get(app).setCoins(450);
		MainAct act = start();

		assertEquals("Start", text(act, R.id.groStart));
		// Score reads 0 because no best score is stored in this test, while gold shows the 450
		// coins set just before start().
		assertEquals("0", text(act, R.id.groScore));
		assertEquals("450", text(act, R.id.groGold));
		assertEquals(View.INVISIBLE, act.findViewById(R.id.groStage).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.groMake).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.groTest).getVisibility());
		assertEquals(1, ((ViewGroup) act.findViewById(R.id.frameAdview)).getChildCount());
	}

	@Test public void j1NoBannerWhenNoAdsIsOwned() {
		InappCheck.own(app, "inapp2990");
		MainAct act = start();

		// Owning the product id given to InappCheck before start is expected to leave the ad frame
		// with no children.
		assertEquals(0, ((ViewGroup) act.findViewById(R.id.frameAdview)).getChildCount());
	}

	@Test public void j2StartupFillsStagesAndSyncsSignedInScores() {
		GamesManager.GamesClient games = GamesManager.getClient(app);
		games.signIn(result -> { });
		shadowOf(Looper.getMainLooper()).idle();
		// Records 700 at index 0 on the games client and then signs out. On start the launcher is
		// expected to copy that record into the local best score at the same index and toast the
		// update message.
		games.publishRecord(700, 0);
		games.startSignOut();
		shadowOf(Looper.getMainLooper()).idle();

		start();

		assertEquals(12, ContentRouter.get(app).stages().listByGame(1).size());
		assertEquals(700, ScoreManager.getStore(app).getBestScore(0));
		assertEquals(app.getString(R.string.mcu_updated_with_google_play_game_scores), ShadowToast.getTextOfLatestToast());
	}
}
