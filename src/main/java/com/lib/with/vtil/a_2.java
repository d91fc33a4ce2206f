package com.lib.with.vtil;

import android.view.View;

import java.util.ArrayList;

/** ItemAdapter's binder under the short names its callers use. */
public class a_2 {
	private a_2() { }

	public static class b_2 {
		public interface a_3 extends ItemAdapter.Builder.Binder {
			void a(View view, ArrayList items, int position);
			default void onBind(View view, ArrayList items, int position) { a(view, items, position); }
		}
	}
}
