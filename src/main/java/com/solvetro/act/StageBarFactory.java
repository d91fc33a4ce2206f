/*
 * The stage label on the game bar. Each bindEvent rewrites it to "St." followed by the current
 * stage number from ScoreStoreProvider. In debug builds the label can also be clicked to open the
 * stage screen.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.ConfigStore;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.solvetro.score.ScoreStoreProvider;
import com.lib.view.views.GroupView;
import com.lib.with.util.ActivityHelper;
import com.lib.with.vtil.Views;
import com.mcu.game.cross.quiz.free.R;
import com.obraro.StageAct;

public class StageBarFactory {

	private StageBarFactory() {
	}

	public static StageBarView create(final Context faContext,
			ViewGroup faParent) {
		return new StageBarView(faContext, faParent);
	}

	public static class StageBarView extends GroupView {

		Views.Holder stageButton;

		private StageBarView(final Context faContext, ViewGroup faParent) {
			super(faContext, faParent, R.layout.game_bar);
			stageButton = Views.find(faContext, faParent, R.id.groStage).setTextColor(
					ThemeResources.getIds(faContext).getThemeText());
			// Only when ConfigStore.debug is set. Otherwise the label has no click action.
			if (ConfigStore.debug) {
				stageButton.setClickAction(new Views.Holder.ClickListener() {
					@Override
					public void onClick() {
						ActivityHelper.open(faContext, StageAct.class).start(1);
					}
				});
			}
			ViewRegistry.of(faContext).apply(stageButton);
		}

		public interface StageListener {
			void onStageAction(int faIndex);
		}

		StageListener listener;

		private void notifyListener(int faIndex) {
			if (listener != null) {
				listener.onStageAction(faIndex);
			}
		}

		public StageBarView setListener(StageListener faListener) {
			this.listener = faListener;
			return this;
		}

		QuestFlow event;

		public StageBarView bindEvent(QuestFlow faEvent) {
			this.event = faEvent;
			// The number is read fresh on each bind; stage 7, for example, gives "St.7".
			stageButton.setText("St." + ScoreStoreProvider.getStore(context).getStage().getNumber());
			return this;
		}
	}
}
