/*
 * URL-encodes a text as UTF-8.
 */
package com.lib.with.util;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** URL encoding of a text (UTF-8). */
public class TextCodec {
	private final String text;

	private TextCodec(String text) {
		this.text = text;
	}

	public static TextCodec of(String text) {
		return new TextCodec(text);
	}

	public String encode() {
		// Spaces become "+" and other unsafe characters become percent-encoded bytes, so "a b"
		// gives "a+b".
		return URLEncoder.encode(text, StandardCharsets.UTF_8);
	}
}
