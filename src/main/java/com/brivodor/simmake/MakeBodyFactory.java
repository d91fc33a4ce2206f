/*
 * Stacks the make screen's tab strip above its list body. Selecting a tab loads the list for that
 * tab index, and refresh redraws the tabs and loads tab 0.
 */
package com.brivodor.simmake;

import android.content.Context;
import android.view.ViewGroup;

import com.brivodor.simmake.MakeBodyListFactory.MakeBodyList;
import com.brivodor.simmake.MakeListFactory.MakeListView;
import com.lib.view.views.LayoutView;
import com.mcu.game.cross.quiz.free.R;

public class MakeBodyFactory {

	private MakeBodyFactory() {
	}

	public static MakeBodyView create(Context context,
			ViewGroup parent) {
		return new MakeBodyView(context, parent);
	}

	public static class MakeBodyView extends LayoutView {

		public interface MakeBodyListener {
			void onPick(int tab, int item);
		}
		
		/**
		 * listView is declared below and is null while this initializer runs. The listener reads
		 * it only when a tab is clicked, and by then it is set.
		 */
		MakeListView tabsView = MakeListFactory.create(context, container)
				.setListener(
						new MakeListView.MakeListListener() {
					public void onTabSelected(int selected) {
						listView.load(
								selected);
					}
				});
		/**
		 * Created with a null listener, because the body drives it directly through load rather
		 * than through callbacks.
		 */
		MakeBodyList listView = MakeBodyListFactory.create(context, container).setListener(null);

		MakeBodyListener listener;

		private MakeBodyView(Context context, ViewGroup parent) {
			super(context,
					parent, 
					R.layout.make_body);
		}

		private void dispatch(int tab, int item) {
			if (listener != null)
				listener.onPick(tab, item);
		}

		public MakeBodyView setListener(
				MakeBodyListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * The tabs are redrawn first, then the list loads tab 0.
		 */
		public void refresh() {
			tabsView.updateTabs();
			listView.load(0);
		}
	}
}
