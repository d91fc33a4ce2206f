package com.lib.with.util;

/** Reports an opinion that needs a person's reading to the log, one line each. */
public class FeedbackReporter {
	private FeedbackReporter() { }

	public static void report(String author, String text, String category, String summary, String title, String time) {
		LogUtil.print("Feedback", time, author, "[" + category + "]", title, "/", summary, ":", text);
	}
}
