package com.lib.frag.parent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity that hosts fragments through its helper. Once its views exist it runs the start hooks,
 * then the ready hooks, then onRefresh; an activity result goes to the result hooks with its
 * request code, and onStop to the stop hook. The hooks come in the vocabularies its subclasses use.
 */
public class BaseActivity extends Activity {
	protected Context context;
	protected Activity activity;
	protected Context actContext;
	protected FragmentHost.Controller controller;
	protected FragmentHost.Controller fragmentHelper;
	protected FragmentHost.Controller fragHolder;

	private boolean started;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		activity = this;
		actContext = this;
		controller = new FragmentHost.Controller(this);
		fragmentHelper = controller;
		fragHolder = controller;
	}

	@Override protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		if (started) return;
		started = true;
		onStartup();
		onLoadData();
		onActReady();
		onRefresh();
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		onChildResult(requestCode);
		onResultCode(requestCode);
		onActValue(requestCode);
	}

	@Override protected void onStop() {
		super.onStop();
		onActStop();
	}

	public Context provideContext() { return this; }
	public Context getActivityContext() { return this; }
	public Context getActContext() { return this; }

	public void onStartup() { }
	public void onLoadData() { }
	public void onActReady() { }
	public void onRefresh() { }
	public void onChildResult(int requestCode) { }
	public void onResultCode(int requestCode) { }
	public void onActValue(int requestCode) { }
	public void onActStop() { }
}
