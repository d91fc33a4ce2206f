package com.lib.with.ctil;

import java.util.Random;

/** Random texts drawn from a set of characters. */
public class RandomText {
	private static final RandomText INSTANCE = new RandomText();
	private final Random random = new Random();

	private RandomText() { }

	public static RandomText getInstance() {
		return INSTANCE;
	}

	/** length characters, each picked at random from chars. */
	public String generate(int length, String chars) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++) text.append(chars.charAt(random.nextInt(chars.length())));
		return text.toString();
	}
}
