/*
 * Adds a debug-only test button to the main body that opens a ten-entry list of developer actions.
 * showTestMenu stores each entry's tag in the item's size value, and the list callback passes that
 * value to handleMenuItem. handleMenuItem then changes scores, coins, the hint level, the theme,
 * the ad flag or game-service state. After any tag, onActionDone plays a sound effect and reports
 * code 1 to the listener. Some actions reopen the list when they finish, so it can be used
 * repeatedly.
 */
package com.base.main;

import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.ConfigStore;
import com.comm.init.ThemeResources;
import com.solvetro.score.CoinManager;
import com.solvetro.score.GamesManager;
import com.solvetro.score.ItemStoreProvider;
import com.solvetro.score.ScoreManager;
import com.zalvitia.list.ChoiceListYes;
import com.zalvitia.list.ListItemsHolder;
import com.zalvitia.list.SelectPanelFactory09;
import com.brivodor.sound.SoundAct;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.LayoutView;
import com.lib.with.util.ActStarter;
import com.lib.with.vtil.Toaster;
import com.lib.with.vtil.ViewKit;
import com.mcu.game.cross.quiz.free.R;

public class TestMenu {

    private TestMenu(){}

    public static TestMenuView create(Context con, ViewGroup parent){
        return new TestMenuView(con, parent);
    }

    public static class TestMenuView extends LayoutView {

        ViewKit.Holder testButton;

        TestListener listener;

        private TestMenuView(Context con, ViewGroup parent) {
            super(con, parent,R.layout.main_body);

            // Test Stuff
            testButton = ViewKit.find(con, parent, R.id.groTest)
                    .setOnTap(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            showTestMenu();
                        }
                    }).hide();

            // Starts hidden and is shown only if ConfigStore.debug is already set when the view is
            // built.
            if(ConfigStore.debug){
                testButton.show();
            }
        }





        /**
         * Tag 0 cycles the best score of slot 0: 0–999 becomes 1000, 1000–1999 becomes 2000,
         * 2000–2999 becomes 10000, and 3000 or more becomes 0. Repeated taps from 1500 give 2000,
         * 10000, 0, then 1000. A negative score matches no branch and is written back unchanged.
         */
        private void handleMenuItem(int tag) {
            if(tag == 0){
                int score = ScoreManager.getStore(context).getBestScore(0);
                if(score >= 3000){
                    score = 0;
                }else if(score >= 2000) {
                    score = 10000;
                }else if(score >= 1000){
                    score = 2000;
                }else if(score >= 0){
                    score = 1000;
                }
                ScoreManager.getStore(context).setBestScore(0, score);
            }else if(tag == 1){
                // Coins follow the same cycle as the score above.
                int score = CoinManager.get(context).getCoins();
                if(score >= 3000){
                    score = 0;
                }else if(score >= 2000) {
                    score = 10000;
                }else if(score >= 1000){
                    score = 2000;
                }else if(score >= 0){
                    score = 1000;
                }
                CoinManager.get(context).setCoins(score);
            }else if(tag == 2){
                // The level of item 1 cycles 0–9 to 10, 10–29 to 30, and 30 or more to 0; the
                // toast reads the stored value back after the write.
                int score = ItemStoreProvider.getStore(context).findItem(1).getValue();
                if(score >= 30){
                    score = 0;
                }else if(score >= 10){
                    score = 30;
                }else if(score >= 0){
                    score = 10;
                }
                ItemStoreProvider.getStore(context).setItemLevel(1, score);
                Toaster.make(context, "Hint: " + ItemStoreProvider.getStore(context).findItem(1).getValue()).show();
            }else if(tag == 3){
                // Resets best scores for slots 0 through 9 only.
                for(int i = 0; i < 10; i ++){
                    ScoreManager.getStore(context).setBestScore(i, 0);
                }
            }else if(tag == 4){
                ListItemsHolder.ListItemsBuilder builder = ListItemsHolder.builder();
                // The subtitles are the theme names passed to setThemeName.
                builder.addWithSubtitle("White", "w")
                        .addWithSubtitle("Black", "b")
                        .addWithSubtitle("Yellow", "y")
                        .addWithSubtitle("Custom", "c");
                SelectPanelFactory09.create(context).setListener(new SelectPanelFactory09.SelectPanel09.SelectPanel09Listener() {
                    @Override
                    public void onItemSelected(ListItemsHolder.ListItem item, int which) {
                        // Only which == 1 applies the theme. That path calls onActionDone(1) in
                        // addition to the call at the end of handleMenuItem.
                        if(which == 1){
                            ThemeResources.getIds(context).setThemeName(item.getSubtitle());
                            onActionDone(1);
                        }

                    }
                }).setCheckable(true).bindItems("Theme", builder).show();
            }else if(tag == 5){
                ActStarter.of(context, SoundAct.class).start();
            }else if(tag == 6){
                // Flips the static flag in memory and shows a toast; nothing here stores the flag
                // anywhere else.
                if(ConfigStore.noAds){
                    ConfigStore.noAds = false;
                    Toaster.make(context, "광고 활성화").show();
                }else{
                    ConfigStore.noAds = true;
                    Toaster.make(context, "광고 제거").show();
                }
            }else if(tag == 7){
                confirmGamesLogout();
            }else if(tag == 8){
                updateGoogleScore();
            }else if(tag == 9){
                grantPaidGold();
            }

            // Runs for every tag, including values outside 0 to 9.
            onActionDone(1);
        }

        private void confirmGamesLogout() {
            // Does nothing when not signed in; otherwise it reopens the test menu after the logout
            // result, whatever that result is.
            if(GamesManager.getClient(context).checkSignIn()){
                GamesManager.getClient(context).confirmLogout(new GamesManager.GamesClient.ResultListener() {
                    @Override
                    public void onResult(int result) {
                        showTestMenu();
                    }
                });
            }
        }
        private void onActionDone(int code) {
            SoundManager.get(context).playEffect();
            if(listener != null){
                listener.onAction(code);
            }
        }

        public interface TestListener {
            void onAction(int code);
        }

        public TestMenuView setListener(TestListener l){
            this.listener = l;
            return this;
        }



        private void grantPaidGold() {
            CoinManager.get(context).addPaidGold();
            Toaster.make(context, "forGold_addPay1!").show();
            showTestMenu();
        }

        /**
         * Works only in debug mode. It clears ConfigStore.debug for the duration of the report
         * call, then sets it back, so the flag is true afterwards.
         */
        private void updateGoogleScore(){
            if(ConfigStore.debug){
                ConfigStore.debug = false;
                GamesManager.getClient(context).reportScoreIfEnabled(0, 10);
                ConfigStore.debug = true;
                Toaster.make(context, "Google Game Update score!").show();
            }
        }

        public TestMenuView showTestMenu() {
            ListItemsHolder.ListItemsBuilder builder = ListItemsHolder.builder();
            // The second argument of addSized is read back as the tag through getTextSize in the
            // listener below.
            builder.addSized("Score", 0);
            builder.addSized("Gold", 1);
            builder.addSized("Hint", 2);
            builder.addSized("Score Best all 0", 3);
            builder.addSized("Theme", 4);
            builder.addSized("Sound", 5);
            builder.addSized("광고 활성화", 6);
            builder.addSized("connectGoogleGame", 7);
            builder.addSized("updateScoreGoogleGame", 8);
            builder.addSized("goldPay1", 9);
            ChoiceListYes.create(context).setListener(new ChoiceListYes.ChoiceListYesView.ItemSelectListener() {
                @Override
                public void onItemSelected(int which, ListItemsHolder.ListItem item) {
                    // Only which == 3 runs an action; other values do nothing here.
                    if(which == 3) {
                        handleMenuItem(item.getTextSize());
                    }
                }
            }).populate("Test Menu", "Yes", builder).show();
            return this;
        }
    }

}
