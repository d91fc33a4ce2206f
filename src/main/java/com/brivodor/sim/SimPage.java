/*
 * Connects the simulation activity to its views through a fragment. createView makes a
 * SimPageFragment, whose own createView inflates a linear body and builds the view holder, and
 * that holder creates the list body and the bar. pause, resume and refresh all go through the
 * holder, so each needs the fragment's view to exist first. refresh reloads the list and sets the
 * bar title.
 */
package com.brivodor.sim;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivodor.sim.SimBarFactory.SimBarView;
import com.brivodor.sim.SimBodyFactory.SimBodyView;
import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.BasePage;
import com.lib.view.views.PageView;
import com.mcu.game.cross.quiz.free.R;

public class SimPage extends BasePage {

	public static class SimPageFragment extends BaseFragment {

		public static SimPageFragment newInstance(Context context) {
			SimPageFragment fragment = new SimPageFragment();
			fragment.context = context;
			return fragment;
		}
		/**
		 * Null until createView runs, and SimPage reads it on every pause, resume and refresh.
		 */
		SimPageViewsFactory.SimPageViewHolder viewHolder;
		
		@Override
		public View createView(LayoutInflater inflater, ViewGroup container) {
			View v = inflate(
					R.layout.a_body_linear);
			viewHolder = SimPageViewsFactory.create(context, v);
			return v;
		}
	}

	public static class SimPageViewsFactory {

		private SimPageViewsFactory() {
		}

		public static SimPageViewHolder create(Context context,
				View parent) {
			return new SimPageViewHolder(context, parent);
		}

		public static class SimPageViewHolder extends PageView {
			SimBarView barView;
			SimBodyView bodyView;
			
			private SimPageViewHolder(Context context, View parent) {
				super(context, parent, R.layout.sim);
				setMode(1);

				// The body is created before the bar, and both go into the container of the sim
				// layout. The bar's select listener is empty.
				bodyView = SimBodyFactory.create(context, container);
				barView = SimBarFactory.create(context, container).setListener(
						new SimBarView.SimBarListener() {
							public void onSelect(int selected) {
							}
						});
			}

			public void onShow() {
			}

			public void onHide() {
			}

			public void refreshViews() {
				bodyView.refresh();
				barView.setSimulationTitle();
			}
		}
	}

	SimPageFragment pageFragment;

	public SimPage(Context context) {
		super(context);
	}

	public void pause() {
		pageFragment.viewHolder.onShow();
	}

	public void resume() {
		pageFragment.viewHolder.onHide();
	}

	public BaseFragment createView() {
		pageFragment = SimPageFragment.newInstance(context);
		return attach(pageFragment);
	}
	
	public void refresh()
	{
		pageFragment.viewHolder.refreshViews();
	}

	@Override
	public void onCreate(Bundle bundle) {
	}

}
