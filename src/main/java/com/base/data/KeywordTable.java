package com.base.data;

import android.content.Context;

import com.comm.neural.ReviewRegistry;

import java.util.ArrayList;

/** The keyword groups texts are ranked against: the review topics, each with a score. */
public class KeywordTable {
	private final Context context;

	public KeywordTable(Context context) {
		this.context = context;
	}

	/** New entries on every call, each scored 0. */
	public ArrayList<Entry> getEntries() {
		return new ArrayList<>(ReviewRegistry.getRegistry(context).createReviewItems());
	}

	/** A comma list of keywords and the score a text has earned against them. */
	public static class Entry {
		private final String keywords;
		private double score;

		public Entry(String keywords) {
			this.keywords = keywords;
		}

		public String getKeywords() {
			return keywords;
		}

		public double getScore() {
			return score;
		}

		public void setScore(double score) {
			this.score = score;
		}
	}
}
