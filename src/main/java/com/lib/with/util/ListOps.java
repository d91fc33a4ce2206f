package com.lib.with.util;

import java.util.ArrayList;
import java.util.Collections;

/** Operations that give a new list. */
public class ListOps<T> {
	private final ArrayList<T> items;

	private ListOps(ArrayList<T> items) {
		this.items = items;
	}
	public static <T> ListOps<T> of(ArrayList<T> items) {
		return new ListOps<>(items);
	}

	/** A copy in random order; the list itself stays as it is. */
	public ArrayList<T> shuffled() {
		ArrayList<T> copy = new ArrayList<>(items);
		Collections.shuffle(copy);
		return copy;
	}
}
