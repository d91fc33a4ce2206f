/*
 * Keeps per-stage scores, best scores, leaderboard rank and leaderboard top score in a PrefStore.
 * Each key is the stage id followed by a fixed suffix. The "current" methods resolve the slot
 * through ScoreStoreProvider's getCurrentGame, except accumulateCurrentBest, which uses the
 * current stage's id. A best score is reported to GamesManager only when saveBestIfHigher raises
 * it or accumulateBest adds to it.
 */
package com.solvetro.score;

import android.content.Context;

import com.lib.base.cont.PrefStore;
import com.lib.with.util.NumberText;

public class ScoreManager
{
	private static ScoreManager instance;

	private ScoreManager()
	{
	}

	private ScoreStore createStore(Context context)
	{
		return new ScoreStore(context);
	}

	public static ScoreStore getStore(Context context)
	{
		if (instance == null)
			instance = new ScoreManager();
		return instance.createStore(context);
	}

	public class ScoreStore extends PrefStore
	{
		private ScoreStore(Context context)
		{
			super(context);
		}

		/**
		 * Goes through setCurrentScore, so the sum lands in the current game's slot.
		 */
		public void addScore(int score)
		{
			ScoreManager.getStore(context).setCurrentScore(getCurrentScore() + score);
		}

		/**
		 * Adds the stage's score to its best, so the best here is a running total rather than a
		 * maximum; the new total is then reported.
		 */
		private void accumulateBest(int stageId)
		{
			int score = getScore(stageId);
			setBestScore(stageId, getBestScore(stageId) + score);
			GamesManager.getClient(context).reportScoreIfEnabled(stageId, getBestScore(stageId));
		}

		public void saveBestIfHigher(int stageId, int score)
		{
			if (getBestScore(stageId) < score)
			{
				setBestScore(stageId, score);
				GamesManager.getClient(context).reportScoreIfEnabled(stageId, getBestScore(stageId));
			}
		}

		// Copies the current stage's score into slot 0 and adds it to that slot's best score
		public void resetLevelScore()
		{
			ScoreStoreProvider.StageInfo stage = ScoreStoreProvider.getStore(context).getCurrentStage();
			ScoreManager.getStore(context).setScore(0, getScore(stage.getId()));
			ScoreManager.getStore(context).accumulateBest(0);
		}

		/**
		 * Rank and top score are written in both branches. Only the best score depends on the
		 * comparison, and the return value says whether it was raised.
		 */
		public boolean recordResult(int stageId, int score, int rank, int topScore)
		{
			if (getBestScore(stageId) < score)
			{
				setBestScore(stageId, score);
				setGoogleRank(stageId, rank);
				setGoogleTopScore(stageId, topScore);
				return true;
			}
			else
			{
				setGoogleRank(stageId, rank);
				setGoogleTopScore(stageId, topScore);
				return false;
			}
		}

		public int getScore(int stageId)
		{
			// Stage 3 reads key "3score"; a key that is missing yields the default 0.
			return getInt(stageId + "score", 0);
		}

		public int setCurrentScore(int score)
		{
			// Returns the value read back from storage, not the argument.
			setScore(ScoreStoreProvider.getStore(context).getCurrentGame(), score);
			return getCurrentScore();
		}

		public void accumulateCurrentBest()
		{
			accumulateBest(ScoreStoreProvider.getStore(context).getCurrentStage().getId());
		}

		public void multiplyCurrentScore(int count)
		{
			// Multiplies the current game's score in place: 150 with a count of 3 stores 450, and
			// a count of 0 clears it.
			setScore(ScoreStoreProvider.getStore(context).getCurrentGame(), getCurrentScore() * count);
		}

		public String getBestScoreText(int stageId)
		{
			return NumberText.of(getBestScore(stageId)).toText();
		}

		public String getScoreText(int stageId)
		{
			return NumberText.of(getScore(stageId)).toText();
		}

		public int getCurrentBestScore()
		{
			return getBestScore(ScoreStoreProvider.getStore(context).getCurrentGame());
		}

		public void setScore(int stageId, int score)
		{
			putInt(stageId + "score", score);
		}

		public int getCurrentScore()
		{
			return getScore(ScoreStoreProvider.getStore(context).getCurrentGame());
		}

		public int getBestScore(int stageId)
		{
			return getInt(stageId + "bestScore", 0);
		}

		public void setBestScore(int stageId, int score)
		{
			putInt(stageId + "bestScore", score);
		}

		public String getCurrentScoreText()
		{
			return NumberText.of(getCurrentScore()).toText();
		}

		public void setCurrentBestScore(int score)
		{
			setBestScore(ScoreStoreProvider.getStore(context).getCurrentGame(), score);
		}

		public String getCurrentBestText()
		{
			return NumberText.of(getBestScore(ScoreStoreProvider.getStore(context).getCurrentGame())).toText();
		}

		public int getGoogleRank(int stageId)
		{
			return getInt(stageId + "googleRank", 0);
		}

		public void setGoogleRank(int stageId, int count)
		{
			putInt(stageId + "googleRank", count);
		}

		public void setGoogleTopScore(int stageId, int count)
		{
			putInt(stageId + "googleTopScore", count);
		}

		public String getGoogleRankText(int stageId)
		{
			return NumberText.of(getGoogleRank(stageId)).toText();
		}

		public int getGoogleTopScore(int stageId)
		{
			return getInt(stageId + "googleTopScore", 0);
		}

		public String getGoogleTopScoreText(int stageId)
		{
			return NumberText.of(getGoogleTopScore(stageId)).toText();
		}
	}
}
