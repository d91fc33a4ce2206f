package com.lib.with.vtil;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A pager on plain framework views: the pager group holds one page per item and shows one at a
 * time. next, previous and a sideways fling on a page move between pages and tell the listener.
 */
public class PagerTool {
	private PagerTool() { }

	public static Pager create(Context context, ViewGroup parent, int pagerId, int pageLayout) {
		return new Pager(context, parent.findViewById(pagerId), pageLayout);
	}

	public static class Pager {
		public interface OnPageChange { void onPageChanged(int index); }

		private final Context context;
		private final ViewGroup frame;
		private final int pageLayout;
		private final GestureDetector fling;
		private OnPageChange listener;
		private int current;

		Pager(Context context, ViewGroup frame, int pageLayout) {
			this.context = context;
			this.frame = frame;
			this.pageLayout = pageLayout;
			fling = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
				@Override public boolean onFling(MotionEvent down, MotionEvent up, float vx, float vy) {
					if (Math.abs(vx) < Math.abs(vy)) return false;
					if (vx < 0) next();
					else previous();
					return true;
				}
			});
		}

		public void setOnPageChange(OnPageChange listener) {
			this.listener = listener;
		}
		public void next() {
			turnTo(current + 1);
		}
		public void previous() {
			turnTo(current - 1);
		}
		public int getCurrent() {
			return current;
		}
		/** No pages; the next list starts at its first page. */
		public void clear() {
			frame.removeAllViews();
			current = 0;
		}
		/** Builds one page per item through the binder; the page that was showing stays. */
		public void setItems(ArrayList<?> items, ListTool.Adapter.Binder binder) {
			frame.removeAllViews();
			for (int i = 0; i < items.size(); i++) {
				View page = LayoutInflater.from(context).inflate(pageLayout, frame, false);
				binder.bind(page, items, i);
				page.setOnTouchListener((v, event) -> {
					fling.onTouchEvent(event);
					return false;
				});
				frame.addView(page);
			}
			current = Math.max(0, Math.min(current, items.size() - 1));
			showCurrent();
		}

		private void turnTo(int index) {
			if (index < 0 || index >= frame.getChildCount()) return;
			current = index;
			showCurrent();
			if (listener != null) listener.onPageChanged(current);
		}
		private void showCurrent() {
			for (int i = 0; i < frame.getChildCount(); i++) frame.getChildAt(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
		}
	}
}
