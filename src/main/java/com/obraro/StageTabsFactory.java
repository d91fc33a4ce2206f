/*
 * Provides the Easy, Mid and Hard tab bar for stage lists. A difficulty from 1 to 3 is picked from
 * the current stage number when the view is built, or set later by tapping a tab, and each tap
 * reports it to a TabListener. filterByDifficulty() cuts a record list down to the index range for
 * that difficulty. refreshTabs() redraws the tabs so that only the selected one is highlighted.
 */
package com.obraro;

import android.content.Context;
import android.view.ViewGroup;

import com.base.data.GameDbFactory;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.event.QuestEvents;
import com.solvetro.score.ScoreStoreProvider;
import com.lib.view.views.BaseView;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class StageTabsFactory {

    /**
     * These limits are used in two ways. filterByDifficulty() applies them to list indices, and
     * setDifficultyFromScore() applies them to stage numbers.
     */
    public static final int EASY_LIMIT = 100;
    public static final int MID_LIMIT = 200;
    public static final int HARD_LIMIT = 300;

    private StageTabsFactory() {
    }

    public static StageTabView create( Context context, ViewGroup container) {
        return new StageTabView( context, container);
    }

    public static class StageTabView extends BaseView {

        ViewFinder.Holder easyTab;
        ViewFinder.Holder midTab;
        ViewFinder.Holder hardTab;

        /**
         * Holds 1, 2 or 3 once set. It stays 0 if the starting stage number is above HARD_LIMIT,
         * and then no filtering or highlight happens.
         */
        int difficulty;

        TabListener listener;

        ThemeResources.ThemeResourceIds settings;

        private StageTabView( Context context, ViewGroup container) {
            // The tabs below are looked up in the container that was passed in, not in the
            // inflated root.
            super( context, container, R.layout.stage_body_tab3_text);
            settings = ThemeResources.getIds(context);

            easyTab = ViewFinder.group( context, container, R.id.groTab31)
                    .setOnClick(new ViewFinder.Holder.OnClick() {
                        @Override
                        public void onClick() {
                            // Only the field is updated before the listener is told. The tab
                            // colours change only when refreshTabs() is called.
                            difficulty = 1;
                            notifyDifficulty(1);
                        }
                    })
                    .setText("Easy");

            midTab = ViewFinder.group( context, container, R.id.groTab32)
                    .setOnClick(new ViewFinder.Holder.OnClick() {
                        @Override
                        public void onClick() {
                            difficulty = 2;
                            notifyDifficulty(2);
                        }
                    })
                    .setText("Mid");

            hardTab = ViewFinder.group( context, container, R.id.groTab33)
                    .setOnClick(new ViewFinder.Holder.OnClick() {
                        @Override
                        public void onClick() {
                            difficulty = 3;
                            notifyDifficulty(3);
                        }
                    })
                    .setText("Hard");

            ViewRegistry.of(context)
                    .register(easyTab, midTab, hardTab);

            // All three tabs start in the unselected style. refreshTabs() later highlights the
            // selected one.
            easyTab.setBackground( settings.getStageTabBack3()).setTextColor( settings.getStageTabBack());
            midTab.setBackground( settings.getStageTabBack3()).setTextColor( settings.getStageTabBack());
            hardTab.setBackground( settings.getStageTabBack3()).setTextColor( settings.getStageTabBack());

            // Sets the starting difficulty from the current stage number. It must come after the
            // tabs exist only if refreshTabs() is called next.
            setDifficultyFromScore(ScoreStoreProvider.getStore(context).getCurrentStage().getStage());
        }

        private void notifyDifficulty( int difficulty) {
            if (listener != null) listener.onDifficultyChanged(difficulty);
        }

        public StageTabView setListener( TabListener listener) {
            this.listener = listener;
            return this;
        }

        public StageTabView setEventListener( QuestEvents.QuestFlow eventFlow) {
            return this;
        }

        // keeps only the entries whose position belongs to the selected difficulty
        public ArrayList<GameDbFactory.GameRecord> filterByDifficulty( ArrayList<GameDbFactory.GameRecord> scores) {
            // The list passed in is changed in place and returned. Removing from the end keeps the
            // indices that are still to be checked from shifting. With 250 records, Easy keeps
            // indices 0 to 99, Mid keeps 100 to 199, and Hard keeps 200 to 249, because Hard has
            // no upper bound.
            if (difficulty == 1) {
                for (int i = scores.size() - 1 ; i >= 0; i --) {
                    if (i >= EASY_LIMIT) scores.remove(i);
                }
            }
            else if (difficulty == 2) {
                for (int i = scores.size() - 1 ; i >= 0; i --) {
                    if (i >= MID_LIMIT || i < EASY_LIMIT) scores.remove(i);
                }
            }
            else if (difficulty == 3) {
                for (int i = scores.size() - 1 ; i >= 0; i --) {
                    if (i < MID_LIMIT) scores.remove(i);
                }
            }
            return scores;
        }

        public void setDifficultyFromScore( int score) {
            // Each limit is inclusive: 100 gives Easy, 101 gives Mid, and 300 gives Hard. Anything
            // above 300 leaves difficulty as it was.
            if (score <= EASY_LIMIT) difficulty = 1;
            else if (score <= MID_LIMIT) difficulty = 2;
            else if (score <= HARD_LIMIT) difficulty = 3;
        }

        /**
         * Resets all three tabs before highlighting the one for the current difficulty, so a tab
         * selected earlier does not stay highlighted.
         */
        public void refreshTabs() {
            easyTab.setBackground( settings.getStageTabBack3()).setTextColor( settings.getStageTabBack());
            midTab.setBackground( settings.getStageTabBack3()).setTextColor( settings.getStageTabBack());
            hardTab.setBackground( settings.getStageTabBack3()).setTextColor( settings.getStageTabBack());
            if (difficulty == 1) easyTab.setBackground( settings.getStageTabNow3()).setTextColor( settings.getStageTabNow());
            else if (difficulty == 2) midTab.setBackground( settings.getStageTabNow3()).setTextColor( settings.getStageTabNow());
            else if (difficulty == 3) hardTab.setBackground( settings.getStageTabNow3()).setTextColor( settings.getStageTabNow());
        }

        public interface TabListener {
            void onDifficultyChanged( int type);
        }
    }
}
