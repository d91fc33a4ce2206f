/*
 * The score label on the game bar, backed by a CountTracker. refresh asks the tracker to load the
 * record. Each tracker update rewrites the label through bindEvent, using the stored flow. The
 * text is "Score: " plus the score from AnimationManager, not the score passed to onUpdate.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.base.data.RankDbFactory.RankRecord;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.solvetro.score.AnimationManager;
import com.solvetro.score.CountTrackerFactory;
import com.solvetro.score.CountTrackerFactory.CountTracker;
import com.lib.view.views.GroupView;
import com.lib.with.vtil.Views;
import com.mcu.game.cross.quiz.free.R;

public class ScoreBarFactory {

	private ScoreBarFactory() {
	}

	public static ScoreBarView create(Context faContext, ViewGroup faParent) {
		return new ScoreBarView(faContext, faParent);
	}

	public static class ScoreBarView extends GroupView {

		Views.Holder scoreButton;

		private ScoreBarView(Context faContext, ViewGroup faParent) {
			super(faContext, faParent, R.layout.game_bar);
			scoreButton = Views.find(faContext, faParent, R.id.groScore).setTextColor(
					ThemeResources.getIds(faContext).getThemeText());
			scoreTracker = CountTrackerFactory.create(faContext)
					.setListener(new CountTracker.CountListener() {

						@Override
						public void onUpdate(int score, RankRecord faRecord) {
							// The score and record passed in are ignored. If this runs before any
							// bindEvent, the null flow is simply stored again.
							bindEvent(event);
						}
					});
			ViewRegistry.of(faContext).apply(scoreButton);
		}

		public interface ScoreListener {
			void onScoreAction(int faIndex);
		}

		ScoreListener listener;

		private void notifyListener(int faIndex) {
			if (listener != null) {
				listener.onScoreAction(faIndex);
			}
		}

		public ScoreBarView setListener(ScoreListener faListener) {
			this.listener = faListener;
			return this;
		}

		QuestFlow event;

		public ScoreBarView bindEvent(QuestFlow faEvent) {
			this.event = faEvent;
			// For example, a score of 120 shows "Score: 120".
			scoreButton.setText("Score: "
					+ AnimationManager.getAnimation(context).getScore());
			return this;
		}

		/**
		 * Left package-visible so MainBarView can record a result on it when a round is cleared.
		 */
		CountTracker scoreTracker;

		public ScoreBarView refresh() {
			scoreTracker.loadRecord();
			return this;
		}
	}
}
