/*
 * Schedules work on the main thread: then wraps the callback in a Runnable and Task posts it as
 * soon as it is built, so cancel only has to remove it.
 */
package com.lib.with.util;

import android.os.Handler;
import android.os.Looper;

/** Runs a callback on the main thread after a number of seconds. */
public class Delay {
	private final long millis;

	private Delay(double seconds) {
		// 1.5 seconds gives 1500 ms; any part below a millisecond is cut off.
		millis = (long) (seconds * 1000);
	}
	public static Delay after(double seconds) {
		return new Delay(seconds);
	}

	public Task then(Task.Action action) {
		return new Task(millis, action::run);
	}
	public Task then(Timer.Callback callback) {
		return new Task(millis, callback::onTime);
	}
	public Task then(Task.Callback callback) {
		return new Task(millis, callback::onDone);
	}

	public static class Task {
		public interface Action { void run(); }
		public interface Callback { void onDone(); }

		private static final Handler handler = new Handler(Looper.getMainLooper());
		private final Runnable runnable;

		Task(long millis, Runnable runnable) {
			this.runnable = runnable;
			handler.postDelayed(runnable, millis);
		}
		/**
		 * Removes only this task's runnable; once it has run, this has no effect.
		 */
		public void cancel() {
			handler.removeCallbacks(runnable);
		}
	}

	public static class Timer {
		public interface Callback { void onTime(); }
	}
}
