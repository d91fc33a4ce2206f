package com.lib.with.ctil;

import java.util.ArrayList;

/** SplitKit under the names its callers use. */
public class IntParser extends SplitKit {
	private IntParser(String text) { super(text); }

	public static IntParser of(String text) { return new IntParser(text); }

	public ArrayList<Integer> toList() { return toIntegers(); }
}
