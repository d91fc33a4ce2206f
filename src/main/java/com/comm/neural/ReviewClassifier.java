package com.comm.neural;

import android.content.Context;

import java.util.ArrayList;

/** Sorts review texts into the topics a subclass lists, by their keywords. */
public abstract class ReviewClassifier {
	protected Context context;
	protected ArrayList<Topic> topics = new ArrayList<>();

	public ReviewClassifier(Context context) {
		this.context = context;
	}

	/** Adds the topics to the topics list and returns it. */
	public abstract ArrayList<Topic> createReviewItems();

	/** The topic the text's words match best (the keyword table ranks them); null for none. */
	public Topic findTopic(String text) {
		return (Topic) CandidateFinder.getRanker(context, text).getTopItem();
	}
}
