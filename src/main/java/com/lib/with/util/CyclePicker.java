package com.lib.with.util;

import java.util.ArrayList;

/** Values taken in turn, starting over after the last. */
public class CyclePicker {
	private CyclePicker() { }

	public static Cycle create() {
		return new Cycle();
	}

	public static class Cycle {
		private final ArrayList<Integer> values = new ArrayList<>();
		private int position = -1;

		public Cycle add(int value) {
			values.add(value);
			return this;
		}
		/** Goes to the given value, so next() gives the one after it; an unknown value restarts the cycle. */
		public Cycle select(int value) {
			position = values.indexOf(value);
			return this;
		}
		public int next() {
			position = (position + 1) % values.size();
			return values.get(position);
		}
	}
}
