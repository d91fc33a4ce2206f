/*
 * Presents ListItem rows in a titled BasePanel list and reports the choice to
 * SelectPanel11Listener. The usual chain is create, setListener, optionally setCheckable, then
 * bindItems with a ListItemsBuilder. A row tap sends that item with result 1 and dismisses.
 * Closing sends null with 0 and dismisses. Back sends null with 9 and does not dismiss here. With
 * the middle and action views hidden, a row or the close view is the only way to answer.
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

public class SelectPanelFactory11 {
	public static class SelectPanel11 extends BasePanel {
		public interface SelectPanel11Listener {
			public void onItemSelected(ListItem item, int result);
		}

		SelectPanel11Listener listener;
		ArrayList<ListItem> items;
		boolean checkable;
		ListBinder.Binding adapter;
		ThemeResourceIds style;

		private SelectPanel11(final Context context) {
			super(context, R.layout.dit_select11, 0);
			adapter = ListBinder.create(context, root, R.id.listView, R.layout.dit_select11_adapt);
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
		 * Notifies the listener and dismisses without the click sound that finish plays.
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

		public SelectPanel11 setCheckable(boolean checkable) {
			this.checkable = checkable;
			return this;
		}

		@Override
		public void onBack() {
			finish(9, false);
		}

		public SelectPanel11 setListener(SelectPanel11Listener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * If the builder is null the existing items are rebound, and if the title is empty the
		 * shown title stays as it was.
		 */
		public SelectPanel11 bindItems(String title, ListItemsBuilder builder) {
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
					// An item with hasIcon false shows R.drawable.empty rather than its iconRes.
					titleItem.setDrawable(items.get(position).isHasIcon() ? items.get(position).getIconRes() : R.drawable.empty);
					// checkable is checked at row-binding time, not at the moment bindItems is
					// called.
					if (checkable) {
						ViewRegistry.get(context).register(titleItem);
					}
				}
			});
			return this;
		}
	}

	public static SelectPanel11 create(Context context) {
		return new SelectPanel11(context);
	}

	private SelectPanelFactory11() {
	}
}
