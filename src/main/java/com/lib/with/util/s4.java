package com.lib.with.util;

/** Delay under the short names its callers use. */
public class s4 {
	private s4() { }

	public static b_2 a(double seconds) { return new b_2(Delay.after(seconds)); }

	public static class b_2 {
		public interface a_2 extends Delay.Task.Action {
			void a();
			default void run() { a(); }
		}

		private final Delay delay;

		b_2(Delay delay) { this.delay = delay; }

		public Delay.Task c(a_2 callback) { return delay.then(callback); }
	}
}
