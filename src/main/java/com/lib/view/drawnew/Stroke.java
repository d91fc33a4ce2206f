/*
 * A drawable line that ViewDraw builds point by point through getPath, drawn either as that free
 * path or, in frame mode, as a rectangle outline fitted to its bounds. The paint starts as an
 * 8-pixel black round-capped stroke; the setters change it and call invalidateSelf so an attached
 * host redraws.
 */
package com.lib.view.drawnew;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawn line: a free path, or, as a frame, the outline of its bounds. As a drawable it can lie
 * over a view.
 */
public class Stroke extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final boolean frame;

	public Stroke(boolean frame) {
		this.frame = frame;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(8);
		paint.setColor(Color.BLACK);
	}

	public Stroke setColor(int color) {
		paint.setColor(color);
		invalidateSelf();
		return this;
	}
	public Stroke setWidth(int width) {
		paint.setStrokeWidth(width);
		invalidateSelf();
		return this;
	}
	public Path getPath() {
		return path;
	}

	@Override public void draw(Canvas canvas) {
		if (!frame) {
			canvas.drawPath(path, paint);
			return;
		}
		// Insets by half the width so the stroke, centred on the edge, stays inside the bounds:
		// width 8 on bounds 0 to 100 draws at 4 to 96.
		float half = paint.getStrokeWidth() / 2;
		canvas.drawRect(getBounds().left + half, getBounds().top + half, getBounds().right - half, getBounds().bottom - half, paint);
	}
	@Override public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}
	@Override public void setColorFilter(ColorFilter filter) {
		paint.setColorFilter(filter);
	}
	@Override public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
