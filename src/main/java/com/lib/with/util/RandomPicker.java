package com.lib.with.util;

import java.util.ArrayList;
import java.util.Random;

/** Random numbers and picks. */
public class RandomPicker {
	private static final RandomPicker instance = new RandomPicker();
	private final Random random = new Random();

	protected RandomPicker() { }

	public static RandomPicker getInstance() {
		return instance;
	}

	public <T> T pick(ArrayList<T> items) {
		return items.get(random.nextInt(items.size()));
	}
	/** A whole number from low to high, both included. */
	public int between(int low, int high) {
		return low + random.nextInt(high - low + 1);
	}
	/** A whole number from 0 up to but not including bound. */
	public int below(int bound) {
		return random.nextInt(bound);
	}
	/** A number from low up to but not including high. */
	public double uniform(double low, double high) {
		return low + (high - low) * Math.random();
	}
}
