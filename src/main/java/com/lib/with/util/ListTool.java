package com.lib.with.util;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/** Works on a list. */
public class ListTool<T> {
	private final ArrayList<T> items;

	private ListTool(ArrayList<T> items) {
		this.items = items;
	}

	public static <T> ListTool<T> of(ArrayList<T> items) {
		return new ListTool<>(items);
	}

	/** The items, each once, in their first order. */
	public ArrayList<T> get() {
		return new ArrayList<>(new LinkedHashSet<>(items));
	}
}
