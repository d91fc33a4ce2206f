/*
 * Builds the main screen body: start and stage buttons that open game activities, a debug-only
 * make button, and nested test-menu, license and app-pager views attached to the same root. Any
 * action from the test menu reaches the body's listener as code 1. updateButtons applies theme
 * icons and text colours, and shows the make button when ConfigStore.debug is set.
 */
package com.base.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.cont.ConfigStore;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.act.GameAct;
import com.brivodor.simmake.MakeAct;
import com.lib.view.views.LayoutView;
import com.lib.with.util.ActStarter;
import com.lib.with.vtil.ViewKit;
import com.mcu.game.cross.quiz.free.R;
import com.obraro.StageAct;

public class MainBody {

    private MainBody(){}

    public static MainBodyView create(Context con, ViewGroup parent){
        return new MainBodyView(con, parent);
    }

    public static class MainBodyView extends LayoutView {

        BodyListener listener;

        /**
         * Field initialisers run after super(...) returns, so this lookup happens after
         * LayoutView's constructor has finished.
         */
        ThemeResources.ThemeResourceIds config = ThemeResources.getIds(context);

        ViewKit.Holder makeButton;
        ViewKit.Holder stageButton;
        ViewKit.Holder startButton;

        private MainBodyView(Context con, ViewGroup parent) {
            super(con, parent, R.layout.main_body);



            // Test Menu
            TestMenu.create(context, root).setListener(new TestMenu.TestMenuView.TestListener() {
                @Override
                public void onAction(int code) {
                    notifyListener(1);
                }
            });

            // Hidden here; only updateButtons shows it, and only when debug is on.
            makeButton = ViewKit.find(context, root, R.id.groMake)
                    .setOnTap(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            ActStarter.of(context, com.brivodor.sim.SimAct.class).start();
                        }
                    }).hide();
            // INVISIBLE hides the button but keeps its layout space; nothing in this class changes
            // that visibility.
            stageButton = ViewKit.find(context, root, R.id.groStage).setText("Stage").setVisibility(View.INVISIBLE)
                    .setOnClick(new ViewKit.Holder.ClickListener() {
                        @Override
                        public void onClick() {
                            ActStarter.of(context, StageAct.class).startWith(1);
                        }
                    });
            startButton = ViewKit.find(context, root, R.id.groStart).setText("Start")
                    .setOnTap(() -> onStartClicked());

            // License Page
            LicensePage.create(context, root).load();
            // App Page
            AppPager.create(context, root).loadPages();
            ViewRegistry.get(context).register(startButton, stageButton);
        }



        private void notifyListener(int code) {
            if(listener != null){
                listener.onAction(code);
            }
        }

        public interface BodyListener {
            void onAction(int code);
        }

        public MainBodyView setListener(BodyListener l){
            this.listener = l;
            return this;
        }

        public void updateButtons(){
            startButton.setIconRes(config.getMainStart()).setTextColor(config.getThemeText());
            stageButton.setIconRes(config.getMainStage()).setTextColor(config.getThemeText());

            // Shows makeButton when debug is on but never hides it, so turning debug off later
            // leaves it visible.
            if(ConfigStore.debug){
                makeButton.show();
            }
        }

        private void onStartClicked() {
            launchGame();
        }

        private void launchGame() {
            ActStarter.of(context, GameAct.class).startWith(1);
        }

    }
}
