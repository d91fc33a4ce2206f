package com.lib.with.ctil;

import java.util.ArrayList;

/** A comma list of whole numbers. */
public class SplitKit {
	protected final String text;

	protected SplitKit(String text) {
		this.text = text;
	}

	public static SplitKit split(String text) {
		return new SplitKit(text);
	}

	/** The parts read as whole numbers; an empty text has none. */
	public ArrayList<Integer> toIntegers() {
		ArrayList<Integer> numbers = new ArrayList<>();
		for (String part : TextSplitter.of(text).toList()) numbers.add(Integer.parseInt(part));
		return numbers;
	}
}
