package com.comm.anim;

import com.lib.fram.animator.Animations;

import java.util.ArrayList;

/** Plays Animations' steps one after another and tells a listener when they have ended. */
public class StepPlayer {
	private StepPlayer() { }

	public static Player create() { return new Player(); }

	public static class Player {
		public interface Listener { void onEnd(int result); }

		private Listener listener;

		public Player setListener(Listener listener) { this.listener = listener; return this; }
		/** Plays the steps one after another; the listener hears 1 when the last has ended. */
		public void play(ArrayList<? extends Animations.AnimItem> steps) { Animations.play(steps, () -> listener.onEnd(1)); }
	}
}
