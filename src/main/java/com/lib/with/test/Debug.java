package com.lib.with.test;

/** LogUtil under the name its callers use. */
public class Debug extends com.lib.with.util.LogUtil {
	private Debug() { }
}
