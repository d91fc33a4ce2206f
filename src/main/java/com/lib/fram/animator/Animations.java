package com.lib.fram.animator;

/** Animation steps that a body plays one after another. */
public class Animations {
	private Animations() { }

	/** One step of such a list; the game flow hands out lists of them. */
	public static class AnimItem {
	}
}
