/*
 * Loads, shows and uploads rank records, and turns a new time into a percentage on the shared
 * Animation. fetchRemoteBest loads the current stage's record through RankSync and hands it to
 * notifyListener, which stores it and tells the listener. onScoreUpdate and getBestText then read
 * that stored record. Until one is stored, onScoreUpdate pins the animation at 20 and getBestText
 * shows "--".
 */
package com.solvetro.score;

import android.content.Context;

import com.base.cont.ContentRouter;
import com.base.data.RankDbFactory.RankRecord;
import com.comm.fire.RankSync;
import com.lib.with.util.NumberText;
import com.lib.with.util.Printer;

import java.util.ArrayList;

public class ScoreBoard
{
	public static final String BEST_PREFIX = "Best  ";
	public static final String TIME_PREFIX = "Time  ";

	private ScoreBoard()
	{
	}

	public static ScoreBoardController create(Context context)
	{
		return new ScoreBoardController(context);
	}

	public static class ScoreBoardController
	{
		RecordListener listener;
		RankRecord record;
		Context context;

		private ScoreBoardController(Context context)
		{
			this.context = context;
		}

		/**
		 * The record is stored before the callback runs, so a listener that calls getBestText sees
		 * the new record.
		 */
		private void notifyListener(int eventType, RankRecord record)
		{
			this.record = record;
			if (listener != null)
			{
				listener.onRecordChanged(eventType, record);
			}
		}

		public ScoreBoardController setListener(RecordListener listener)
		{
			this.listener = listener;
			return this;
		}

		public interface RecordListener
		{
			public void onRecordChanged(int eventType, RankRecord record);
		}

		/**
		 * Uses a local record with average 70 and best 50 and feeds values 30 to 129 in mode 1, so
		 * nothing is uploaded and each call only sets the animation value.
		 */
		public void runSimulation()
		{
			record = new RankRecord(true);
			record.setAvg(70);
			record.setBest(50);
			for (int i = 0; i < 100; i++)
			{
				record.setMany(i + 1);
				onScoreUpdate(30 + i, 1);
			}
		}

		public ScoreBoardController fetchRemoteBest()
		{
			ScoreStoreProvider.StageInfo stage = ScoreStoreProvider.getStore(context).getCurrentStage();
			RankSync.get(context).loadRank(stage.getStage(), new RankSync.RankClient.LoadCallback() {
				@Override
				public void onLoaded(boolean successful, RankRecord record)
				{
					notifyListener(0, record);
				}
			});
			return this;
		}

		public ScoreBoardController self()
		{
			return this;
		}

		public void uploadRecord(RankRecord record)
		{
			if (record != null)
			{
				RankSync.get(context).createRank(record.getStage(), record.getMany(), record.getBest(), record.getAvg(), null);
			}
		}

		public void syncRecords()
		{
			ArrayList<RankRecord> records = ContentRouter.get(context).timeTable().findAll();

			for(int i = 0; i < records.size();i++)
			{
				Printer.print(records.get(i));
				RankSync.get(context).createRank(records.get(i).getStage(),records.get(i).getMany(),
						records.get(i).getBest(),records.get(i).getAvg(),null);
			}
		}

		public String getBestText()
		{
			if (record == null)
			{
				return BEST_PREFIX + "--";
			}
			else
			{
				// Values are in tenths: a best of 250 shows "25" with no decimal, while 85 shows
				// 8.5 to one decimal place.
				if (record.getBest() > 100)
					return BEST_PREFIX + (int) (record.getBest() / 10.0);
				else
					return BEST_PREFIX + NumberText.of(record.getBest() / 10.0).toFixed(1);
			}
		}

		public String formatTime(int time)
		{
			if (time == -1)
				return TIME_PREFIX + "0.0";
			else
				return TIME_PREFIX + NumberText.of(time / 10.0).toFixed(1);
		}

		public void onScoreUpdate(int value, int mode)
		{
			if (record == null)
			{
				AnimationManager.getAnimation(context).setValue(20).setFinished(true);
			}
			else
			{
				RankRecord newRecord = new RankRecord(true);
				newRecord.setStage(record.getStage());
				newRecord.setBest(record.getBest());
				// A value equal to best maps to 100 and one equal to the average maps to 50,
				// falling linearly to 0 at outTime, which lies as far above the average as best
				// lies below it. With average 70 and best 50, outTime is 90 and scalar is 2.5, so
				// a value of 60 gives (90 - 60) * 2.5 = 75.
				double scalar = 50.0 / (record.getAvg() - record.getBest());
				int outTime = (record.getAvg() + record.getAvg() - record.getBest());
				if (value < record.getBest())
				{
					AnimationManager.getAnimation(context).setValue(100);
					newRecord.setBest(value);
				}
				else if (value > outTime)
				{
					AnimationManager.getAnimation(context).setValue(20);
				}
				else
				{
					int percent = (int) ((outTime - value) * scalar);
					if (percent < 20)
						percent = 20;
					AnimationManager.getAnimation(context).setValue(percent);
				}

				if (mode == 0)
				{
					// Folds the value into the running average over getMany entries; average 70
					// over 4 entries plus a value of 80 gives (280 + 80) / 5 = 72.
					int c = (int) ((double) (record.getAvg() * record.getMany() + value) / (record.getMany() + 1));
					newRecord.setMany(record.getMany() + 1);
					newRecord.setAvg(c);
					uploadRecord(newRecord);
				}
			}
		}
	}
}
