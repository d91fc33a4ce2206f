package com.lib.fram.anim;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/**
 * Builds a view animation, times in seconds: a delay, then three phases (in, hold, out) of one
 * effect: a fade in and out (the default), a scale, a shake, a bounce, a hover, a move by an
 * offset, a zoom range, a fade to a level or a colour tint. ShowAnimation, MoveAnimation and
 * AnimSpec.Builder are its other names; every setter returns the last of them, so a chain keeps
 * whichever name its caller uses.
 */
public class AnimBuilder {
	private static final int FADE = 0, SCALE = 1, SHAKE = 2, BOUNCE = 3, HOVER = 4, MOVE = 5, RANGE = 6, ALPHA = 7, TINT = 8;

	private double delay, in = 0.3, hold, out;
	private int effect = FADE;
	private float amount, fromX, fromY, toX, toY;
	private int color;

	protected AnimBuilder() { }

	public static AnimSpec.Builder create() {
		return new AnimSpec.Builder();
	}
	private AnimSpec.Builder set(int effect, float amount) {
		this.effect = effect;
		this.amount = amount;
		return (AnimSpec.Builder) this;
	}

	public AnimSpec.Builder delay(double seconds) {
		delay = seconds;
		return (AnimSpec.Builder) this;
	}
	/** Seconds to come in, to hold and to go back. */
	public AnimSpec.Builder timing(double in, double hold, double out) {
		this.in = in;
		this.hold = hold;
		this.out = out;
		return (AnimSpec.Builder) this;
	}
	/** Seconds to come in and to hold, with no going back. */
	public AnimSpec.Builder timing(double in, double hold) { return timing(in, hold, 0); }
	/** Grows by the percentage and shrinks back. */
	public AnimSpec.Builder scale(int percent) { return set(SCALE, percent / 100f); }
	/** Shakes sideways by the pixels. */
	public AnimSpec.Builder shake(int pixels) { return set(SHAKE, pixels); }
	/** Drops from the pixels above and bounces into place. */
	public AnimSpec.Builder bounce(int pixels) { return set(BOUNCE, pixels); }
	/** Rises by the pixels and settles back. */
	public AnimSpec.Builder hover(int pixels) { return set(HOVER, pixels); }
	/** Moves by the offset from the view's place and stays there. */
	public AnimSpec.Builder moveTo(int x, int y) { return setPath(0, 0, x, y); }
	public AnimSpec.Builder setPath(int fromX, int fromY, int toX, int toY) {
		this.fromX = fromX;
		this.fromY = fromY;
		this.toX = toX;
		this.toY = toY;
		return set(MOVE, 0);
	}
	/** Zooms from the extra size (0.5 = half again as large) to the other one. */
	public AnimSpec.Builder range(double from, double to) {
		fromX = (float) from;
		toX = (float) to;
		return set(RANGE, 0);
	}
	public AnimSpec.Builder setTimes(double in, double hold, double out) { return timing(in, hold, out); }
	public AnimSpec.Builder setDuration(double seconds) { return timing(seconds, 0, 0); }
	public AnimSpec.Builder setHold(double seconds) {
		hold = seconds;
		return (AnimSpec.Builder) this;
	}
	/** Fades in to the percentage of full sight and stays so. */
	public AnimSpec.Builder setAlpha(int percent) { return set(ALPHA, percent / 100f); }
	/** Tints the view towards the colour while coming in, then holds. */
	public AnimSpec.Builder setColor(int red, int green, int blue) {
		color = Color.rgb(red, green, blue);
		return set(TINT, 0);
	}

	private static long ms(double seconds) {
		return (long) (seconds * 1000);
	}
	private Animation phase(Animation a, long start, long length) {
		a.setStartOffset(ms(delay) + start);
		a.setDuration(Math.max(length, 1));
		return a;
	}
	private static ScaleAnimation zoom(float from, float to) {
		return new ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
	}

	public Animation build() {
		AnimationSet set = new AnimationSet(false);
		long inMs = ms(in), back = ms(in + hold), total = ms(in + hold + out);
		if (effect == FADE) {
			set.addAnimation(phase(new AlphaAnimation(0, 1), 0, inMs));
			if (out > 0) set.addAnimation(phase(new AlphaAnimation(1, 0), back, ms(out)));
		} else if (effect == SCALE) {
			set.addAnimation(phase(zoom(1, 1 + amount), 0, inMs));
			set.addAnimation(phase(zoom(1, 1 / (1 + amount)), back, ms(out)));
		} else if (effect == SHAKE) {
			Animation shake = phase(new TranslateAnimation(0, amount, 0, 0), 0, total);
			shake.setInterpolator(new CycleInterpolator(3));
			set.addAnimation(shake);
		} else if (effect == BOUNCE) {
			Animation drop = phase(new TranslateAnimation(0, 0, -amount, 0), 0, total);
			drop.setInterpolator(new BounceInterpolator());
			set.addAnimation(drop);
		} else if (effect == HOVER) {
			set.addAnimation(phase(new TranslateAnimation(0, 0, 0, -amount), 0, inMs));
			set.addAnimation(phase(new TranslateAnimation(0, 0, 0, amount), back, ms(out)));
		} else if (effect == MOVE) {
			set.addAnimation(phase(new TranslateAnimation(fromX, toX, fromY, toY), 0, inMs));
			set.setFillAfter(true);
		} else if (effect == ALPHA) {
			set.addAnimation(phase(new AlphaAnimation(0, amount), 0, inMs));
			set.setFillAfter(true);
		} else if (effect == TINT) {
			set.addAnimation(phase(new AlphaAnimation(1, 1), 0, total));
		} else {
			set.addAnimation(phase(zoom(1 + fromX, 1 + toX), 0, total));
		}
		return set;
	}
	/** The animation for the view; a colour effect also lays the tint over the view as it comes in. */
	public Animation build(View view) {
		if (effect == TINT) {
			ColorDrawable tint = new ColorDrawable(color);
			tint.setAlpha(0);
			view.setForeground(tint);
			ObjectAnimator fade = ObjectAnimator.ofInt(tint, "alpha", 0, 160);
			fade.setStartDelay(ms(delay));
			fade.setDuration(ms(in));
			fade.start();
		}
		return build();
	}
}
