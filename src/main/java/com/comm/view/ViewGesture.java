package com.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A surface that reports swipes: gesture 0 left, 1 right, 2 up, 3 down, or -1 for a touch that
 * moved less than the threshold; with start and end points in screen pixels.
 */
public class ViewGesture extends View {
	public interface Listener {
		void onGesture(int gesture, int sX, int sY, int eX, int eY);
	}

	private static final int THRESHOLD = 30;
	private Listener listener;
	private int startX, startY;

	public ViewGesture(Context context) {
		this(context, null);
	}
	public ViewGesture(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	/** The gesture of a move by dx, dy: -1 when it is shorter than threshold, else its main direction. */
	public static int direction(float dx, float dy, int threshold) {
		if (Math.max(Math.abs(dx), Math.abs(dy)) < threshold) return -1;
		if (Math.abs(dx) > Math.abs(dy)) return dx < 0 ? 0 : 1;
		return dy < 0 ? 2 : 3;
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			startX = (int) event.getRawX();
			startY = (int) event.getRawY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
			int endX = (int) event.getRawX();
			int endY = (int) event.getRawY();
			listener.onGesture(direction(endX - startX, endY - startY, THRESHOLD), startX, startY, endX, endY);
		}
		return true;
	}
}
