package com.base.cont;

/** ColorKit under the name its callers use. */
public class ColorStore extends ColorKit {
	private ColorStore() { }
}
