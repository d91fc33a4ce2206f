package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.ContentRouter;
import com.lib.google.fire.FireStore;

/** Brings the players' opinions from the remote store into the local FeedbackStore. */
public class FeedbackFetcher {
	private final Context context;

	private FeedbackFetcher(Context context) {
		this.context = context;
	}

	public static FeedbackFetcher from(Context context) {
		return new FeedbackFetcher(context);
	}

	/** The copies arrive with the remote answer; a local category is kept. */
	public void fetch() {
		FireStore.of(context).queryAll(OpinionStore.GROUP, (ok, doc, list) -> {
			for (ContentValues opinion : list) ContentRouter.get(context).feedback().put(opinion);
		});
	}
}
