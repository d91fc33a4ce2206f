package com.lib.with.ctil;

import java.util.ArrayList;

/** Splits a comma-separated text into its parts. */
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
		if (text == null || text.trim().isEmpty()) return numbers;
		for (String part : text.split(",")) numbers.add(Integer.parseInt(part.trim()));
		return numbers;
	}
}
