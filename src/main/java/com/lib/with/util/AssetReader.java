package com.lib.with.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads text files shipped in the app's assets. */
public class AssetReader {
	private final Context context;

	private AssetReader(Context context) {
		this.context = context;
	}

	public static AssetReader of(Context context) {
		return new AssetReader(context);
	}

	/** The whole file as UTF-8 text. */
	public String read(String name) {
		try (InputStream in = context.getAssets().open(name)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read asset " + name, e);
		}
	}
}
