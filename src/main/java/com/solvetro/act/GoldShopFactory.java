/*
 * A popup that offers one shop item for gold. bindItem must run before the buy button is pressed,
 * because the click reads item. A purchase first tries to spend the item's cost through
 * CoinManager. If that works, the store records the item. If it fails, the popup is dismissed and
 * a GoldBar opens, and a result of 1 there completes the purchase. The ShopListener gets 1 for a
 * purchase, 0 for close, 8 for the top button and 9 for a cancel or an outside touch. Any other
 * GoldBar result is passed on unchanged.
 */
package com.solvetro.act;

import android.content.Context;

import com.base.cont.ConfigStore;
import com.base.main.GoldBarFactory;
import com.base.main.GoldBarFactory.GoldBar;
import com.comm.init.ThemeResources;
import com.comm.init.ThemeResources.ThemeResourceIds;
import com.comm.init.ViewRegistry;
import com.comm.view.PopupView;
import com.solvetro.score.CoinManager;
import com.solvetro.score.ItemStoreProvider;
import com.solvetro.score.ItemStoreProvider.Item;
import com.brivodor.sound.SoundManager;
import com.lib.with.util.StringRes;
import com.lib.with.vtil.Toaster;
import com.lib.with.vtil.Views;
import com.mcu.game.cross.quiz.free.R;

public class GoldShopFactory {

	private GoldShopFactory() {
	}

	public static GoldShopView create(Context faContext) {
		return new GoldShopView(faContext);
	}

	public static class GoldShopView extends PopupView {

		Views.Holder itemButton;
		Views.Holder buyButton;

		private GoldShopView(final Context faContext) {
			super(faContext, R.layout.game_bar_gold_dit, 0);
			initButtons();
			ThemeResourceIds res = ThemeResources.getIds(faContext);
			topButton.setClickListener(new Views.Holder.ClickListener() {

				@Override
				public void onClick() {
					notifyAndClose(8, true);
				}
			});
			closeButton.setClickListener(new Views.Holder.ClickListener() {

				@Override
				public void onClick() {
					notifyAndClose(0, true);
				}
			});
			firstButton.hide();
			itemButton = Views.find(faContext, root, R.id.groItem)
					.setTextColor(res.getThemeBodyContent())
					.setSubTextColor(res.getThemeBodyContent());
			buyButton = Views.find(faContext, root, R.id.groBuy)
					.setTextColor(res.getThemeBodyContent())
					.setSubTextColor(res.getThemeBodyContent());
			secondButton.setClickListener(new Views.Holder.ClickListener() {

				@Override
				public void onClick() {
					SoundManager.get(faContext).playClick();
					// The purchase and index 1 follow only when spend returns true. If spend
					// returns false, nothing is bought here.
					if (CoinManager.get(faContext).spend(
							item.getCost())) {
						ItemStoreProvider.getStore(faContext)
								.purchase(item.getIndex(), item.getLevel());
						notifyAndClose(1, true);
					} else {
						// not enough gold: offer the gold bar instead
						dismiss();
						// This popup is already dismissed, but the GoldBar's result still reaches
						// this view's listener through notifyAndClose.
						GoldBarFactory.create(faContext).setListener(new GoldBar.GoldBarListener() {
									@Override
									public void onAction(int faIndex) {
										// A result of 1 from the gold bar records the item without
										// spending gold in this class. Any other index goes to the
										// listener as it is.
										if (faIndex == 1) {
											ItemStoreProvider.getStore(faContext)
													.purchase(item.getIndex(), item.getLevel());
											notifyAndClose(1, true);
										} else {
											notifyAndClose(faIndex, true);
										}
									}
								}).bindPrices().show();
					}
				}
			}).setLongClickAction(new Views.Holder.LongClickListener() {

				@Override
				public boolean onLongClick() {
					// Only when ConfigStore.debug is set: a long press adds 30 of the item
					// straight into the store and reports 1.
					if (ConfigStore.debug) {
						ItemStoreProvider.getStore(faContext).add(
								item.getIndex(), 30);
						Toaster.make(faContext, "ok: plus 30").show();
						notifyAndClose(1, true);
					}
					// The long press counts as handled even when debug is off.
					return true;
				}
			});
			ViewRegistry.of(faContext).with(titleView).with(itemButton)
					.with(buyButton).with(secondButton);
		}

		public interface ShopListener {
			void onShopAction(int faIndex);
		}

		ShopListener listener;

		/**
		 * The click sound plays and the listener is told before the popup is dismissed.
		 */
		private void notifyAndClose(int faIndex, boolean faClose) {
			SoundManager.get(context).playClick();
			if (listener != null) {
				listener.onShopAction(faIndex);
			}
			if (faClose) {
				dismiss();
			}
		}

		@Override
		public void onCancel() {
			// A cancel reports 9 but leaves dismissing to the popup itself.
			notifyAndClose(9, false);
		}

		@Override
		public void onOutsideTouch() {
			onCancel();
		}

		public GoldShopView setListener(ShopListener faListener) {
			this.listener = faListener;
			return this;
		}

		Item item;

		public GoldShopView bindItem(Item faItem) {
			item = faItem;
			titleView.setText("Buy Item");
			// The level is shown as text; for example, level 2 gives the sub-text "2".
			itemButton.setIcon(faItem.getCount()).setText(faItem.getName()).setSubText("" + faItem.getLevel());
			buyButton.setSubText(faItem.getCostText()).setIcon(R.drawable.game_end_gold_mid).setText(StringRes.get(context, R.string.mcu_do_you_want_to_buy));
			secondButton.setText(StringRes.get(context, R.string.mcu_buy));
			return this;
		}
	}
}
