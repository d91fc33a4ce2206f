/*
 * Builds the end-of-round dialog, which holds a star bar, a banner ad and a main button, and
 * reports through one listener how the dialog closed. The caller sets a listener, may call
 * showStars or setEnded, and then calls show. show starts a delayed task that later closes the
 * dialog without user input. Each close path goes through notifyAndClose, which reports 0 for the
 * main button, 8 for the timeout and 9 for a cancel.
 */
package com.solvetro.act;

import android.content.Context;

import com.comm.adview.AdBanner;
import com.comm.init.ThemeResources;
import com.comm.view.StarRating;
import com.solvetro.event.SpeedSettings;
import com.lib.fram.anim.AnimBuilder;
import com.lib.view.views.DialogView;
import com.lib.with.util.Delay;
import com.lib.with.vtil.Views;
import com.mcu.game.cross.quiz.free.R;

public class EndStarBarFactory {

	private EndStarBarFactory() {
	}

	public static EndStarView create(Context faContext) {
		return new EndStarView(faContext);
	}

	public static class EndStarView extends DialogView {

		Views.Holder mainButton;
		Views.Holder greatButton;
		AdBanner.Controller adView;
		StarRating.StarBar starView;

		private EndStarView(Context faContext) {
			super(faContext, R.layout.dit_adend_star, 2);
			setup();
			mainButton = Views.findClickable(faContext, root, R.id.groMain).setClickListener(new Views.Holder.ClickListener() {
				@Override
				public void onClick() {
					notifyAndClose(0, true);
				}
			});
			greatButton = Views.find(faContext, root, R.id.groGreat);
			adView = AdBanner.get(faContext);
			starView = StarRating.get(faContext).attach(
					Views.findFrame(faContext, root, R.id.groEndStar));
		}

		public interface EndStarListener {
			void onEndAction(int faIndex);
		}

		EndStarListener listener;

		/**
		 * The dialog is dismissed first and the pending delayed task is then cancelled. action
		 * stays null until show has run, so a close before any show skips the cancel.
		 */
		private void notifyAndClose(int faIndex, boolean faClose) {
			if (faClose) {
				dismiss();
			}
			if (action != null) {
				action.cancel();
			}
			if (listener != null) {
				listener.onEndAction(faIndex);
			}
		}

		@Override
		public void onCancel() {
			notifyAndClose(9, true);
		}

		public EndStarView setListener(EndStarListener faListener) {
			this.listener = faListener;
			return this;
		}

		public void showStars() {
			adView.load(null);
			starView.reset(0.1);
		}

		boolean ended;
		/**
		 * Shared by every instance, and used only when the round has ended and show passes it to
		 * the banner.
		 */
		private static double starScale = 1.5;

		/**
		 * Must run before show, because show reads ended to decide whether to display the banner.
		 * This method also reveals the stars and restyles the great button from the theme.
		 */
		public EndStarView setEnded(boolean faEnded) {
			ended = faEnded;
			starView.reveal(0.1);
			greatButton.setBackgroundStyle(ThemeResources.getIds(context)
					.getGameEndMessage());
			return this;
		}

		@Override
		public EndStarView show() {
			super.show();
			if (ended) {
				adView.display(starScale);
			}
			greatButton.startAnimation(AnimBuilder.create().range(0.5, 0.0).build(), null);
			// closes the dialog on its own once the delay has passed
			action = Delay.after(SpeedSettings.get(context).getHoldTime()).then(
					new Delay.Task.Callback() {
						@Override
						public void onDone() {
							notifyAndClose(8, true);
						}
					});
			return this;
		}

		/**
		 * Holds the task from the latest show only. A second show replaces the reference, so
		 * notifyAndClose cancels just the newest task.
		 */
		Delay.Task action;
	}
}
