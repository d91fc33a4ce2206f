/*
 * The settings popup, with restart and quit buttons and music and sound switches. Each button
 * reports an index to the MenuListener: 0 for close, 1 for restart, 2 for quit, and 9 for a cancel
 * or an outside touch. The constructor binds the switches to SoundManager and refreshes and
 * applies their state. prepare does nothing and returns this, so callers can chain show.
 */
package com.solvetro.act;

import android.content.Context;

import com.comm.init.ThemeResources;
import com.comm.init.ThemeResources.ThemeResourceIds;
import com.comm.init.ViewRegistry;
import com.comm.view.PopupView;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.StringRes;
import com.lib.with.vtil.Views;
import com.mcu.game.cross.quiz.free.R;

public class SettingsMenuFactory {

	private SettingsMenuFactory() {
	}

	public static SettingsMenuView create(Context faContext) {
		return new SettingsMenuView(faContext);
	}

	public static class SettingsMenuView extends PopupView {

		Views.Holder musicToggle;
		Views.Holder soundToggle;

		private SettingsMenuView(final Context faContext) {
			super(faContext, R.layout.game_bar_setting_dit, 0);
			initButtons();
			ThemeResourceIds res = ThemeResources.getIds(faContext);
			closeButton.setClickListener(new Views.Holder.ClickListener() {
				@Override
				public void onClick() {
					notifyAndClose(0, true);
				}
			});
			titleView.setText(StringRes.get(faContext, R.string.mcu_settings));
			firstButton.setText(StringRes.get(faContext, R.string.restart)).setClickListener(new Views.Holder.ClickListener() {
				@Override
				public void onClick() {
					notifyAndClose(1, true);
				}
			});
			secondButton.setText(StringRes.get(faContext, R.string.mcu_quit)).setClickListener(new Views.Holder.ClickListener() {
				@Override
				public void onClick() {
					notifyAndClose(2, true);
				}
			});
			musicToggle = Views.find(faContext, root, R.id.groMusic).asSwitch()
					.setText(StringRes.get(faContext, R.string.mcu_music))
					.setTextColor(res.getThemeBodyTitle());
			soundToggle = Views.find(faContext, root, R.id.groSound).asSwitch()
					.setText(StringRes.get(faContext, R.string.mcu_sound))
					.setTextColor(res.getThemeBodyTitle());
			// The switches are bound before the popup is shown, so they open with the state
			// SoundManager holds.
			SoundManager.get(faContext).bindToggles(musicToggle, soundToggle).refresh().apply();
			ViewRegistry.of(faContext).with(titleView).with(firstButton).with(secondButton).with(musicToggle)
					.with(soundToggle);
		}

		public interface MenuListener {
			void onMenuItem(int faIndex);
		}

		MenuListener listener;

		/**
		 * The listener runs before the dismiss. For quit, the listener exits the app before the
		 * popup is dismissed.
		 */
		private void notifyAndClose(int faIndex, boolean faClose) {
			SoundManager.get(context).playClick();
			if (listener != null) {
				listener.onMenuItem(faIndex);
			}
			if (faClose) {
				dismiss();
			}
		}

		@Override
		public void onCancel() {
			// A cancel or outside touch reports 9 and does not call dismiss here.
			notifyAndClose(9, false);
		}

		@Override
		public void onOutsideTouch() {
			onCancel();
		}

		public SettingsMenuView setListener(MenuListener faListener) {
			this.listener = faListener;
			return this;
		}

		/**
		 * Returns the same instance with nothing reset, so the switch states stay as they were
		 * last applied.
		 */
		public SettingsMenuView prepare() {
			return this;
		}
	}
}
