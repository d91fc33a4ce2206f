/*
 * Lists ListItem rows in a BasePanel under a title and passes the outcome to
 * SelectPanel13Listener. Callers use create, then setListener, optionally setCheckable, and
 * finally bindItems with a ListItemsBuilder. Choosing a row delivers that item with result 1 and
 * dismisses. The close view delivers null with 0 and dismisses. The back key delivers null with 9
 * without dismissing here. Because the middle and action views are hidden, only rows and the close
 * view end the choice.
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

public class SelectPanelFactory13 {
	public static class SelectPanel13 extends BasePanel {
		public interface SelectPanel13Listener {
			public void onItemSelected(ListItem item, int result);
		}

		SelectPanel13Listener listener;
		ArrayList<ListItem> items;
		boolean checkable;
		ListBinder.Binding adapter;
		ThemeResourceIds style;

		private SelectPanel13(final Context context) {
			super(context, R.layout.dit_select13, 0);
			adapter = ListBinder.create(context, root, R.id.listView, R.layout.dit_select13_adapt);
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
		 * This path skips the click sound that finish plays and always dismisses after notifying.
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

		public SelectPanel13 setCheckable(boolean checkable) {
			this.checkable = checkable;
			return this;
		}

		@Override
		public void onBack() {
			finish(9, false);
		}

		public SelectPanel13 setListener(SelectPanel13Listener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Passing a null builder reuses the items already held, and an empty title leaves the
		 * current heading in place.
		 */
		public SelectPanel13 bindItems(String title, ListItemsBuilder builder) {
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
					// When hasIcon is false the row draws R.drawable.empty instead of the item's
					// iconRes.
					titleItem.setDrawable(items.get(position).isHasIcon() ? items.get(position).getIconRes() : R.drawable.empty);
					// checkable is evaluated per row as it is bound, not once in bindItems.
					if (checkable) {
						ViewRegistry.get(context).register(titleItem);
					}
				}
			});
			return this;
		}
	}

	public static SelectPanel13 create(Context context) {
		return new SelectPanel13(context);
	}

	private SelectPanelFactory13() {
	}
}
