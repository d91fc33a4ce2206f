/*
 * Connects the make activity to its views through a fragment. createView makes a MakePageFragment,
 * whose own createView inflates a linear body and builds the view holder, and that holder creates
 * the tab-and-list body and the bar. pause, resume and refresh go through the holder, so each
 * needs the fragment's view to exist. refresh redraws the tabs, loads the first tab's list and
 * puts the title on the bar.
 */
package com.brivodor.simmake;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivodor.simmake.MakeBarFactory.MakeBarView;
import com.brivodor.simmake.MakeBodyFactory.MakeBodyView;
import com.lib.frag.parent.BaseFragment;
import com.lib.frag.parent.BasePage;
import com.lib.view.views.PageView;
import com.mcu.game.cross.quiz.free.R;

public class MakePage extends BasePage {

	public static class MakePageFragment extends BaseFragment {

		public static MakePageFragment newInstance(Context context) {
			MakePageFragment fragment = new MakePageFragment();
			fragment.context = context;
			return fragment;
		}
		/**
		 * Null until createView runs, and MakePage reads it on every pause, resume and refresh.
		 */
		MakePageViewsFactory.MakePageViewHolder viewHolder;
		
		@Override
		public View createView(LayoutInflater inflater, ViewGroup container) {
			View v = inflate(
					R.layout.a_body_linear);
			viewHolder = MakePageViewsFactory.create(context, v);
			return v;
		}
	}

	public static class MakePageViewsFactory {

		private MakePageViewsFactory() {
		}

		public static MakePageViewHolder create(Context context,
				View parent) {
			return new MakePageViewHolder(context, parent);
		}

		public static class MakePageViewHolder extends PageView {
			MakeBarView barView;
			MakeBodyView bodyView;
			
			private MakePageViewHolder(Context context, View parent) {
				super(context, parent, R.layout.make);
				setMode(1);
				
				bodyView = MakeBodyFactory.create(context, container);
				barView = MakeBarFactory.create(context, container).setListener(
						new MakeBarView.MakeBarListener() {
							public void onSelect(int selected) {
							}
						});
			}

			public void onShow() {
			}

			public void onHide() {
			}

			public void refreshViews() {
     	        // The body is refreshed before the bar shows the title, and both read the same
     	        // string extra.
     	        bodyView.refresh();
				barView.showTitle();
			}
		}
	}

	MakePageFragment pageFragment;

	public MakePage(Context context) {
		super(context);
	}

	public void pause() {
		pageFragment.viewHolder.onShow();
	}

	public void resume() {
		pageFragment.viewHolder.onHide();
	}

	public BaseFragment createView() {
		pageFragment = MakePageFragment.newInstance(context);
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
