package com.lib.with.vtil;

import android.view.View;

import java.util.ArrayList;

/** Adapters under the name its callers use. */
public class ItemAdapter {

	private ItemAdapter() { }

	public interface Builder {
		interface ViewBinder extends Adapters.Adapter.OnBind {
			void bindView(View view, ArrayList items, int position);

			default void onBind(View view, ArrayList items, int position) { bindView(view, items, position); }
		}
	}
}
