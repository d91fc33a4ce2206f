package com.comm.fire;

import android.content.ContentValues;
import android.content.Context;

import com.lib.google.fire.FireStore;

/** Notices (questions and answers) on the remote store, one document per group and id. */
public class NoticeBoard {
	public static final String GROUP = "notice";
	private final Context context;

	private NoticeBoard(Context context) {
		this.context = context;
	}

	public static NoticeBoard from(Context context) {
		return new NoticeBoard(context);
	}

	/** Writes the notice; a notice already there under the same group and id is overwritten. */
	public void addNotice(int group, int id, String title, String body, String summary) {
		ContentValues notice = new ContentValues();
		notice.put("group", group);
		notice.put("id", id);
		notice.put("title", title);
		notice.put("body", body);
		notice.put("summary", summary);
		FireStore.of(context).insert(GROUP, group + "_" + id, notice, null);
	}
}
