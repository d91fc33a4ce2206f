/*
 * Gives the animation builder older method names, each passing straight to the builder's own
 * method.
 */
package com.lib.fram.anim;

import android.view.animation.Animation;

/** AnimBuilder under the name its callers use. */
public class ShowAnimation extends AnimBuilder {
	protected ShowAnimation() { }

	public static AnimSpec.Builder createSet() { return create(); }
	public AnimSpec.Builder setDelay(double seconds) { return delay(seconds); }
	/**
	 * Values are extra sizes, so setScale(0, 0.5) zooms from 1 to 1.5.
	 */
	public AnimSpec.Builder setScale(double from, double to) { return range(from, to); }
	public Animation buildSet() { return build(); }
}
