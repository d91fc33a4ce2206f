/*
 * Drives the main screen with Robolectric: each tap clicks a view and then runs the main looper so
 * posted work and newly opened dialogs settle before asserting. Dialogs are read through
 * ShadowDialog's latest dialog, toasts through ShadowToast, launched intents through the
 * activity's shadow, and stored documents through a FireStore query. ConfigStore.isPurchased is
 * static state shared across tests, so it is reset after each one.
 */
package com.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.cont.ConfigStore;
import com.comm.fire.FireSync;
import com.lib.google.fire.FireStore;
import com.lib.google.inapp.InappCheck;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;
import com.solvetro.score.CoinManager;
import com.solvetro.score.GamesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** The main screen's popups and links (J3 to J8), reached by taps on the started screen. */
@RunWith(RobolectricTestRunner.class)
public class MainPopupsTest {
	private MainAct act;

	@After public void releaseFlags() {
		ConfigStore.isPurchased = false;
	}

	@Before public void start() {
		// Gives every MediaPlayer data source a 1000 ms duration and no preparation delay, so any
		// player the screen prepares has media info in the shadow.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		act = Robolectric.buildActivity(MainAct.class).setup().get();
		// Runs main-looper work due in the next two seconds, so delayed start-up tasks finish
		// before the first tap.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}

	private void tap(int id) {
		act.findViewById(id).performClick();
		idle();
	}
	private void tapInDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		idle();
	}
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
	private String text(View view) {
		// Reads through ViewFinder's handle: the first TextView, depth first, not tagged "title",
		// or an empty string when there is none.
		return ViewFinder.find(act, view, view.getId()).getText();
	}
	private String dialogText(int id) {
		return text(ShadowDialog.getLatestDialog().findViewById(id));
	}
	private Intent started() {
		// Each call takes the next started intent off the shadow's queue, so successive calls see
		// successive launches.
		return shadowOf(act).getNextStartedActivity();
	}

	@Test public void j3RankPublishesAndLogoutSignsOut() {
		tap(R.id.groRank);
		assertEquals(1, GamesManager.getClient(act).getTotalScoreAt(0));
		assertEquals(FireSync.get(act).getUserId(), remote("score").get(0).getAsString("user"));
		// The Rank tap published a score of 0 under the signed-in user's id to the score group.
		assertEquals(0, (int) remote("score").get(0).getAsInteger("score"));

		GamesManager.getClient(act).confirmLogout(result -> { });
		assertEquals("Logout?", dialogText(R.id.ditTitle));
		tapInDialog(R.id.ditYes);
		// Confirming the Logout? dialog leaves the sign-in state at 3; the Rank tap below then
		// moves it to 2.
		assertEquals(3, GamesManager.getClient(act).getSignInState());

		// Signed out, the publish is refused and the Rank tap signs the player in again.
		tap(R.id.groRank);
		assertEquals(2, GamesManager.getClient(act).getSignInState());
	}

	@Test public void j4GoldFromAdAndUnpaidPack() {
		tap(R.id.groGold);
		tapInDialog(R.id.groFree);
		// The free button adds CoinManager.AD_REWARD, 300, to a starting total of 0, and the gold
		// button's text shows the new total.
		assertEquals(300, CoinManager.get(act).getGold());
		assertEquals("300", text(act.findViewById(R.id.groGold)));

		tap(R.id.groGold);
		tapInDialog(R.id.groPay1);
		assertEquals("Purchase failed, please try again in a few minutes.", ShadowToast.getTextOfLatestToast());
		// Without a purchase, Pay1 only shows the failure toast; the gold stays at 300.
		assertEquals(300, CoinManager.get(act).getGold());
	}

	@Test public void j5MenuLinksAndNoAds() {
		tap(R.id.groMenu);
		assertEquals("Menu", dialogText(R.id.ditTitle));
		tapInDialog(R.id.groGood);
		// Good opens the store page for this app's own package.
		assertEquals("market://details?id=" + act.getPackageName(), started().getDataString());
		tap(R.id.groMenu);
		tapInDialog(R.id.groShare);
		assertEquals(Intent.ACTION_CHOOSER, started().getAction());
		tap(R.id.groMenu);
		tapInDialog(R.id.groNoAd);
		assertEquals("Purchase failed, please try again in a few minutes.", ShadowToast.getTextOfLatestToast());
		tap(R.id.groMenu);
		tapInDialog(R.id.groBad);
		assertEquals("Opinion", dialogText(R.id.ditTitle));
		assertTrue(dialogText(R.id.ditMessage).endsWith("Thank you.\n"));
		ShadowDialog.getLatestDialog().dismiss();

		// Owned: No Ads takes the banner away, and a second tap leaves the body as it is.
		InappCheck.own(act, "inapp2990");
		for (int i = 0; i < 2; i++) {
			tap(R.id.groMenu);
			tapInDialog(R.id.groNoAd);
		}
		assertEquals(0, ((ViewGroup) act.findViewById(R.id.frameAdview)).getChildCount());
		assertEquals(1, ((ViewGroup) act.findViewById(R.id.frameBody)).getChildCount());
	}

	@Test public void j6OpinionStoredAndEmptyRefused() {
		tap(R.id.groMenu);
		tapInDialog(R.id.groBad);
		tapInDialog(R.id.ditYes);
		// Submitting with the edit field empty is refused with a toast, and no opinion document is
		// stored.
		assertEquals("Please enter a value.", ShadowToast.getTextOfLatestToast());
		assertTrue(remote("opinion").isEmpty());

		tap(R.id.groMenu);
		tapInDialog(R.id.groBad);
		((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.groEdit)).setText("More stages, please");
		tapInDialog(R.id.ditYes);
		assertEquals("Reflected, thank you!", ShadowToast.getTextOfLatestToast());
		assertEquals("More stages, please", remote("opinion").get(0).getAsString("text"));
	}

	@Test public void j7LicenseOpensDictionary() {
		tap(R.id.groLicense);
		assertEquals("License", dialogText(R.id.ditTitle));
		assertTrue(dialogText(R.id.ditMessage).contains("https://opendict.korean.go.kr/main"));
		tapInDialog(R.id.ditYes);
		// Yes opens the same address that the license message shows.
		assertEquals("https://opendict.korean.go.kr/main", started().getDataString());
	}

	@Test public void j8OtherAppsPages() {
		assertEquals("Word Tower", text(shownApp(0)));
		// The app's image sits in the first child of the slot's first child.
		assertNotNull(((ImageView) ((ViewGroup) ((ViewGroup) shownApp(0)).getChildAt(0)).getChildAt(0)).getDrawable());
		assertEquals(View.GONE, act.findViewById(R.id.groPagerLeft).getVisibility());
		tap(R.id.groPagerRight);
		assertEquals("Syllable Steps", text(shownApp(0)));
		// Slot 2 is hidden on the second page and the right arrow is gone, so this is the last
		// page; the first page had hidden the left arrow.
		assertEquals(View.GONE, shownApp(2).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.groPagerRight).getVisibility());
		shownApp(0).performClick();
		// Tapping a shown app opens its page address.
		assertEquals("https://example.com/apps/syllable-steps", started().getDataString());
	}
	/** The app slot on the page the pager shows. */
	private View shownApp(int slot) {
		ViewGroup pager = act.findViewById(R.id.viewPager);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Each page has its own groApp0, groApp1, ... views, so the slot id is resolved by
			// name and searched only within the first visible page.
			if (pager.getChildAt(i).getVisibility() == View.VISIBLE) return pager.getChildAt(i).findViewById(act.getResources().getIdentifier("groApp" + slot, "id", act.getPackageName()));
		}
		throw new AssertionError("no page shown");
	}

	/** The remote store's documents of a group. */
	private ArrayList<ContentValues> remote(String group) {
		ArrayList<ContentValues> docs = new ArrayList<>();
		FireStore.of(act).queryAll(group, (ok, doc, list) -> docs.addAll(list));
		// Runs main-looper work, so a query callback posted there has filled docs before the list
		// is returned.
		idle();
		return docs;
	}
}
