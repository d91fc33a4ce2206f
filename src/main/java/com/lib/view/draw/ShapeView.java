/*
 * Draws two caller-supplied lists on a canvas: shades as filled rectangles, then blocks as stroked
 * lines, so blocks always paint over shades. setShapes swaps the lists in without drawing; render
 * only invalidates so onDraw runs on the next frame, and clear does both with empty lists.
 */
package com.lib.view.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/** A view that draws shades (filled rectangles) and, over them, blocks (thick lines). */
public class ShapeView extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Held by reference rather than copied, so the caller's later edits to the list show on the
	 * next redraw.
	 */
	private ArrayList<Block> blocks = new ArrayList<>();
	private ArrayList<Shade> shades = new ArrayList<>();

	public ShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** A rectangle in view pixels with one colour. */
	public static class Shade {
		final int color;
		int left, top, right, bottom;

		public Shade(int color) {
			this.color = color;
		}
		public void setLeft(int value) { left = value; }
		public void setTop(int value) { top = value; }
		public void setRight(int value) { right = value; }
		public void setBottom(int value) { bottom = value; }
	}

	/** A line from (left, top) to (right, bottom), thick pixels wide. */
	public static class Block extends Shade {
		/**
		 * A block reuses the shade's four edges as the line's two end points.
		 */
		final int thick;

		public Block(int color, int thick) {
			super(color);
			this.thick = thick;
		}
	}

	public ShapeView setShapes(ArrayList<Block> blocks, ArrayList<Shade> shades) {
		this.blocks = blocks;
		this.shades = shades;
		return this;
	}
	public void render() {
		invalidate();
	}
	public void clear() {
		setShapes(new ArrayList<>(), new ArrayList<>()).render();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// One paint serves both loops, so its style, colour and width are reset for each pass and
		// each shape.
		paint.setStyle(Paint.Style.FILL);
		for (Shade s : shades) {
			paint.setColor(s.color);
			canvas.drawRect(s.left, s.top, s.right, s.bottom, paint);
		}
		paint.setStyle(Paint.Style.STROKE);
		for (Block b : blocks) {
			paint.setColor(b.color);
			paint.setStrokeWidth(b.thick);
			canvas.drawLine(b.left, b.top, b.right, b.bottom, paint);
		}
	}
}
