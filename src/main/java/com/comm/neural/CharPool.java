package com.comm.neural;

import android.content.Context;

/** The characters that generated ids are drawn from: lower-case letters and digits. */
public class CharPool {
	private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

	private CharPool() { }

	public static CharPool from(Context context) {
		return new CharPool();
	}

	public String getChars() {
		return CHARS;
	}
}
