package com.lib.with.util;

import java.util.ArrayList;

/** Values taken in turn, starting again after the last. */
public class CyclePicker {
	private CyclePicker() { }

	public static Cycle create() {
		return new Cycle();
	}

	public static class Cycle {
		private final ArrayList<Integer> values = new ArrayList<>();
		private int index;

		private Cycle() { }

		public Cycle add(int value) {
			values.add(value);
			return this;
		}
		/** Stands on the value, when it is one of the cycle's. */
		public void select(int value) {
			if (values.contains(value)) index = values.indexOf(value);
		}
		/** The value after the current one, which becomes current. */
		public int next() {
			index = (index + 1) % values.size();
			return values.get(index);
		}
	}
}
