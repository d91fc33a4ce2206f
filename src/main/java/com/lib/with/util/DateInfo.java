package com.lib.with.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** A moment as the date and time texts stored in rows ("2024-05-01", "2024-05-01 13:05:09"). */
public class DateInfo {
	private static final String TIME = "yyyy-MM-dd HH:mm:ss";
	private final Date date;
	private final String text;

	/** Reads text in the time form; text that is not a time keeps its own wording. */
	protected DateInfo(String text) {
		this.text = text;
		this.date = text == null ? null : new SimpleDateFormat(TIME, Locale.US).parse(text, new ParsePosition(0));
	}

	private DateInfo(Date date) {
		this.date = date;
		this.text = null;
	}

	public static DateInfo now() { return new DateInfo(new Date()); }

	public static DateInfo parse(String text) { return new DateInfo(text); }

	public String getTimeText() { return date == null ? text : new SimpleDateFormat(TIME, Locale.US).format(date); }

	public String getDateText() { return date == null ? text : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date); }
}
