package com.lib.with.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Texts of the current time. */
public class DateUtil {
	private static final DateUtil INSTANCE = new DateUtil();

	private DateUtil() { }

	public static DateUtil getInstance() {
		return INSTANCE;
	}

	/** The current time down to milliseconds, as digits: yyyyMMddHHmmssSSS. */
	public String getTimestamp() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
	}
}
