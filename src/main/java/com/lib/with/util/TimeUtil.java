package com.lib.with.util;

/** DateInfo.parse(text).getTimeText() under the name its callers use. */
public class TimeUtil extends DateInfo {
	private TimeUtil(String text) { super(text); }

	public static TimeUtil of(String text) { return new TimeUtil(text); }

	public String format() { return getTimeText(); }
}
