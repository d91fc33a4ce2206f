package com.lib.with.ctil;

import java.util.ArrayList;

/** The letters (code points) of a text. */
public class Letters {
	private final String text;

	private Letters(String text) {
		this.text = text;
	}

	public static Letters of(String text) {
		return new Letters(text);
	}
	/** The letters of the words one after another. */
	public static Letters of(ArrayList<String> words) {
		return new Letters(String.join("", words));
	}

	public ArrayList<String> toList() {
		ArrayList<String> letters = new ArrayList<>();
		text.codePoints().forEach(c -> letters.add(new String(Character.toChars(c))));
		return letters;
	}
	/** The letter at index. */
	public String at(int index) {
		return toList().get(index);
	}
	public ArrayList<String> letters() { return toList(); }
	/** True when the letters in their order hold the word as one run. */
	public boolean spells(String word) {
		return text.contains(word);
	}
}
