package com.lib.with.util;

/** The time stamps a remote document gets when it is made and when it is changed. */
public class StampProvider {
	private static final StampProvider INSTANCE = new StampProvider();

	private StampProvider() { }

	public static StampProvider getInstance() {
		return INSTANCE;
	}

	/** Now, as a time text ("2024-05-01 13:05:09"). */
	public String getUpdateStamp() {
		return DateInfo.now().getTimeText();
	}
	public String getCreateStamp() { return getUpdateStamp(); }
}
