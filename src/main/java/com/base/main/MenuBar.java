/*
 * Builds the menu bar panel with about, score, rate, feedback, other-apps, share and no-ads
 * entries. Each entry reports a code to the MenuListener through onItemPicked. setupMenu must run
 * before use: it fills the button texts and stores the FragParent.Owner that the no-ads purchase
 * flow receives. About sends 8 and score sends 0; the five body buttons send 1 and then start
 * their own action; cancel sends 9 without closing.
 */
package com.base.main;

import android.content.Context;

import com.comm.adview.PurchaseFlow;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.comm.view.BarView;
import com.lib.frag.parent.FragParent;
import com.lib.with.util.ExternalIntents;
import com.lib.with.util.PriceText;
import com.lib.with.util.ResourceUtil;
import com.lib.with.vtil.ViewKit;
import com.mcu.game.cross.quiz.free.R;

public class MenuBar {

    private MenuBar(){}

    public static MenuBarView create(Context con){
        return new MenuBarView(con);
    }



    public static class MenuBarView extends BarView {

        MenuListener listener;

        ViewKit.Holder rateButton;
        ViewKit.Holder feedbackButton;
        ViewKit.Holder appsButton;
        ViewKit.Holder shareButton;
        ViewKit.Holder noAdsButton;

        /**
         * Set only by setupMenu; until then a no-ads tap passes null to purchaseAndRestore.
         */
        FragParent.Owner callback;

        private MenuBarView(Context con) {
            super(con, R.layout.main_bar_menu_dit, 0);
            // Runs before any of the inherited holders used below, such as aboutButton and
            // titleView, are touched.
            initViews();

            // Colours are read once here, so the buttons keep the theme that was current when the
            // bar was built.
            ThemeResources.ThemeResourceIds config = ThemeResources.getIds(con);


            aboutButton.setOnClick(new ViewKit.Holder.ClickListener() {
                @Override
                public void onClick() {
                    onItemPicked(8, true);
                }
            });

            scoreButton.setOnClick(new ViewKit.Holder.ClickListener() {
                @Override
                public void onClick() {
                    onItemPicked(0, true);
                }
            });

            themeButton.hide();
            optionButton.hide();



            // Rate
            rateButton = ViewKit.find(con, root, R.id.groGood).setTextLayout(3)
                    .setOnClick(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            // The bar notifies its listener and closes first, then starts the
                            // rating intent.
                            onItemPicked(1, true);
                            ExternalIntents.with(con).rate().start();
                        }
                    }).setTextColor(config.getThemeBodyTitle()).setBackgroundRes(config.getDitTag());
            feedbackButton = ViewKit.find(con, root, R.id.groBad).setTextLayout(3)
                    .setOnClick(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            onItemPicked(1, true);
                            // Opens a separate MenuBarFactory dialog whose listener ignores every
                            // code, so feedback choices do not reach MenuListener.
                            MenuBarFactory.create(con).setListener(new MenuBarFactory.MenuBar.MenuBarListener() {
                                @Override
                                public void onAction(int code) {}
                            }).bindTexts().show();
                        }
                    }).setTextColor(config.getThemeBodyTitle()).setBackgroundRes(config.getDitTag());

            // Other apps
            appsButton = ViewKit.find(con, root, R.id.groApps).setTextLayout(3)
                    .setOnClick(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            onItemPicked(1, true);
                            ExternalIntents.with(con).moreApps().start();
                        }
                    }).setTextColor(config.getThemeBodyTitle()).setBackgroundRes(config.getDitTag());

            // Share
            shareButton = ViewKit.find(con, root, R.id.groShare).setTextLayout(3)
                    .setOnClick(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            onItemPicked(1, true);
                            ExternalIntents.with(con).share(null).start(); // share
                        }
                    }).setTextColor(config.getThemeBodyTitle()).setBackgroundRes(config.getDitTag());

            // NoAds
            noAdsButton = ViewKit.find(con, root, R.id.groNoAd).setSubTextLayout(3)
                    .setOnClick(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            onItemPicked(1, true);
                            // Passes the owner stored by setupMenu; the second argument is always
                            // null here.
                            PurchaseFlow.createFlow(con).purchaseAndRestore(callback,null);
                        }
                    }).setTextColor(config.getThemeBodyTitle()).setSubTextColor(config.getThemeBtnTitle()).setBackgroundRes(config.getDitBtnYes260());


            ViewRegistry.get(con).add(titleView).add(rateButton).add(feedbackButton).add(appsButton)
                    .add(shareButton).add(noAdsButton);
        }



        /**
         * Sends code 9 with closeView false, so the listener hears the cancel but close() is not
         * called from here.
         */
        @Override
        public void onCancel() {
            onItemPicked(9, false);
        }

        public interface MenuListener{
            void onAction(int code);
        }

        public MenuBarView setListener(MenuListener l){
            this.listener = l;
            return this;
        }

        /**
         * Replaces every button text on each call; the no-ads subtext is PriceText formatting the
         * fixed amount 2990 with argument 3.
         */
        public MenuBarView setupMenu(FragParent.Owner callback){
            this.callback = callback;
            titleView.setText("Menu");

            rateButton.setText(ResourceUtil.getString(context, R.string.mcu_5_star));
            feedbackButton.setText(ResourceUtil.getString(context, R.string.mcu_send_opinion));
            appsButton.setText(ResourceUtil.getString(context, R.string.mcu_best_apps));
            shareButton.setText(ResourceUtil.getString(context, R.string.mcu_share));

            noAdsButton.setText(ResourceUtil.getString(context, R.string.mcu_no_ads)).setSubText(PriceText.get(context).format(2990, 3));

            return this;
        }

        /**
         * The listener runs before close(), so it still sees the bar open; with a null listener
         * the method goes straight to closing.
         */
        private void onItemPicked(int code, boolean closeView) {
            if(listener != null){
                listener.onAction(code);
            }
            if(closeView) {
                close();
            }
        }
    }

}
