package com.lib.fram.anim;

/** AnimBuilder under the name its callers use. */
public class ShowAnimation extends AnimBuilder {
	protected ShowAnimation() { }
}
