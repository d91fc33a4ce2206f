package com.lib.with.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Intents that leave the app: store pages, a share sheet and web links. */
public class ExternalIntents {
	private final Context context;
	private Intent intent;

	private ExternalIntents(Context context) {
		this.context = context;
	}
	public static ExternalIntents with(Context context) {
		return new ExternalIntents(context);
	}

	private ExternalIntents view(String uri) {
		intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		return this;
	}
	/** This app's store page. */
	public ExternalIntents rate() {
		return view("market://details?id=" + context.getPackageName());
	}
	/** The store's list of the maker's apps. */
	public ExternalIntents moreApps() {
		String maker = context.getPackageName().substring(0, context.getPackageName().indexOf('.', 4));
		return view("market://search?q=pub:" + maker);
	}
	/** A share sheet with the text, or with this app's store link when there is none. */
	public ExternalIntents share(String text) {
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("text/plain");
		send.putExtra(Intent.EXTRA_TEXT, text != null ? text
				: "https://play.google.com/store/apps/details?id=" + context.getPackageName());
		intent = Intent.createChooser(send, null);
		return this;
	}
	public ExternalIntents openWebLink(String url) { return view(url); }
	public ExternalIntents openAppLink(String url) { return view(url); }

	public void start() {
		if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
