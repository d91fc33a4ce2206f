package com.lib.fram.anim;

/** AnimBuilder under the name its callers use. */
public class AnimSpec {
	private AnimSpec() { }

	public static Builder create() {
		return AnimBuilder.create();
	}

	public static class Builder extends MoveAnimation {
		Builder() { }
	}
}
