/*
 * Wraps the WebView found by id so settings and loading can be chained; setJavaScript and load
 * each return the same finder.
 */
package com.lib.with.vtil;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/** A chainable handle on a WebView. */
public class WebFinder {
	private final WebView web;

	private WebFinder(WebView web) {
		this.web = web;
	}

	public static WebFinder find(Context context, View parent, int id) {
		// The view with this id must be a WebView.
		return new WebFinder(parent.findViewById(id));
	}

	public WebFinder setJavaScript(boolean enabled) {
		web.getSettings().setJavaScriptEnabled(enabled);
		return this;
	}
	public WebFinder load(String url) {
		web.loadUrl(url);
		return this;
	}
}
