package com.lib.fram.animator;

/** Animations' step under the name its callers use. */
public class MoveAnimator {
	private MoveAnimator() { }

	public static Animations.AnimItem create() { return new Animations.AnimItem(); }
}
