/*
 * Sets the app typeface on every view handed in; each call returns the registry itself so calls
 * chain, and the four extra method names all do exactly what register does.
 */
package com.comm.init;

import android.content.Context;
import android.graphics.Typeface;

import com.lib.with.vtil.ViewFinder;

/**
 * Gives registered views the app's shared look: their texts are set in the app typeface.
 */
public class ViewRegistry {
	/**
	 * The system's bold default face; no view gets any other face from here.
	 */
	private static final Typeface APP_FONT = Typeface.DEFAULT_BOLD;

	private ViewRegistry() { }

	/**
	 * The context is not kept, so each call yields a new registry holding no state.
	 */
	public static ViewRegistry get(Context context) {
		return new ViewRegistry();
	}
	public static ViewRegistry of(Context context) { return get(context); }

	public ViewRegistry register(ViewFinder.Holder... views) {
		for (ViewFinder.Holder view : views) view.setTypeface(APP_FONT);
		return this;
	}
	public ViewRegistry registerAll(ViewFinder.Holder... views) { return register(views); }
	public ViewRegistry add(ViewFinder.Holder... views) { return register(views); }
	public ViewRegistry with(ViewFinder.Holder... views) { return register(views); }
	public ViewRegistry apply(ViewFinder.Holder... views) { return register(views); }
}
