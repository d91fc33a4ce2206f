package com.lib.with.vtil;

import android.view.View;

import java.util.ArrayList;

/** Lists shown as views. */
public class ListTool {
	private ListTool() { }

	public static class Adapter {
		private Adapter() { }

		/** Fills the view of one item from the list. */
		public interface Binder { void bind(View view, ArrayList items, int index); }
	}
}
