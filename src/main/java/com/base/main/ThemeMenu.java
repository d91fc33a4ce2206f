/*
 * Links one button to each stored stage, using views named "groTheme" plus the stage index and
 * tagging each with the stage id. Pressing a button makes that stage the current game and starts
 * GameAct. refreshThemes later copies stage names onto the buttons by position.
 */
package com.base.main;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.act.GameAct;
import com.solvetro.score.ScoreStoreProvider;
import com.lib.view.views.LayoutView;
import com.lib.with.util.ActStarter;
import com.lib.with.vtil.ViewKit;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class ThemeMenu {

    private ThemeMenu(){}

    public static ThemeMenuView create(Context con, ViewGroup parent){
        return new ThemeMenuView(con, parent);
    }

    public static class ThemeMenuView extends LayoutView {

        ThemeListener listener;

        ArrayList<ViewKit.Holder> themeButtons = new ArrayList<>();

        private ThemeMenuView(Context con, ViewGroup parent) {
            super(con, parent, R.layout.main_body_theme);
            ArrayList<ScoreStoreProvider.StageInfo> stages = ScoreStoreProvider.getStore(con).getStages();
            for(int i = 0; i < stages.size(); i ++){
                themeButtons.add(ViewKit.findByName(con, parent, "groTheme" + i).setTag(stages.get(i).getId()));
                // The lambda needs an effectively final copy of the loop index.
                int finalI = i;
                themeButtons.get(i).setOnPress(() -> {selectTheme(con, finalI); });
            }
        }

        private void selectTheme(Context con, int index) {
            // The tag set in the constructor is the stage id, so the current game is chosen by id,
            // not by position.
            ScoreStoreProvider.getStore(con).setCurrentGame(themeButtons.get(index).getTag());
            ActStarter.of(con, GameAct.class).startWith(1);
        }

        private void notifyListener(int code) {
            if(listener != null){
                listener.onAction(code);
            }
        }

        public interface ThemeListener{
            void onAction(int code);
        }

        public ThemeMenuView setListener(ThemeListener l){
            this.listener = l;
            return this;
        }

        /**
         * Expects getStages to return at least as many stages as there are buttons; a shorter list
         * throws IndexOutOfBoundsException.
         */
        public ThemeMenuView refreshThemes() {
            ArrayList<ScoreStoreProvider.StageInfo> stages = ScoreStoreProvider.getStore(context).getStages();
            for(int i = 0; i < themeButtons.size(); i ++){
                themeButtons.get(i).setText(stages.get(i).getName());
            }
            return this;
        }
    }
}
