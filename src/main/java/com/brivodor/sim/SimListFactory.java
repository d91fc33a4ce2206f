/*
 * Shows the sim rows as a numbered list with alternating colours. reload rebuilds the shared items
 * list from getSimList and binds the adapter again. A click on an entry starts MakeAct for result,
 * passes that entry's title as the string extra, and uses SimAct.requestCodeSim so the calling
 * screen reloads on return.
 */
package com.brivodor.sim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.cont.ContentRouter;
import com.base.cont.Palette;
import com.base.data.SimData;
import com.zalvitia.list.ListItemsHolder;
import com.brivodor.simmake.MakeAct;
import com.lib.view.views.LayoutView;
import com.lib.with.util.ActivityHelper;
import com.lib.with.vtil.ItemAdapter;
import com.lib.with.vtil.ListBinder;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class SimListFactory {

	private SimListFactory() {
	}

	public static SimListView create(final Context context,
			ViewGroup parent) {
		return new SimListView(context, parent);
	}

	public static class SimListView extends LayoutView {

		/**
		 * The click handler and the view binder share this list, and reload clears and refills it,
		 * so indexes from either one refer to the most recent load.
		 */
		ArrayList<ListItemsHolder.ListItem> items = new ArrayList<ListItemsHolder.ListItem>();

		ListBinder.Holder adapter;

		public interface SimListListener {
			void onItemClick(int index);
		}

		SimListListener listener;

		private SimListView(final Context context, ViewGroup parent) {
			super(context, parent, R.layout.sim_body_list);

			adapter = ListBinder.create(context, parent,
					R.id.listView, R.layout.sim_body_list_adapt)
					.setOnItemClick(new ListBinder.Holder.OnItemClick() {
						public void onItemClick(int index) {
							// The title is the only data handed over: MakeAct stores it as the
							// make key, and the make bar reads it back as the screen title.
							ActivityHelper
									.intent(context,
											MakeAct.class)
									.putString(items.get(index).getTitle())
									.startForResult(SimAct.requestCodeSim);
						}
					});
		}

		private void dispatch(int index) {
			if (listener != null)
				listener.onItemClick(index);
		}
		
		private void bindItems() {
			adapter.setItems(items).setViewBinder(
					new ItemAdapter.Builder.ViewBinder() {
						public void bindView(View v,
								ArrayList arrayList, int i) {

							ViewFinder.Element groMain = ViewFinder
									.find(context, v, R.id.groMain);

							ViewFinder.Element groTitle = ViewFinder
									.find(context, v, R.id.groTitle);
							// The position is shown 1-based, so index 0 with title X becomes 1. X.
							groTitle.setText((i + 1) + ". " + items.get(i).getTitle());
							groTitle.setSubText(items.get(i).getSubtitle());
							
							// Even indexes get the dark row with red-dark text and odd indexes get
							// the light row with yellow-dark text, so rows 0, 2 and 4 look alike,
							// and so do rows 1 and 3.
							if(i%2==0)
							{
								groMain.setBackgroundColor(
										Palette.of(context).color(R.color.list_dark));

								groTitle.setTextColor(
										Palette.of(context).color(R.color.red_dark));
								
							}
							else
							{
								groMain.setBackgroundColor(
										Palette.of(context).color(R.color.list_light));

								groTitle.setTextColor(
										Palette.of(context).color(R.color.yel_dark));
							}	
						}
					});
		}

		public SimListView setListener(
				SimListListener listener) {
			this.listener = listener;
			return this;
		}
		
		public void reload() {
			// Clearing first keeps a repeated reload from appending duplicates, and an empty
			// getSimList leaves an empty list bound.
			items.clear();

			ArrayList<SimData.Row> lists = ContentRouter.get(context).simData().getSimList();
			for (int i = 0; i < lists.size(); i++) {
				ListItemsHolder.ListItem listItem = new ListItemsHolder.ListItem(lists.get(i).getTitle());

				listItem.setSubtitle(lists.get(i).getSubtitle());
				items.add(listItem);
			}

			bindItems();	
		}
	}
}
