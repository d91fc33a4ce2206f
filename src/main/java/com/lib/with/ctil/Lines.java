/*
 * Wraps a list of texts read as lines: parse splits at newlines, text joins with them, and Builder
 * fills an empty list.
 */
package com.lib.with.ctil;

import java.util.ArrayList;
import java.util.Arrays;

/** Texts kept one per line. */
public class Lines {
	protected final ArrayList<String> lines;

	private Lines(ArrayList<String> lines) {
		this.lines = lines;
	}
	public static Lines of(ArrayList<String> lines) {
		return new Lines(lines);
	}
	public static Lines parse(String text) {
		// split drops trailing empty strings, so "a\nb\n" gives two lines and "" gives one empty
		// line.
		return new Lines(new ArrayList<>(Arrays.asList(text.split("\n"))));
	}
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Returns the held list itself, so changes to it show in later text() calls.
	 */
	public ArrayList<String> list() {
		return lines;
	}
	public String text() {
		return String.join("\n", lines);
	}

	public static class Builder extends Lines {
		private Builder() { super(new ArrayList<>()); }

		public Builder add(String line) {
			lines.add(line);
			return this;
		}
	}
}
