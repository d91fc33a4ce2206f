package com.lib.fram.anim;

/** AnimBuilder under the name its callers use. */
public class FadeAnimation {
	private FadeAnimation() { }

	public static AnimSpec.Builder create() { return AnimBuilder.create(); }
}
