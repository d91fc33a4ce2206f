/*
 * Animates a four-colour frame of bars on a ShapeView found inside a dialog view. start drives a
 * Ticker whose ticks call drawChart with the current progress. drawChart rebuilds every block and
 * shade from the view's size and redraws, so nothing from earlier frames is kept. The four segment
 * helpers each append one block and one shade into lists that drawChart creates per frame. release
 * cancels the ticker and clears the view, while hideView and makeInvisible only change visibility.
 */
package com.comm.adview;

import android.content.Context;
import android.view.View;

import com.lib.view.draw.ShapeView;
import com.lib.with.util.SizeCalc;
import com.lib.with.util.Ticker;
import com.lib.with.vtil.DimenUtil;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class BarChartFactory {

	private BarChartFactory() {
		
	}

	public static BarChartView create(Context context, View dialogView, int chartId) {
		return new BarChartView(context, dialogView, chartId);
	}

	public static class BarChartView {
		Ticker.Task timer;
		private ProgressListener listener;
		private int shadowColor = 0x22000000;
		private int gridSize = 7;
		private double ratio = 0.01d;
		private int bias = 240;
		private int inset = 60;
		private Context context;
		private ShapeView chartView;
		private int padding;
		private int step;
	
		private BarChartView(Context context, View dialogView, int chartId) {
			this.context = context;
			chartView = dialogView.findViewById(chartId);
			padding = DimenUtil.of(context).getSize(R.dimen.p60);
			// Total number of ticks is (int)(7 * 1 / 0.01), which is 700. drawChart divides the
			// current tick by it to get how far the bars have grown.
			step = (int) (gridSize * 1 / ratio);
		}

		/**
		 * Places a block at three quarters of the width, spanning vertically from spread - seed to
		 * spread. It shades the full width from the top down to spread. For a width of 800 the
		 * block sits at x = 600.
		 */
		private void addTopSegment(int topColor, int seed, int spread, int lcdWidth, int lcdHeight, 
				ArrayList<ShapeView.Block> rects, 
				ArrayList<ShapeView.Shade> lines) {
			int length = lcdWidth * 3 / 4;
			ShapeView.Block rectBg = new ShapeView.Block(topColor, padding);
			rectBg.setLeft(length);
			rectBg.setRight(length);
			rectBg.setTop(spread - seed);
			rectBg.setBottom(spread);
			rects.add(rectBg);

			ShapeView.Shade line = new ShapeView.Shade(shadowColor);
			line.setLeft(0);
			line.setRight(lcdWidth);
			line.setTop(0);
			line.setBottom(spread);
			lines.add(line);
		}

		/**
		 * Places a block at 81% of the height that starts spread in from the right edge and runs
		 * seed long. It shades from that point to the right edge over the full height. A height of
		 * 1000 puts the block at y = 810.
		 */
		private void addRightSegment(int rightColor, int seed, int spread, int lcdWidth, int lcdHeight, 
				ArrayList<ShapeView.Block> rects, 
				ArrayList<ShapeView.Shade> lines) {
			int length = (int) (lcdHeight * 8.1d / 10d);
			ShapeView.Block rectBg = new ShapeView.Block(rightColor, padding);
			int offset = lcdWidth - spread;
			rectBg.setLeft(offset);
			rectBg.setRight(seed + offset);
			rectBg.setTop(length);
			rectBg.setBottom(length);
			rects.add(rectBg);

			ShapeView.Shade line = new ShapeView.Shade(shadowColor);
			line.setLeft(offset);
			line.setRight(lcdWidth);
			line.setTop(0);
			line.setBottom(lcdHeight);
			lines.add(line);
		}
		
		/**
		 * Mirrors the right segment from the left. The block at 32% of the height ends at spread
		 * and is seed long, and the shade covers from the left edge to spread.
		 */
		private void addBottomSegment(int bottomColor, int seed, int spread, int lcdWidth, int lcdHeight, 
				ArrayList<ShapeView.Block> rects, 
				ArrayList<ShapeView.Shade> lines) {
			int length = (int) (lcdHeight * 3.2d / 10d);
			ShapeView.Block rectBg = new ShapeView.Block(bottomColor, padding);
			rectBg.setLeft(spread - seed);
			rectBg.setRight(spread);
			rectBg.setTop(length);
			rectBg.setBottom(length);
			rects.add(rectBg);

			ShapeView.Shade line = new ShapeView.Shade(shadowColor);
			line.setLeft(0);
			line.setRight(spread);
			line.setTop(0);
			line.setBottom(lcdHeight);
			lines.add(line);
		}

		/**
		 * Places a block at a quarter of the width, running seed long downward from lcdHeight -
		 * spread. It shades the full width from there to the bottom.
		 */
		private void addLeftSegment(int leftColor, int seed, int spread, int lcdWidth, int lcdHeight, 
				ArrayList<ShapeView.Block> rects, 
				ArrayList<ShapeView.Shade> lines) {
			int length = lcdWidth / 4;
			ShapeView.Block rectBg = new ShapeView.Block(leftColor, padding);
			rectBg.setLeft(length);
			rectBg.setRight(length);
			int offset = lcdHeight - spread;
			rectBg.setTop(offset);
			rectBg.setBottom(seed + offset);
			rects.add(rectBg);

			ShapeView.Shade line = new ShapeView.Shade(shadowColor);
			line.setLeft(0);
			line.setRight(lcdWidth);
			line.setTop(offset);
			line.setBottom(lcdHeight);
			lines.add(line);
		}

		private void drawChart(int currentStep) {
			int lcdWidth = chartView.getWidth();
			int lcdHeight = chartView.getHeight();

			int zero = SizeCalc.getInstance().portion(lcdWidth, inset);

			// Both extents grow linearly with currentStep. At tick 350 of 700 they are half of the
			// SizeCalc portion for bias 240, and they reach the whole portion at the last tick.
			// The bottom and right segments use minWidth, the top and left use minHeight, and
			// zero, taken from inset, is each block's length.
			int minWidth = (int) ((double) (SizeCalc.getInstance().portion(lcdWidth, bias) * currentStep) / step);
			int minHeight = (int) ((double) (SizeCalc.getInstance().portion(lcdHeight, bias) * currentStep) / step);

			ArrayList<ShapeView.Block> rects = new ArrayList<>();
			ArrayList<ShapeView.Shade> lines = new ArrayList<>();

			addBottomSegment(0xAABCD5F0, zero, minWidth, lcdWidth, lcdHeight, rects, lines);
			addRightSegment(0xAAEDF1C6, zero, minWidth, lcdWidth, lcdHeight, rects, lines);
			addTopSegment(0xAAF7A823, zero, minHeight, lcdWidth, lcdHeight, rects, lines);
			addLeftSegment(0xAAF9C6C0, zero, minHeight, lcdWidth, lcdHeight, rects, lines);

			chartView.setShapes(rects, lines).render();
		}

		/**
		 * Can run before start, because the timer is cancelled only when start has set it. Returns
		 * this for chaining.
		 */
		public BarChartView release() {
			if ( null != timer)
				timer.cancel();
			chartView.clear();
			return this;
		}

		public BarChartView hideView() {
			chartView.setVisibility(View.GONE);
			return this;
		}
		
		public BarChartView makeInvisible() {
			chartView.setVisibility(View.INVISIBLE);
			return this;
		}

		public void start() {
			timer = Ticker.create(ratio, step)
					.start(new Ticker.Task.Listener() {
				
				@Override
				public void onTick(int progressValue) {
					drawChart(progressValue);
				}
				
				@Override
				public void onFinish() {

				}
			});
		}
		
		/**
		 * Forwards to the listener only when one is set; otherwise the call does nothing.
		 */
		public void notifyProgress(boolean success, int pos) {
			if( null != listener){
				listener.onProgress(success, pos);
			}
		}
		
		public static interface ProgressListener {
			void onProgress(boolean success, int pos);
		}

	}
}
