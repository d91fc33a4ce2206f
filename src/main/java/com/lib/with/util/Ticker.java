package com.lib.with.util;

import android.os.Handler;
import android.os.Looper;

/** Calls a listener every interval on the main thread, a given number of times. */
public class Ticker {
	private final long intervalMs;
	private final int count;

	private Ticker(double seconds, int count) {
		this.intervalMs = Math.round(seconds * 1000);
		this.count = count;
	}

	/** A tick every given seconds, count ticks in all. */
	public static Ticker create(double seconds, int count) {
		return new Ticker(seconds, count);
	}

	public Task start(Task.Listener listener) {
		Task task = new Task(listener);
		task.handler.postDelayed(task, intervalMs);
		return task;
	}

	/** A running ticker: ticks 1..count, then onFinish. */
	public class Task implements Runnable {
		public interface Listener {
			void onTick(int tick);
			void onFinish();
		}

		private final Handler handler = new Handler(Looper.getMainLooper());
		private final Listener listener;
		private int tick;

		private Task(Listener listener) {
			this.listener = listener;
		}

		@Override
		public void run() {
			listener.onTick(++tick);
			if (tick < count) handler.postDelayed(this, intervalMs);
			else listener.onFinish();
		}

		public void cancel() {
			handler.removeCallbacks(this);
		}
	}
}
