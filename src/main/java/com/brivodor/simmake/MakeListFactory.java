/*
 * Drives a strip of five tabs found by name, groTab0 to groTab4. A click stores the tab index as
 * selected, redraws every tab and then reports the index to the listener. updateTabs highlights
 * the selected tab and labels each tab with one letter of the screen title plus star marks.
 */
package com.brivodor.simmake;

import android.content.Context;
import android.view.ViewGroup;

import com.lib.view.views.LayoutView;
import com.lib.with.ctil.Letters;
import com.lib.with.util.ActivityHelper;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class MakeListFactory {

	private MakeListFactory() {
	}

	public static MakeListView create(final Context context,
			ViewGroup parent) {
		return new MakeListView(context, parent);
	}

	public static class MakeListView extends LayoutView {

		ArrayList<ViewFinder.Element> tabs = new ArrayList<>();
		/**
		 * Starts at 0, so the first tab is highlighted until another tab is clicked.
		 */
		int selectedIndex = 0;

		public interface MakeListListener {
			void onTabSelected(int selected);
		}

		MakeListListener listener;

		private MakeListView(final Context context, ViewGroup parent) {
			super(context, parent, R.layout.make_body);
			
			for (int i = 0; i < 5; i++) {

				tabs.add(ViewFinder
										.findByName(context, parent,
												"groTab" + i));

				// Copied to a final local so that each listener keeps its own index instead of the
				// loop variable.
				final int tabIndex = i;
				tabs.get(i).setClickListener(
						new ViewFinder.Element.OnClick() {
							public void onClick() {
								selectedIndex = tabIndex;
								updateTabs();
								dispatch(tabIndex);
							}
						});
			}
		}

		private void dispatch(int selected) {
			if (listener != null)
				listener.onTabSelected(selected);
		}

		public MakeListView setListener(
				MakeListListener listener) {
			this.listener = listener;
			return this;
		}

		public MakeListView updateTabs() {
			String title = ActivityHelper.of(context)
					.getStringExtra();
			for (int i = 0; i < tabs.size(); i++) {

				// clear every tab's background
				tabs.get(i).setBackgroundRes(
						R.drawable.empty);

				// highlight the current tab
				if (i == selectedIndex)
					tabs.get(i).setBackgroundRes(
							R.drawable.stage_tab_now4_y);

				// Each label is one title letter with a fixed star pattern: for a title with
				// letters A, B, C, D, E the tabs read *A, **B, *C*, D** and E*.
				if(i==0)
					tabs.get(i).setText("*"+ Letters.of(title).at(0));
				else if(i==1)
					tabs.get(i).setText("**"+Letters.of(title).at(1));
				else if(i==2)
					tabs.get(i).setText("*"+Letters.of(title).at(2)+"*");
				else if(i==3)
					tabs.get(i).setText(""+Letters.of(title).at(3)+"**");
				else if(i==4)
					tabs.get(i).setText(""+Letters.of(title).at(4)+"*");
				else
					tabs.get(i).setText("");
			}
			return this;
		}
	}
}
