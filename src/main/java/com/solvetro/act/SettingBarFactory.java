/*
 * The setting button, which opens the settings popup, and the handler for the popup's choices. A
 * click plays a sound and calls reset, which prepares and shows the menu. Back press also reaches
 * reset through the main bar. Menu index 1 moves the flow into EndFail. Index 2 closes the flow if
 * one is bound and exits the app. Every index, including 0 for close and 9 for cancel, goes on to
 * this bar's listener. bindEvent only stores the flow; its phase branches are empty.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.act.SettingsMenuFactory.SettingsMenuView;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.GroupView;
import com.lib.with.util.ActivityHelper;
import com.lib.with.vtil.Views;
import com.mcu.game.cross.quiz.free.R;

public class SettingBarFactory {

	private SettingBarFactory() {
	}

	public static SettingBarView create(Context faContext, ViewGroup faParent) {
		return new SettingBarView(faContext, faParent);
	}

	public static class SettingBarView extends GroupView {

		Views.Holder settingButton;

		private SettingBarView(final Context faContext, ViewGroup faParent) {
			super(faContext, faParent, R.layout.game_bar);

			settingButton = Views.find(faContext, faParent, R.id.groSetting).setClickAction(
					new Views.Holder.ClickListener() {

						@Override
						public void onClick() {
							SoundManager.get(faContext).playClick();
							SettingBarView.this.reset();
						}
					}).setImage(
					ThemeResources.getIds(faContext).getGameBarSetting());

			// The menu is built once per bar and shown again on each reset.
			menuBar = SettingsMenuFactory.create(faContext).setListener(
					new SettingsMenuView.MenuListener() {

						@Override
						public void onMenuItem(int faIndex) {
							// Index 1 needs a bound flow, while index 2 checks for null first.
							if (faIndex == 1) {
								SoundManager.get(faContext).playClick();
								event.enterPhase(GamePhase.EndFail);
							} else if (faIndex == 2) {
								if (event != null) {
									event.close();
								}
								ActivityHelper.of(faContext).finishAll().exit();
							}
							// MainBarView sets a null listener, so in the main bar these indices
							// reach no one.
							notifyListener(faIndex);
						}
					});
			ViewRegistry.of(faContext).apply(settingButton);
		}

		public interface SettingListener {
			void onSettingAction(int faIndex);
		}

		SettingListener listener;

		private void notifyListener(int faIndex) {
			if (listener != null) {
				listener.onSettingAction(faIndex);
			}
		}

		public SettingBarView setListener(SettingListener faListener) {
			this.listener = faListener;
			return this;
		}

		SettingsMenuView menuBar;

		public void reset() {
			menuBar.prepare().show();
		}

		public void onSelected(int faIndex) {
		}

		QuestFlow event;

		public SettingBarView bindEvent(QuestFlow faEvent) {
			this.event = faEvent;
			if (event.isInPhase(GamePhase.Create)) {
			} else if (event.isInPhase(GamePhase.Start)) {
			} else {
			}
			return this;
		}
	}
}
