/*
 * Holds a text and, on each toList call, hands it to util's TextSplitter to split at commas.
 */
package com.lib.with.ctil;

import com.lib.with.util.TextSplitter;

import java.util.ArrayList;

/** The items of a comma list. */
public class CommaList {
	private final String text;

	private CommaList(String text) {
		this.text = text;
	}

	public static CommaList of(String text) {
		return new CommaList(text);
	}

	public ArrayList<String> toList() {
		return TextSplitter.of(text).split(",");
	}
}
