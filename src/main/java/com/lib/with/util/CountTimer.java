/*
 * Counts down on the main thread: setListener starts the timer, each step posts the next one, and
 * pause and resume remove and repost the pending step. With interval 0.5 and steps 3, the listener
 * hears onTick(2) and onTick(1) half a second apart, then onFinish.
 */
package com.lib.with.util;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

/** A countdown of whole steps, one step every interval seconds, running once it has a listener. */
public class CountTimer {
	private CountTimer() { }

	public static Timer create(double interval, int steps) {
		return new Timer(interval, steps);
	}

	public static class Timer {
		public interface Listener {
			void onFinish();
			void onTick(int left);
		}

		/**
		 * Shared by all timers and bound to the main looper, so every listener call runs on the
		 * main thread.
		 */
		private static final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable step = this::step;
		private final long millis;
		private int left;
		private boolean running;
		private boolean vibrating;
		private Listener listener;

		Timer(double interval, int steps) {
			millis = (long) (interval * 1000);
			left = steps;
		}
		public Timer setListener(Listener listener) {
			this.listener = listener;
			resume();
			return this;
		}
		public void pause() {
			running = false;
			handler.removeCallbacks(step);
		}
		public void resume() {
			// Guards against posting a second step while one is pending, and a finished timer does
			// not start again.
			if (running || left <= 0) return;
			running = true;
			handler.postDelayed(step, millis);
		}
		/** From now on every step also buzzes the device briefly. */
		public void vibrate() {
			vibrating = true;
		}
		private void step() {
			left--;
			if (vibrating) {
				Vibrator vibrator = (Vibrator) ActivityThread.currentApplication().getSystemService(Context.VIBRATOR_SERVICE);
				vibrator.vibrate(VibrationEffect.createOneShot(40, VibrationEffect.DEFAULT_AMPLITUDE));
			}
			if (left > 0) {
				// Posted before onTick so that a pause called from onTick removes it.
				handler.postDelayed(step, millis);
				listener.onTick(left);
			} else {
				running = false;
				listener.onFinish();
			}
		}
	}
}
