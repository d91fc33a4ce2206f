/*
 * Builds the top bar of the simulation screen from the sim_bar layout. It has a home button that
 * finishes the current activity, a title element, and an action button whose press does nothing.
 * All three elements are registered with ViewRegistry, and the bar offers a listener slot and a
 * setter for a fixed title.
 */
package com.brivodor.sim;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ViewRegistry;
import com.lib.view.views.LayoutView;
import com.lib.with.util.ActivityHelper;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class SimBarFactory {
	private SimBarFactory() {
	}

	public static SimBarView create(final Context context, ViewGroup parent) {
		return new SimBarView(context, parent);
	}

	public static class SimBarView extends LayoutView {

		public interface SimBarListener {
			void onSelect(int selected);
		}
			
		/**
		 * These initializers run after super(...) returns and before the registry calls, so they
		 * read the context and container as the LayoutView constructor left them.
		 */
		private ViewFinder.Element homeView = ViewFinder.find(context, container, R.id.groHome)
				.setPressListener(new ViewFinder.Element.OnClick() {
					public void onClick() {
						ActivityHelper
								.of(context)
								.finish();
					}
				});
		private ViewFinder.Element titleView = ViewFinder.find(context, container, R.id.groTitle);
		private ViewFinder.Element actionView = ViewFinder.find(context, container, R.id.groBtn1)
				.setPressListener(new ViewFinder.Element.OnClick() {
					public void onClick() {
					}
				});

		SimBarListener listener;

		private SimBarView(final Context context, ViewGroup parent) {
			super(context, parent, R.layout.sim_bar);

			ViewRegistry.of(context)
					.register(homeView)
					.register(titleView)
					.register(actionView);
		}

		private void onBarClick(int selected) {
			if (listener != null)
				listener.onSelect(selected);
		}

		public SimBarView setListener(SimBarListener listener) {
			this.listener = listener;
			return this;
		}
		
	    public void setSimulationTitle() {
	    	titleView.setText("Simulation");

	    }
	}
}
