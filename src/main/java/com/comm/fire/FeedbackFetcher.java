package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.base.cont.ContentRouter;
import com.base.data.FeedbackStore;
import com.lib.google.fire.FireStore;
import com.lib.with.util.TextUtil;

import java.util.HashMap;

/** Brings the players' opinions from the remote store into the local FeedbackStore. */
public class FeedbackFetcher {
	private final Context context;

	private FeedbackFetcher(Context context) {
		this.context = context;
	}

	public static FeedbackFetcher from(Context context) {
		return new FeedbackFetcher(context);
	}

	/** The copies arrive with the remote answer; a local category is kept when the copy has none. */
	public void fetch() {
		FireStore.of(context).queryAll(OpinionStore.GROUP, (ok, doc, list) -> {
			FeedbackStore local = ContentRouter.get(context).feedback();
			HashMap<String, String> kept = new HashMap<>();
			for (FeedbackStore.FeedbackRecord record : local.getRecords()) kept.put(record.getKey(), record.getCategory());
			for (ContentValues opinion : list) {
				if (!TextUtil.hasText(opinion.getAsString("category"))) opinion.put("category", kept.get(opinion.getAsString("key")));
				local.put(opinion);
			}
		});
	}
}
