/*
 * A touch surface that turns each finger gesture into a new Stroke: down starts a path and adds it
 * to the shown list, moves extend it, up finishes it. The listener gets 0 when a stroke starts and
 * 1 when it ends, with that stroke. onDraw paints every stroke in order, then the dots on top.
 */
package com.lib.view.drawnew;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A surface the finger draws on. Each touch draws a stroke; the listener hears when a stroke
 * starts (0) and ends (1). Marked points show as dots.
 */
public class ViewDraw extends View {
	public interface OnDrawListener {
		void onDraw(int type, Stroke stroke);
	}

	private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ArrayList<Stroke> paths = new ArrayList<>();
	private ArrayList<PointF> points = new ArrayList<>();
	private OnDrawListener listener;
	/**
	 * The stroke being drawn; MOVE and UP extend it, so they rely on a DOWN having set it first.
	 */
	private Stroke current;

	public ViewDraw(Context context) {
		this(context, null);
	}
	public ViewDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnDrawListener(OnDrawListener listener) {
		this.listener = listener;
	}
	/** The strokes shown; null clears them. */
	public void setPaths(ArrayList<Stroke> paths) {
		this.paths = paths != null ? paths : new ArrayList<>();
		invalidate();
	}
	/** The dots shown; null clears them. */
	public void setPoints(ArrayList<PointF> points) {
		this.points = points != null ? points : new ArrayList<>();
		invalidate();
	}

	@Override public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				current = new Stroke(false);
				current.getPath().moveTo(event.getX(), event.getY());
				// Added at DOWN so the stroke shows while it is being drawn, before any listener
				// call.
				paths.add(current);
				if (listener != null) listener.onDraw(0, current);
				break;
			case MotionEvent.ACTION_MOVE:
				current.getPath().lineTo(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_UP:
				current.getPath().lineTo(event.getX(), event.getY());
				if (listener != null) listener.onDraw(1, current);
				break;
		}
		// Every touch event redraws, and returning true keeps the gesture's later events coming to
		// this view.
		invalidate();
		return true;
	}

	@Override protected void onDraw(Canvas canvas) {
		for (Stroke stroke : paths) stroke.draw(canvas);
		for (PointF point : points) canvas.drawCircle(point.x, point.y, 10, dotPaint);
	}
}
