/*
 * Wraps the simulation list in a body view inflated from sim_body. Refreshing the body reloads
 * that list, which rereads the sim rows and binds them again.
 */
package com.brivodor.sim;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ViewRegistry;
import com.brivodor.sim.SimListFactory.SimListView;
import com.lib.view.views.LayoutView;
import com.mcu.game.cross.quiz.free.R;

public class SimBodyFactory {

	private SimBodyFactory() {
	}

	public static SimBodyView create(Context context,
			ViewGroup parent) {
		return new SimBodyView(context, parent);
	}

	public static class SimBodyView extends LayoutView {

		public interface SimBodyListener {
			void onPick(int tab, int item);
		}
		
		/**
		 * The list is a field, so it exists before the constructor's registerAll call. It gets a
		 * null listener, and SimListView handles its item clicks itself.
		 */
		SimListView listView = SimListFactory.create(context, container)
				.setListener(null);

		SimBodyListener listener;

		private SimBodyView(Context context, ViewGroup parent) {
			super(context, parent, R.layout.sim_body);
			ViewRegistry.of(this.context)
					.registerAll();
		}

		private void dispatch(int tab, int item) {
			if (listener != null)
				listener.onPick(tab, item);
		}

		public SimBodyView setListener(SimBodyListener listener) {
			this.listener = listener;
			return this;
		}

		public void refresh() {
			listView.reload();
		}
	}
}
