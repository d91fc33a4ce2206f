package com.lib.with.util;

/** LogUtil under the name its callers use. */
public class Printer extends LogUtil {
	private Printer() { }

	public static void printRow(Object... parts) { print(parts); }
}
