package com.comm.anim;

import com.lib.fram.animator.Animations;

import java.util.ArrayList;

/** Animations' step list player under the short names its callers use. */
public class k_2 {
	private k_2() { }

	public static b_2 a() { return new b_2(); }

	public static class b_2 {
		public interface b_3 { void a(int result); }

		private b_3 listener;

		public b_2 b(b_3 listener) { this.listener = listener; return this; }
		/** Plays the steps one after another; the listener hears 1 when the last has ended. */
		public void c(ArrayList<? extends Animations.AnimItem> steps) { Animations.play(steps, () -> listener.a(1)); }
	}
}
