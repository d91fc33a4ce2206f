/*
 * Builds a four-tab stage selector whose whole state is one integer, selectedTab: 0 until set,
 * then 1 to 4. The constructor inflates the layout, paints all tabs in the unselected colours and
 * picks the starting tab from the stored current stage through setScore. Tab clicks set
 * selectedTab and notify the registered listener. Drawing the highlight is a separate step,
 * refreshTabs, and filterData trims a record list by position to the block that belongs to the
 * chosen tab.
 */
package com.obraro;

import android.content.Context;
import android.view.ViewGroup;

import com.base.data.GameDbFactory;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.event.QuestEvents;
import com.solvetro.score.ScoreStoreProvider;
import com.lib.view.views.LayoutView;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class StageTabs {

    ///< --------------------------------------------------------------------
    ///< TAB_ONE_MAX ~ TAB_FOUR_MAX : Tab별 마지막 스테이지 번호
    ///< --------------------------------------------------------------------
    public static final int TAB_ONE_MAX = 250;
    /**
     * Bounds are inclusive in setScore but position limits in filterData: stage 250 selects tab 1,
     * which keeps list positions 0 to 249, the first 250 entries.
     */
    public static final int TAB_TWO_MAX = 500;
    public static final int TAB_THREE_MAX = 750;
    public static final int TAB_FOUR_MAX = 1000;
    private StageTabs() {
    }

    /**
     * The only way to get a TabView from outside, since its constructor is private; the stored
     * current stage is read during this call.
     */
    public static TabView create(final Context c, ViewGroup p) {
        return new TabView(c, p);
    }

    public static class TabView extends LayoutView {
        ThemeResources.ThemeResourceIds settings;
        ViewFinder.Holder tab1;
        ViewFinder.Holder tab2;
        ViewFinder.Holder tab3;
        ViewFinder.Holder tab4;
        TabSelectListener listener;

        /**
         * Ends with selectedTab set but no tab highlighted, because all four get the unselected
         * colours and refreshTabs is not called here; the selection shows only after a refreshTabs
         * call.
         */
        private TabView(final Context c, ViewGroup p) {
            super(c, p, R.layout.stage_body_tab4);
            settings = ThemeResources.getIds(c);

            this.tab1 = ViewFinder.find(c, p, R.id.groTab41).onClick(() -> selectTab1());
            this.tab2 = ViewFinder.find(c, p, R.id.groTab42).onClick(() -> selectTab2());
            this.tab3 = ViewFinder.find(c, p, R.id.groTab43).onClick(() -> selectTab3());
            this.tab4 = ViewFinder.find(c, p, R.id.groTab44).onClick(() -> selectTab4());

            ViewRegistry.get(c).register(tab1, tab2, tab3, tab4);
            tab1.background(settings.getStageTabBack4()).textColor(settings.getStageTabBack());
            tab2.background(settings.getStageTabBack4()).textColor(settings.getStageTabBack());
            tab3.background(settings.getStageTabBack4()).textColor(settings.getStageTabBack());
            tab4.background(settings.getStageTabBack4()).textColor(settings.getStageTabBack());

            // A stored stage above TAB_FOUR_MAX leaves selectedTab at its default 0, so no tab is
            // selected and filterData returns lists unchanged.
            int nStage = ScoreStoreProvider.getStore(c).getCurrentStage().getStage();
            setScore(nStage);
        }

        public interface TabSelectListener {
            void onTabSelected(int tabno);
        }

        /**
         * Returns this for chaining; a later call replaces the earlier listener, and null turns
         * notification off.
         */
        public TabView setListener(TabSelectListener l) {
            this.listener = l;
            return this;
        }

        private void notifyTab(int tabno) {
            if (this.listener != null) {
                this.listener.onTabSelected(tabno);
            }
        }

        /**
         * 이벤트는 사용하지 않으며 아무 동작도 하지 않는다
         */
        public TabView setEventListener(final QuestEvents.QuestFlow l) {
            return this;
        }

        /**
         * 이 view에서 필요한 것은 '데이터 필터링' 기능!!
         * 즉 , 사용자가 선택한 Stage Tab 번호에 해당하는 DATA만 추출해주는 기능이다
         */
        public ArrayList<GameDbFactory.GameRecord> filterData(ArrayList<GameDbFactory.GameRecord> ds) {
            // Filters by list position, not by any field of the record, and edits ds in place
            // before returning the same object. Walking from the end means each removal shifts
            // only entries already checked. Example: tab 2 on 600 records removes positions 599 to
            // 500 and 249 to 0, leaving the 250 records that sat at 250 to 499. An empty list
            // passes through; a null list comes back unchanged only when selectedTab is not 1 to
            // 4, otherwise size() throws.
            if (selectedTab == 1) {
                for (int i = ds.size() - 1; i >= 0; i--) {
                    if (i >= TAB_ONE_MAX) ds.remove(i);
                }
            } else if (selectedTab == 2) {
                for (int i = ds.size() - 1; i >= 0; i--) {
                    if (i >= TAB_TWO_MAX || i < TAB_ONE_MAX) {
                        ds.remove(i);
                    }
                }
            } else if (selectedTab == 3) {
                for (int i = ds.size() - 1; i >= 0; i--) {
                    if (i >= TAB_THREE_MAX || i < TAB_TWO_MAX) {
                        ds.remove(i);
                    }
                }
            } else if (selectedTab == 4) {
                // Tab 4 has no upper bound: with 1200 records it keeps positions 750 to 1199, all
                // 450 of them.
                for (int i = ds.size() - 1; i >= 0; i--) {
                    if (i < TAB_THREE_MAX) {
                        ds.remove(i);
                    }
                }
            }
            return ds;
        }

        int selectedTab;

        public void setScore(int score) {
            // 250 gives tab 1 and 251 gives tab 2; zero and negative values also give tab 1.
            if (score <= TAB_ONE_MAX) {
                this.selectedTab = 1;
            } else if (score <= TAB_TWO_MAX) {
                this.selectedTab = 2;
            } else if (score <= TAB_THREE_MAX) {
                this.selectedTab = 3;
            } else if (score <= TAB_FOUR_MAX) {
                this.selectedTab = 4;
            } else {
                // Above TAB_FOUR_MAX the previous selection is kept.
                return;
            }
        }

        /**
         * Resetting all four first clears any earlier highlight, so afterwards exactly one tab is
         * highlighted, or none when selectedTab is 0.
         */
        public void refreshTabs() {
            tab1.background(settings.getStageTabBack4()).textColor(settings.getStageTabBack());
            tab2.background(settings.getStageTabBack4()).textColor(settings.getStageTabBack());
            tab3.background(settings.getStageTabBack4()).textColor(settings.getStageTabBack());
            tab4.background(settings.getStageTabBack4()).textColor(settings.getStageTabBack());

            if (selectedTab == 1) {
                tab1.background(settings.getStageTabNow4()).textColor(settings.getStageTabNow());
            } else if (selectedTab == 2) {
                tab2.background(settings.getStageTabNow4()).textColor(settings.getStageTabNow());
            } else if (selectedTab == 3) {
                tab3.background(settings.getStageTabNow4()).textColor(settings.getStageTabNow());
            } else if (selectedTab == 4) {
                tab4.background(settings.getStageTabNow4()).textColor(settings.getStageTabNow());
            }
        }

        /**
         * Click handlers change state and notify but do not repaint; the old highlight stays until
         * refreshTabs runs.
         */
        private void selectTab1() {
            selectedTab = 1;
            notifyTab(selectedTab);
        }

        private void selectTab2() {
            selectedTab = 2;
            notifyTab(selectedTab);
        }

        private void selectTab3() {
            selectedTab = 3;
            notifyTab(selectedTab);
        }

        private void selectTab4() {
            selectedTab = 4;
            notifyTab(selectedTab);
        }
    }

}
