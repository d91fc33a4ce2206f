/*
 * Builds a dialog with a title, a message, up to three choice buttons and a close button. The
 * second and third buttons start hidden and appear only when setThreeLines or setFourLines fills
 * them. Every button and the back key go through notifyChoice, which plays a click sound, reports
 * the choice code to the listener and closes the dialog, except after the back key.
 */
package com.zalvitia.yesno;

import android.content.Context;

import com.comm.init.ViewRegistry;
import com.comm.view.BaseDialog;
import com.brivodor.sound.SoundManager;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class YesNoViewFactory {

	private YesNoViewFactory() {
	}

	public static YesNoView create(final Context context) {
		return new YesNoView(context);
	}

	public static class YesNoView extends BaseDialog {

		public interface YesNoListener {
			public void onChoice(int choice);
		}

		YesNoListener listener;

		// choice codes: 0, 1, 2 for the buttons, 8 for close, 9 for the back key
		private YesNoView(final Context context) {
			super(context, R.layout.dit_yesno17,
					0);
			initViews();

			closeButton.setClickListener(new ViewFinder.Element.OnClick() {
				public void onClick() {
					notifyChoice(8, true);
				}
			});
			firstButton.setClickListener(new ViewFinder.Element.OnClick() {
				public void onClick() {
					notifyChoice(0, true);
				}
			});
			thirdButton.setClickListener(new ViewFinder.Element.OnClick() {
				public void onClick() {
					notifyChoice(2, true);
				}
			}).hide();
			secondButton.setClickListener(new ViewFinder.Element.OnClick() {
				public void onClick() {
					notifyChoice(1, true);
				}
			}).hide();
			ViewRegistry.of(context).registerAll(titleText, secondButton, thirdButton);
		}
		
		/**
		 * The listener hears the choice before close runs, and with a null listener the sound
		 * still plays and the dialog still closes.
		 */
		private void notifyChoice(int choice, boolean dismiss) {
			SoundManager.get(context).playClick();
			if (listener != null)
				listener.onChoice(choice);
			if (dismiss)
				close();
		}

		public YesNoView enableCancel() {
			ViewRegistry.of(context).registerAll(messageText);
			return this;
		}

		public YesNoView setMessageRes(int resId) {
			super.setTextRes(resId);
			return this;
		}

		@Override
		public void onBackKey() {
			// Passing false reports code 9 without closing the dialog.
			notifyChoice(9, false);
		}

		public YesNoView setListener(YesNoListener listener) {
			this.listener = listener;
			return this;
		}

		public YesNoView setTitleAndSubtitle(String title, String subtitle) {
			titleText.setText(title);
			messageText.setText(subtitle);
			return this;
		}
		
		/**
		 * Three lines fill the title, the message and the second button, which is then shown,
		 * while the third button stays hidden.
		 */
		public YesNoView setThreeLines(String line1, String line2, String line3) {
			titleText.setText(line1);
			messageText.setText(line2);
			secondButton.setText(line3).show();
			return this;
		}
		
		/**
		 * Four lines also fill and show the third button.
		 */
		public YesNoView setFourLines(String line1, String line2, String line3, String line4) {
			titleText.setText(line1);
			messageText.setText(line2);
			secondButton.setText(line3).show();
			thirdButton.setText(line4).show();
			return this;
		}

		public YesNoView setSize(int width, int height) {
			super.resize(width, height);
			return this;
		}
	}

}
