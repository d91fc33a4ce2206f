/*
 * Holds one saved drawing as a Frame pairing its strokes with its marked points, in the same list
 * types that ViewDraw's setPaths and setPoints take.
 */
package com.lib.view.drawnew;

import android.graphics.PointF;

import java.util.ArrayList;

/** Saved drawings. */
public class DrawData {
	private DrawData() { }

	/** One drawing: its strokes and its marked points. */
	public static class Frame {
		private final ArrayList<Stroke> paths;
		private final ArrayList<PointF> points;

		public Frame(ArrayList<Stroke> paths, ArrayList<PointF> points) {
			this.paths = paths;
			this.points = points;
		}
		public ArrayList<Stroke> getPaths() { return paths; }
		public ArrayList<PointF> getPoints() { return points; }
	}
}
