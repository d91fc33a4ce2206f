/*
 * The main game bar. It puts together the setting, score, stage, hint and reset bars and the
 * end-of-round dialog, and reacts to each phase of the QuestFlow passed to bindEvent. In Create it
 * reloads the score record. In Start it resets the star bar. In any of the three end phases it
 * plays a clear or fail sound, finishes the game flow and shows the end dialog. When that dialog
 * closes, a RewardView appears, and its result restarts the game flow, proceeds or exits the app.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ThemeResources;
import com.comm.init.ThemeResources.ThemeResourceIds;
import com.solvetro.act.EndStarBarFactory.EndStarView;
import com.solvetro.act.RewardViewFactory.RewardView;
import com.solvetro.act.ScoreBarFactory.ScoreBarView;
import com.solvetro.act.SettingBarFactory.SettingBarView;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.GroupView;
import com.lib.with.util.ActivityHelper;
import com.lib.with.vtil.Views;
import com.mcu.game.cross.quiz.free.R;

public class MainBarFactory {

	private MainBarFactory() {
	}

	public static MainBarView create(Context faContext, ViewGroup faParent) {
		return new MainBarView(faContext, faParent);
	}

	public static class MainBarView extends GroupView {
		ScoreBarView scoreBar;
		SettingBarView settingBar;
		EndStarView endStarBar;

		private MainBarView(Context faContext, ViewGroup faParent) {
			super(faContext, faParent, R.layout.game_bar);
			ThemeResourceIds res = ThemeResources.getIds(context);
			Views.find(context, root, R.id.groBar).setBackgroundStyle(res.getGameBar());
			settingBar = SettingBarFactory.create(context, root).setListener(null);
			// The end dialog is built once per bar and reused. Its listener reads the field event
			// when it runs, so it uses the flow bound most recently.
			endStarBar = EndStarBarFactory.create(context).setListener(
					new EndStarView.EndStarListener() {

						@Override
						public void onEndAction(int faIndex) {
							// The end dialog's index (0, 8 or 9) is ignored here, so any close
							// opens the reward view.
							RewardViewFactory
									.create(context)
									.setListener(new RewardView.ResultListener() {

										@Override
										public void onResult(int faIndex) {
											// Result 1 restarts the game flow and then proceeds.
											// Result 2 only proceeds. Any other result finishes
											// all activities and returns before proceed.
											if (faIndex == 1) {
												event.getGameFlow().restart();
											} else if (faIndex == 2) {
												// do nothing
											} else {
												ActivityHelper.of(context).finishAll().exit();
												return;
											}
											event.proceed();
										}
									}).bind(event).show();
						}
					});
			scoreBar = ScoreBarFactory.create(context, root);
		}

		public interface BarListener {
			void onBarAction(int faIndex);
		}

		BarListener listener;

		private void notifyListener(int faIndex) {
			if (listener != null) {
				listener.onBarAction(faIndex);
			}
		}

		public void reset() {
			settingBar.reset();
		}

		public void pause() {
		}

		public void resume() {
		}

		public MainBarView setListener(BarListener faListener) {
			this.listener = faListener;
			return this;
		}

		QuestFlow event;

		public void bindEvent(QuestFlow faEvent) {
			this.event = faEvent;
			if (event.isInPhase(GamePhase.Create)) {
				scoreBar.refresh();
			} else if (event.isInPhase(GamePhase.Start)) {
				endStarBar.showStars();
			} else if (event.isInPhase(GamePhase.EndTime, GamePhase.EndFail,
					GamePhase.EndClear)) {
				// The score text is written before the clear is recorded, and it is written again
				// near the end of this method.
				scoreBar.bindEvent(event);
				if (event.isInPhase(GamePhase.EndClear)) {
					SoundManager.get(context).playClear();
					scoreBar.scoreTracker.recordResult(0);
					event.getGameFlow().finish(true);
				} else {
					SoundManager.get(context).playFail();
					event.getGameFlow().finish(false);
				}
				// setEnded(true) makes show display the banner. show also starts the timer that
				// closes the dialog.
				endStarBar.setEnded(true).show();
			}
			settingBar.bindEvent(event);
			// A new stage, hint and reset bar is built on every call, bound to the flow and not
			// kept in any field.
			StageBarFactory.create(context, root).bindEvent(event);
			scoreBar.bindEvent(event);
			HintBarFactory.create(context, root).bindEvent(event);
			ResetBarFactory.create(context, root).bindEvent(event);
		}
	}
}
