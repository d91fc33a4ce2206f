package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.data.RankDbFactory.RankRecord;
import com.lib.google.fire.FireStore;

/**
 * Per-stage records on the remote store (play count, best and average), one document per stage
 * key in the "rank" group.
 */
public class RankSync {
	private static final String GROUP = "rank";

	private RankSync() {
	}

	public static RankClient get(Context context) {
		return new RankClient(context);
	}

	public static class RankClient {
		private final Context context;

		private RankClient(Context context) {
			this.context = context;
		}

		public String toStageKey(int stage) {
			return "stage" + stage;
		}

		/** The callback gets the stage's record, or null when the stage has none yet. */
		public void loadRank(int stage, LoadCallback callback) {
			FireStore.of(context).query(GROUP, toStageKey(stage), answer(callback));
		}

		/** Writes the stage's record, creating it when absent; callback (may be null) gets it. */
		public void createRank(String stage, int many, int best, int avg, LoadCallback callback) {
			FireStore.of(context).insert(GROUP, stage, values(stage, many, best, avg), answer(callback));
		}

		/** Rewrites an existing record; fails when the stage has none. */
		public void updateRank(String stage, int many, int best, int avg, LoadCallback callback) {
			FireStore.of(context).update(GROUP, stage, values(stage, many, best, avg), answer(callback));
		}

		private ContentValues values(String stage, int many, int best, int avg) {
			ContentValues values = new ContentValues();
			values.put("stage", stage);
			values.put("many", many);
			values.put("best", best);
			values.put("avg", avg);
			return values;
		}

		private FireStore.Answer answer(LoadCallback callback) {
			if (callback == null) return null;
			return (ok, doc, list) -> callback.onLoaded(ok, doc == null ? null : toRecord(doc));
		}

		private RankRecord toRecord(ContentValues doc) {
			RankRecord record = new RankRecord(true);
			record.setStage(doc.getAsString("stage"));
			record.setMany(doc.getAsInteger("many"));
			record.setBest(doc.getAsInteger("best"));
			record.setAvg(doc.getAsInteger("avg"));
			return record;
		}

		public interface LoadCallback {
			void onLoaded(boolean success, RankRecord record);
		}
	}
}
