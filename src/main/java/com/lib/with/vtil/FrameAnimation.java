package com.lib.with.vtil;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

/** Frame-by-frame pictures played once on a view. SpriteAnimator.Sprite is its other name. */
public class FrameAnimation {
	protected FrameAnimation() { }

	public static SpriteAnimator.Sprite create(Context context) {
		return new SpriteAnimator.Sprite(context);
	}

	public static class Builder {
		private final Context context;
		private int base;
		private int frameMillis;
		private int[] frames = {};

		Builder(Context context) {
			this.context = context;
		}
		/** The picture left showing at the end, and how long each frame shows. */
		public SpriteAnimator.Sprite setBase(int drawable, double seconds) {
			base = drawable;
			frameMillis = (int) (seconds * 1000);
			return (SpriteAnimator.Sprite) this;
		}
		public SpriteAnimator.Sprite setFrames(int... drawables) {
			frames = drawables;
			return (SpriteAnimator.Sprite) this;
		}
		/** Plays the frames, then the base, as the view's image (its background when it has none). */
		public void playOn(View view) {
			AnimationDrawable film = new AnimationDrawable();
			for (int frame : frames) film.addFrame(context.getDrawable(frame), frameMillis);
			film.addFrame(context.getDrawable(base), frameMillis);
			film.setOneShot(true);
			if (view instanceof ImageView) ((ImageView) view).setImageDrawable(film);
			else view.setBackground(film);
			film.start();
		}
	}
}
