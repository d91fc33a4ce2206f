package com.lib.with.ctil;

import java.util.ArrayList;
import java.util.HashSet;

/** Letter checks on one word. */
public class WordText {
	private final String word;

	private WordText(String word) {
		this.word = word;
	}
	public static WordText of(String word) {
		return new WordText(word);
	}

	public String letterAt(int index) { return Letters.of(word).at(index); }
	/** True when the two words share a letter. */
	public boolean overlaps(String other) {
		ArrayList<String> letters = Letters.of(word).toList();
		letters.retainAll(Letters.of(other).toList());
		return !letters.isEmpty();
	}
	/** A word that repeats a letter or holds anything but letters cannot take part. */
	public boolean isExcluded() {
		ArrayList<String> letters = Letters.of(word).toList();
		for (String letter : letters) {
			if (!Character.isLetter(letter.charAt(0))) return true;
		}
		return new HashSet<>(letters).size() < letters.size();
	}
}
