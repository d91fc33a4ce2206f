package com.lib.with.vtil;

import android.view.View;

import java.util.ArrayList;

/** The row-bind callbacks of ListBinder. */
public class Adapters {

	private Adapters() { }

	public interface Adapter {
		/** Fills the row view for the item at position. */
		interface OnBind { void onBind(View view, ArrayList items, int position); }

		interface ItemBinder extends OnBind {
			void bind(View view, ArrayList items, int position);

			default void onBind(View view, ArrayList items, int position) { bind(view, items, position); }
		}
	}
}
