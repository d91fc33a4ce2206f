/*
 * Runs the flow of spending an item or gold. If the stock or balance is enough, it reports result
 * 0 at once; otherwise it opens a shop or gold bar dialog and reports from that dialog's listener.
 * Results arrive through one UsageCallback kept in a field, and each call replaces it, so a dialog
 * still open from an earlier call reports to the newest callback. Result 0 means go ahead. Results
 * 9 and 1 mean the shop or gold bar closed with an action other than 1.
 */
package com.solvetro.score;

import android.content.Context;

import com.base.main.GoldBarFactory;
import com.base.main.GoldBarFactory.GoldBar;
import com.solvetro.act.GoldShopFactory;
import com.solvetro.act.GoldShopFactory.GoldShopView;
import com.brivodor.sound.SoundManager;

public class ItemUsageHelper {
    private ItemUsageHelper() {

    }

    public static ItemUsageFlow create(Context context) {
        return new ItemUsageFlow(context);
    }

    public static class ItemUsageFlow {
        Context context;
        UsageCallback callback;

        private ItemUsageFlow(Context context) {
            this.context = context;
        }

        private void notifyCallback(int result) {
            if (callback != null) {
                callback.onResult(result);
            }
        }

        public ItemUsageFlow useItem(int itemId,
                                     UsageCallback callback) {
            // Plays the sound and really decrements, by calling consumeItem with dry set to false.
            consumeItem(itemId, true, false, callback);
            return this;
        }

        public ItemUsageFlow consumeItem(int itemId,
                                         boolean playSound, boolean dry,
                                         UsageCallback callback) {
            this.callback = callback;
            // A fresh store is read on each call, so value is the current saved count.
            ItemStoreProvider.Item item = ItemStoreProvider.getStore(context).findItem(itemId);
            // dry skips the stock check and the decrement but still reports 0.
            if (item.getValue() > 0 || dry) {
                if (playSound) SoundManager.get(context).playUse();
                if (!dry) {
                    ItemStoreProvider.getStore(context).decrementItem(item.getIndex());
                }
                notifyCallback(0);
            } else {
                if (playSound) SoundManager.get(context).playPurchase();
                GoldShopView.ShopListener listener = new GoldShopView.ShopListener() {
                    @Override
                    public void onShopAction(int id) {
                        if (id == 1) {
                            // After the shop reports action 1 the item is decremented.
                            // decrementItem clamps at zero, so a count still at 0 stays 0.
                            ItemStoreProvider.getStore(context).decrementItem(item.getIndex());
                            notifyCallback(0);
                        } else {
                            // Any other shop action reports 9.
                            notifyCallback(9);
                        }
                    }
                };
                GoldShopFactory.create(context)
                        .setListener(listener)
                        .bindItem(item).show();
            }
            return this;
        }

        public ItemUsageFlow useItemWithReward(int itemId,
                                               UsageCallback callback) {
            this.callback = callback;
            ItemStoreProvider.Item item = ItemStoreProvider.getStore(context).findItem(itemId);
            // Enough coins reports 0 immediately; this method does not spend the cost itself.
            if (CoinManager.get(context).hasEnough(item.getCost())) {
                notifyCallback(0);
            } else {
                GoldBar.GoldBarListener listener = new GoldBar.GoldBarListener() {
                    @Override
                    public void onAction(int id) {
                        // Action 1 reports 0 in both branches; any other action reports 1.
                        if (id == 1) {
                            if (!CoinManager.get(context).hasEnough(item.getCost())) {
                                CoinManager.get(context).spend(0);
                                notifyCallback(0);
                            } else {
                                notifyCallback(0);
                            }
                        } else {
                            notifyCallback(1);
                        }
                    }
                };

                GoldBarFactory.create(context).setListener(listener)
                        .bindPrices()
                        .show();


            }
            return this;
        }

        public interface UsageCallback {
            void onResult(int result);
        }
    }
}
