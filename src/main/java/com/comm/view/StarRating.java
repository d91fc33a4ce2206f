package com.comm.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvetro.score.AnimationManager;
import com.solvetro.score.RatingManager;

/**
 * Three stars in a frame. Revealed, as many light up as the round's score earns: none for 0, then
 * one, two or three by its rating.
 */
public class StarRating {
	private static final int LIT = Color.rgb(255, 200, 0), DARK = Color.GRAY;
	private final Context context;

	private StarRating(Context context) {
		this.context = context;
	}
	public static StarRating get(Context context) {
		return new StarRating(context);
	}
	public StarBar attach(ViewGroup frame) {
		return new StarBar(context, frame);
	}

	public static class StarBar {
		private final Context context;
		private final TextView[] stars = new TextView[3];

		StarBar(Context context, ViewGroup frame) {
			this.context = context;
			LinearLayout row = new LinearLayout(context);
			row.setGravity(Gravity.CENTER);
			for (int i = 0; i < stars.length; i++) {
				stars[i] = new TextView(context);
				stars[i].setText("\u2605");
				stars[i].setTextSize(40);
				row.addView(stars[i]);
			}
			frame.addView(row);
		}
		/** Every star goes dark over the seconds. */
		public void reset(double seconds) {
			for (TextView star : stars) {
				star.setTextColor(DARK);
				star.setAlpha(0f);
				star.animate().alpha(1f).setDuration((long) (seconds * 1000));
			}
		}
		/** The earned stars light up one after another, the seconds apart. */
		public void reveal(double seconds) {
			int score = AnimationManager.getAnimation(context).getValue();
			int earned = score == 0 ? 0 : RatingManager.getRating(score).getRank();
			for (int i = 0; i < stars.length; i++) {
				stars[i].setTextColor(i < earned ? LIT : DARK);
				stars[i].setAlpha(0f);
				stars[i].animate().alpha(1f).setStartDelay((long) (i * seconds * 1000)).setDuration((long) (seconds * 1000));
			}
		}
	}
}
