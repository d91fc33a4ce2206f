package com.comm.adview;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.ConfigStore;
import com.lib.with.util.Delay;
import com.lib.frag.view.AdViewFrag;
import com.mcu.game.cross.quiz.free.R;

/**
 * A banner ad for the end of a round, shown in the screen's banner slot (frameAdview). Once ads
 * are bought off or turned off (ConfigStore.noAds), nothing is loaded or shown.
 */
public class AdBanner {
	private AdBanner() { }

	public static Banner get(Context context) {
		return new Banner((Activity) context);
	}

	public static class Controller {
		/** Told when the banner is ready to show. */
		public interface Listener { void onLoaded(); }

		private final Activity activity;
		protected AdViewFrag banner;

		private Controller(Activity activity) {
			this.activity = activity;
		}
		/** Loads a banner; the listener may be null. */
		public void load(Listener listener) {
			if (ConfigStore.isPurchased || ConfigStore.noAds) return;
			banner = AdViewFrag.newInstance(activity, ConfigStore.getInstance(activity).getBannerAdUnit());
			if (listener != null) listener.onLoaded();
		}
		/** Puts the loaded banner into the banner slot, its height scaled. */
		public void display(double scale) {
			if (banner == null || activity.findViewById(R.id.frameAdview) == null) return;
			FragmentManager fragments = activity.getFragmentManager();
			fragments.beginTransaction().replace(R.id.frameAdview, banner).commitAllowingStateLoss();
			fragments.executePendingTransactions();
			ViewGroup.LayoutParams size = banner.getView().getLayoutParams();
			size.height = (int) (size.height * scale);
			banner.getView().setLayoutParams(size);
		}
	}

	/** Controller under the names its callers use. */
	public static class Banner extends Controller {
		private Banner(Activity activity) { super(activity); }

		private Listener listener;

		/** Keeps the listener that the next load tells. */
		public void setListener(Listener listener) { this.listener = listener; }
		public void setVisible(boolean visible) { if (visible) loadAndDisplay(); }
		/** Shows the banner after the seconds. */
		public void setDelay(double seconds) { Delay.after(seconds).then((Delay.Task.Action) this::loadAndDisplay); }
		/** Loads a banner when none is loaded, then shows it. */
		private void loadAndDisplay() {
			if (banner == null) load(listener);
			display(1);
		}
	}
}
