/*
 * Offers ItemAdapter's binder under two names; ItemBinder asks only for bind, since its default
 * onBind forwards each row there.
 */
package com.lib.with.vtil;

import android.view.View;

import java.util.ArrayList;

/** ItemAdapter's binder under the names its callers use. */
public class Adapters {

	private Adapters() { }

	public interface Adapter {
		interface OnBind extends ItemAdapter.Builder.Binder { }

		interface ItemBinder extends OnBind {
			void bind(View view, ArrayList items, int position);

			default void onBind(View view, ArrayList items, int position) { bind(view, items, position); }
		}
	}
}
