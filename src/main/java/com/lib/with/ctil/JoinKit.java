package com.lib.with.ctil;

/** Joiner under the names its callers use. */
public class JoinKit {

	private JoinKit() { }

	public static Joiner create() { return new Joiner(); }

	public static class Joiner extends com.lib.with.ctil.Joiner.Builder {
		public String build() { return join(); }
	}
}
