/*
 * Wraps an Intent in a Launcher that callers chain extras and flags onto before run sends it, and
 * wraps the current Activity in Current; putString and getStringExtra share the EXTRA_TEXT key, so
 * a started screen reads back the text its caller put.
 */
package com.lib.with.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts activities (open/intent/to, then start or run) and acts on the current one (of, then
 * finish, finishAll().exit() or getStringExtra()). A started activity gets its mode and an
 * optional text extra.
 */
public class ActivityHelper {
	public static final String EXTRA_MODE = "mode";
	public static final String EXTRA_TEXT = "text";

	protected ActivityHelper() { }

	public static Launcher open(Context context, Class<?> target) {
		return new Launcher(context, target);
	}
	public static Launcher intent(Context context, Class<?> target) { return open(context, target); }
	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	public static Current of(Context context) {
		return new Current((Activity) context);
	}

	public static class Launcher {
		private final Context context;
		/**
		 * One intent per Launcher: flags and extras pile up across chained calls, and calling run
		 * twice starts it twice.
		 */
		private final Intent intent;

		Launcher(Context context, Class<?> target) {
			this.context = context;
			intent = new Intent(context, target);
		}
		public Launcher putString(String text) {
			intent.putExtra(EXTRA_TEXT, text);
			return this;
		}
		public Launcher setMode(int mode) {
			intent.putExtra(EXTRA_MODE, mode);
			return this;
		}
		public Launcher clearTop() {
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			return this;
		}
		public Launcher singleTop() {
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			return this;
		}
		public void run() {
			// Starting an activity from a context that is not an Activity needs
			// FLAG_ACTIVITY_NEW_TASK.
			if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
		public void start() { run(); }
		public void start(int mode) { setMode(mode).run(); }
		public void startWith(int mode) { start(mode); }
		/**
		 * Needs an Activity context; the result comes back to that Activity's onActivityResult
		 * with requestCode.
		 */
		public void startForResult(int requestCode) {
			((Activity) context).startActivityForResult(intent, requestCode);
		}
	}

	public static class Current {
		private final Activity activity;

		Current(Activity activity) {
			this.activity = activity;
		}
		public void finish() {
			activity.finish();
		}
		public void run() { finish(); }
		public Current finishAll() {
			activity.finishAffinity();
			return this;
		}
		/** Ends the app: every activity of its task is finished. */
		public void exit() {
			activity.finishAndRemoveTask();
		}
		public String getStringExtra() {
			// Null when the starting intent carried no text extra.
			return activity.getIntent().getStringExtra(EXTRA_TEXT);
		}
	}
}
