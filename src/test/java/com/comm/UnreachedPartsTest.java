package com.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.base.cont.ConfigStore;
import com.base.cont.ContentRouter;
import com.comm.fire.FeedbackFetcher;
import com.comm.fire.OpinionStore;
import com.comm.init.AdNoticeInit;
import com.comm.neural.ReviewRegistry;
import com.mcu.game.cross.quiz.free.R;
import com.solvetro.actgro.EndScreen;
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
import java.util.concurrent.TimeUnit;

/** J20: parts that no screen reaches, run through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedPartsTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void endScreenShowsItsBannerAfterShow() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		act.setContentView(R.layout.a_act_body_adview);
		EndScreen.create(act).show();
		ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
		assertEquals(1, ((ViewGroup) act.findViewById(R.id.frameAdview)).getChildCount());
	}

	@Test
	public void adNoticeStartLoadsTheAdUnitIds() throws Exception {
		// A store that an earlier test loaded would hide the load.
		Field loaded = ConfigStore.class.getDeclaredField("instance");
		loaded.setAccessible(true);
		loaded.set(null, null);
		AdNoticeInit.getSetup(app).showAdNotices();
		assertEquals(app.getString(R.string.ad_unit_banner), ConfigStore.get(app).getBannerAdUnit());
	}

	@Test
	public void aSecondFetchKeepsTheGivenCategory() {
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
	public void editPanelsStayOpenOnAnEmptyEntry() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		String[] got = {"", ""};
		EditPanelFactory.create(act).setListener((result, name) -> got[0] = result + name).show();
		Dialog edit = ShadowDialog.getLatestDialog();
		edit.findViewById(R.id.ditYes).performClick();
		assertTrue(edit.isShowing());
		((EditText) edit.findViewById(R.id.groEdit)).setText("word");
		edit.findViewById(R.id.ditYes).performClick();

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
