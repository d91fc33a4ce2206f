/*
 * Shows a list of ListItem rows where tapping marks one row as chosen while the panel stays open,
 * plus an action view that confirms and closes. A tap clears hasIcon on every item and sets it on
 * the tapped one. It then reports that item with result 3 and rebinds the list so only that row
 * draws its icon. The action view reports 1, the close view 0 and the back key 9, each with a null
 * item. The first two dismiss the panel and back does not. Callers chain create, setListener and
 * bindItems.
 */
package com.zalvitia.list;

import android.content.Context;
import android.view.View;

import com.comm.init.ThemeResources;
import com.comm.init.ThemeResources.ThemeResourceIds;
import com.comm.init.ViewRegistry;
import com.comm.view.BasePanel;
import com.solvetro.score.ScoreStoreProvider;
import com.solvetro.score.ScoreStoreProvider.ScoreStore;
import com.zalvitia.list.ListItemsHolder.ListItem;
import com.zalvitia.list.ListItemsHolder.ListItemsBuilder;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.TextUtil;
import com.lib.with.vtil.Adapters;
import com.lib.with.vtil.ListBinder;
import com.lib.with.vtil.ViewWrap;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class SelectYesPanelFactory {
	public static class SelectYesPanel extends BasePanel {
		public interface SelectYesPanelListener {
			public void onItemSelected(int result, ListItem item);
		}

		SelectYesPanelListener listener;
		ScoreStore scorer;
		ArrayList<ListItem> items;
		boolean checkable;
		ListBinder.Binding adapter;
		ThemeResourceIds style;

		private SelectYesPanel(final Context context) {
			super(context, R.layout.dit_select13_yes, 0);
			adapter = ListBinder.create(context, root, R.id.listView, R.layout.dit_select13_yes_adapt);
			headerView.setOnClick(() -> noop());
			closeView.setOnClick(() -> onClose());
			actionView.setOnClick(() -> onAction());
			middleView.hide();
			ViewRegistry.get(context).registerAll(titleView, actionView);
			style = ThemeResources.getIds(context);
		}

		private static void noop() {
		}

		private void onClose() {
			finish(0, -1, true);
		}

		private void onAction() {
			finish(1, -1, true);
		}

		/**
		 * Example: tapping position 2 of four rows sets hasIcon false on rows 0, 1 and 3 and true
		 * on row 2. It then sends result 3 with items.get(2) and redraws the list. The panel is
		 * not dismissed.
		 */
		private void onItemClicked(int position) {
			// only the clicked item keeps its icon
			for (int i = 0; i < items.size(); i++) {
				items.get(i).setHasIcon(false);
			}
			items.get(position).setHasIcon(true);
			finish(3, position, false);
			// The null arguments keep the current items, title and action text, so this only
			// pushes the changed icon flags back into the list.
			bindItems(null, null, null);
		}

		private void finish(int result, int position, boolean finish) {
			SoundManager.get(context).playClick();
			if (listener != null) {
				// only result 3 carries the chosen item
				listener.onItemSelected(result, result == 3 ? (position < 0 ? null : items.get(position)) : null);
			}
			if (finish) {
				dismiss();
			}
		}

		/**
		 * extra labels the action view. Like the title, it is changed only when non-empty.
		 */
		public SelectYesPanel bindItems(String title, String extra, ListItemsBuilder builder) {
			if (builder != null) {
				this.items = builder.getItems();
			}
			if (TextUtil.isNotEmpty(title)) {
				titleView.setText(title);
			}
			if (TextUtil.isNotEmpty(extra)) {
				actionView.setText(extra);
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
					titleItem.setDrawable(items.get(position).isHasIcon() ? items.get(position).getIconRes() : R.drawable.empty);
					if (checkable) {
						ViewRegistry.get(context).register(titleItem);
					}
				}
			});
			return this;
		}

		public boolean isCheckable() {
			return checkable;
		}

		public SelectYesPanel setCheckable(boolean checkable) {
			this.checkable = checkable;
			return this;
		}

		@Override
		public void onBack() {
			finish(9, -1, false);
		}

		public SelectYesPanel setListener(SelectYesPanelListener listener) {
			this.listener = listener;
			// The score store is fetched from ScoreStoreProvider each time a listener is set.
			scorer = ScoreStoreProvider.getStore(context);
			return this;
		}
	}

	public static SelectYesPanel create(Context context) {
		return new SelectYesPanel(context);
	}

	private SelectYesPanelFactory() {
	}
}
