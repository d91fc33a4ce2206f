/*
 * Shows a titled list of ListItem rows in a BasePanel and reports the outcome through
 * SelectPanel09Listener. Callers chain create, setListener and optionally setCheckable, then call
 * bindItems with a ListItemsBuilder. Tapping a row passes that item with result 1 and dismisses
 * the panel. The close view passes null with 0 and dismisses. The back key passes null with 9 and
 * does not dismiss here. The middle and action views are hidden, so the rows and the close view
 * are the only ways to answer.
 */
package com.zalvitia.list;

import android.content.Context;
import android.view.View;

import com.comm.init.ThemeResources;
import com.comm.init.ThemeResources.ThemeResourceIds;
import com.comm.init.ViewRegistry;
import com.comm.view.BasePanel;
import com.zalvitia.list.ListItemsHolder.ListItem;
import com.zalvitia.list.ListItemsHolder.ListItemsBuilder;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.TextUtil;
import com.lib.with.vtil.Adapters;
import com.lib.with.vtil.ListBinder;
import com.lib.with.vtil.ViewWrap;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class SelectPanelFactory09 {
	public static class SelectPanel09 extends BasePanel {
		public interface SelectPanel09Listener {
			public void onItemSelected(ListItem item, int result);
		}

		SelectPanel09Listener listener;
		ArrayList<ListItem> items;
		boolean checkable;
		ListBinder.Binding adapter;
		ThemeResourceIds style;

		private SelectPanel09(final Context context) {
			super(context, R.layout.dit_select09, 0);
			adapter = ListBinder.create(context, root, R.id.listView, R.layout.dit_select09_adapt);
			headerView.setOnClick(() -> noop());
			closeView.setOnClick(() -> onClose());
			middleView.hide();
			actionView.hide();
			ViewRegistry.get(context).register(titleView);
			style = ThemeResources.getIds(context);
		}

		private static void noop() {
		}

		private void onClose() {
			finish(0, true);
		}

		private void finish(int result, boolean finish) {
			SoundManager.get(context).playClick();
			if (listener != null) {
				listener.onItemSelected(null, result);
			}
			if (finish) {
				dismiss();
			}
		}

		/**
		 * Unlike finish, this route plays no click sound before notifying the listener.
		 */
		private void onItemClicked(int position) {
			if (listener != null) {
				listener.onItemSelected(items.get(position), 1);
			}
			dismiss();
		}

		public boolean isCheckable() {
			return checkable;
		}

		public SelectPanel09 setCheckable(boolean checkable) {
			this.checkable = checkable;
			return this;
		}

		@Override
		public void onBack() {
			finish(9, false);
		}

		public SelectPanel09 setListener(SelectPanel09Listener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * A null builder keeps the current items and an empty title keeps the current title, so a
		 * later call can rebind without changing either.
		 */
		public SelectPanel09 bindItems(String title, ListItemsBuilder builder) {
			if (builder != null) {
				this.items = builder.getItems();
			}
			if (TextUtil.isNotEmpty(title)) {
				titleView.setText(title);
			}
			adapter.setItems(items).setItemBinder(new Adapters.Adapter.ItemBinder() {
				@Override
				public void bind(View v, ArrayList list, final int position) {
					ViewWrap.findGroup(context, v, R.id.groMain).setOnPress(new ViewWrap.Wrapper.ClickAction() {
						@Override
						public void onClick() {
							onItemClicked(position);
						}
					});
					ViewWrap.Wrapper titleItem = ViewWrap.find(context, v, R.id.groTitle)
							.setOnPress(new ViewWrap.Wrapper.ClickAction() {
								@Override
								public void onClick() {
									onItemClicked(position);
								}
							}).setText(items.get(position).getTitle()).setTextSize(items.get(position).getTextSize())
							.setTextColor(style.getThemeBodyTitle()).setTint(style.getThemeBodyContent());
					// Rows whose item has hasIcon false get R.drawable.empty instead of their
					// iconRes.
					titleItem.setDrawable(items.get(position).isHasIcon() ? items.get(position).getIconRes() : R.drawable.empty);
					// checkable is read each time a row is bound, not when bindItems runs.
					if (checkable) {
						ViewRegistry.get(context).register(titleItem);
					}
				}
			});
			return this;
		}
	}

	public static SelectPanel09 create(Context context) {
		return new SelectPanel09(context);
	}

	private SelectPanelFactory09() {
	}
}
