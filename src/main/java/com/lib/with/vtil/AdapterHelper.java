/*
 * Gives ItemAdapter's binder a bind method, so callers implement bind and the default onBind
 * forwards each row to it.
 */
package com.lib.with.vtil;

import android.view.View;

import java.util.ArrayList;

/** ItemAdapter's binder under the names its callers use. */
public class AdapterHelper {
	private AdapterHelper() { }

	public static class Adapter {
		public interface ItemBinder extends ItemAdapter.Builder.Binder {
			void bind(View view, ArrayList items, int position);
			default void onBind(View view, ArrayList items, int position) { bind(view, items, position); }
		}
	}
}
