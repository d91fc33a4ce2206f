package com.comm.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lib.with.vtil.ViewFinder;

/**
 * Watches touches on a view for one turn at a time. Events: 0 a tap, 1 the turn's pulse has ended,
 * 2 to 5 a swipe left, right, up or down (ViewGesture's directions plus 2).
 */
public class GestureHandler {
	private GestureHandler() { }

	public static Gesture create(Context context, ViewFinder.Holder view) {
		return new Gesture(view.getView());
	}

	public static class Gesture {
		public interface Listener {
			void onEvent(int event);
		}

		private final View view;
		private Listener listener;
		private int threshold = 30;
		private int duration;
		private boolean tracking;
		private float downX, downY;

		Gesture(View view) {
			this.view = view;
			view.setOnTouchListener(this::onTouch);
		}

		public Gesture setListener(Listener listener) {
			this.listener = listener;
			return this;
		}
		/** Shortest move, in pixels, that counts as a swipe. */
		public Gesture setThreshold(int pixels) {
			threshold = pixels;
			return this;
		}
		/** Length of the pulse that begin() plays, in milliseconds; 0 plays none. */
		public Gesture setDuration(int millis) {
			duration = millis;
			return this;
		}
		/** The view takes touches and the current turn is open. */
		public Gesture enable() {
			view.setClickable(true);
			tracking = true;
			return this;
		}
		/** Opens a turn: the next touch is reported, and the view pulses when a duration is set. */
		public Gesture begin() {
			tracking = true;
			if (duration > 0) {
				view.animate().scaleX(1.3f).scaleY(1.3f).setDuration(duration / 2).withEndAction(() ->
						view.animate().scaleX(1f).scaleY(1f).setDuration(duration / 2).withEndAction(() -> report(1)));
			}
			return this;
		}

		private boolean onTouch(View v, MotionEvent event) {
			if (!tracking) return false;
			if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
				downX = event.getRawX();
				downY = event.getRawY();
			} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				tracking = false;
				int gesture = ViewGesture.direction(event.getRawX() - downX, event.getRawY() - downY, threshold);
				report(gesture < 0 ? 0 : gesture + 2);
			}
			return true;
		}
		private void report(int event) {
			if (listener != null) listener.onEvent(event);
		}
	}
}
