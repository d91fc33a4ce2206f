package com.lib.with.util;

import java.util.HashMap;

/** Named records kept for the running app: a value under a name and a key. */
public class RecordHelper {
	private static final HashMap<String, String> records = new HashMap<>();

	private RecordHelper() { }

	public static void save(String name, String key, String value) {
		records.put(name + "/" + key, value);
	}
}
