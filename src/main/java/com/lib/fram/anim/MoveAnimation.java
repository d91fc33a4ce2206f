package com.lib.fram.anim;

/** AnimBuilder under the name its callers use. */
public class MoveAnimation extends ShowAnimation {
	protected MoveAnimation() { }
}
