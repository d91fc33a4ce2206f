/*
 * Callers build joined text through create and the nested Builder.
 */
package com.lib.with.ctil;

/** Joins texts with commas. */
public class Joiner {

	protected Joiner() { }

	public static Builder create() {
		return new Builder();
	}

	public static class Builder {
		private final StringBuilder text = new StringBuilder();
		/**
		 * Keeps out a leading comma: add("").add("b") joins to ",b", and an unused builder joins
		 * to "".
		 */
		private boolean empty = true;

		public Builder add(String part) {
			if (!empty) text.append(',');
			text.append(part);
			empty = false;
			return this;
		}
		public String join() {
			return text.toString();
		}
	}
}
