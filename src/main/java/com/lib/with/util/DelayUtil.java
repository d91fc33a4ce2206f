package com.lib.with.util;

/** Waits on the calling thread. */
public class DelayUtil {
	private static final DelayUtil INSTANCE = new DelayUtil();

	private DelayUtil() { }

	public static DelayUtil getInstance() {
		return INSTANCE;
	}

	/** Blocks for the given seconds. */
	public void apply(double seconds) {
		try {
			Thread.sleep(Math.round(seconds * 1000));
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
