package com.lib.with.ctil;

import java.util.ArrayList;

/** The letters of a text or of a list of words, one string each, in reading order. */
public class Letters {
	private final ArrayList<String> letters = new ArrayList<>();

	private Letters(ArrayList<String> words) {
		for (String word : words) {
			for (int i = 0; i < word.length(); i++) letters.add(String.valueOf(word.charAt(i)));
		}
	}
	public static Letters of(String text) {
		ArrayList<String> words = new ArrayList<>();
		words.add(text);
		return new Letters(words);
	}
	public static Letters of(ArrayList<String> words) {
		return new Letters(words);
	}

	public String at(int index) {
		return letters.get(index);
	}
	public ArrayList<String> letters() {
		return letters;
	}
	public ArrayList<String> toList() { return letters(); }
	/** True when the letters in their order hold the word as one run. */
	public boolean spells(String word) {
		return String.join("", letters).contains(word);
	}
}
