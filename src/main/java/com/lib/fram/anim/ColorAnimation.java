package com.lib.fram.anim;

/** AnimBuilder under the name its callers use. */
public class ColorAnimation {
	private ColorAnimation() { }

	public static AnimSpec.Builder create() { return AnimBuilder.create(); }
}
