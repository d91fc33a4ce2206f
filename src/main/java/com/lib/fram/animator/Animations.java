package com.lib.fram.animator;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

/** Animation steps that a body plays one after another. */
public class Animations {
	private Animations() { }

	/** Plays the steps one after another, each on its own view, then runs done. */
	public static void play(ArrayList<? extends AnimItem> steps, Runnable done) {
		if (steps.isEmpty()) {
			done.run();
			return;
		}
		ArrayList<AnimItem> rest = new ArrayList<>(steps.subList(1, steps.size()));
		steps.get(0).play(null, () -> play(rest, done));
	}

	/**
	 * One step: after a delay in seconds, a view goes to a place in its parent or by an offset,
	 * and to a scale, over a duration (none: at once).
	 */
	public static class AnimItem {
		private View target;
		private double delay;
		private long duration;
		private float x = Float.NaN, y, dx, dy, scaleX = Float.NaN, scaleY;

		public AnimItem moveTo(double delay, int x, int y) {
			this.delay = delay;
			this.x = x;
			this.y = y;
			return this;
		}
		public AnimItem moveBy(double delay, int dx, int dy) {
			this.delay = delay;
			this.dx = dx;
			this.dy = dy;
			return this;
		}
		/** Goes to the place over 0.3 seconds unless a duration is set. */
		public AnimItem slideTo(double delay, int x, int y) {
			if (duration == 0) duration = 300;
			return moveTo(delay, x, y);
		}
		public AnimItem scaleTo(double delay, float scaleX, float scaleY) {
			this.delay = delay;
			this.scaleX = scaleX;
			this.scaleY = scaleY;
			return this;
		}
		public AnimItem setTarget(View view) {
			target = view;
			return this;
		}
		public AnimItem setDuration(int millis) {
			duration = millis;
			return this;
		}
		/** Plays the step on its own view, or on the given one when it has none; end may be null. */
		public void play(View view, Runnable end) {
			ViewPropertyAnimator animator = (target != null ? target : view).animate()
					.setStartDelay((long) (delay * 1000)).setDuration(duration)
					.translationXBy(dx).translationYBy(dy);
			if (!Float.isNaN(x)) animator.x(x).y(y);
			if (!Float.isNaN(scaleX)) animator.scaleX(scaleX).scaleY(scaleY);
			if (end != null) animator.withEndAction(end);
			animator.start();
		}
	}
}
