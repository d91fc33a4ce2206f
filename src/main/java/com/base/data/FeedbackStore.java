package com.base.data;

import android.content.ContentValues;

/**
 * Opinions players send (com.comm.fire.OpinionStore writes them to the remote store). A record
 * reads the fields of one opinion document.
 */
public class FeedbackStore {
	private FeedbackStore() {
	}

	public static class FeedbackRecord {
		private final ContentValues values;

		public FeedbackRecord(ContentValues values) {
			this.values = values;
		}

		public String getKey() { return values.getAsString("key"); }
		public String getAuthor() { return values.getAsString("author"); }
		public String getText() { return values.getAsString("text"); }
		/** A review topic key; null or empty until the opinion is classified. */
		public String getCategory() { return values.getAsString("category"); }
		public String getSummary() { return values.getAsString("summary"); }
		public String getTime() { return values.getAsString("time"); }
	}
}
