package com.lib.with.ctil;

import java.util.ArrayList;

/** A list of numbers as text. */
public class Numbers {
	private final ArrayList<Integer> numbers;

	private Numbers(ArrayList<Integer> numbers) {
		this.numbers = numbers;
	}
	public static Numbers of(ArrayList<Integer> numbers) {
		return new Numbers(numbers);
	}

	/** The numbers separated by commas: 0,1,2. */
	public String join() {
		Joiner.Builder text = Joiner.create();
		for (Integer number : numbers) text.add(String.valueOf(number));
		return text.join();
	}
}
