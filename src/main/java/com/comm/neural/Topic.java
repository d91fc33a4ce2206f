package com.comm.neural;

import com.base.data.KeywordTable;

/** A review topic: its key (written as a feedback's category), kind, title and keywords. */
public class Topic extends KeywordTable.Entry {
	private final String key;
	private final String kind;
	private final String title;

	public Topic(String key, String kind, String title, String keywords) {
		super(keywords);
		this.key = key;
		this.kind = kind;
		this.title = title;
	}

	public String getKey() {
		return key;
	}

	@Override public String toString() {
		return kind + " " + title;
	}
}
