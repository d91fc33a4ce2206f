/*
 * Builds the stage-selection grid. It reads the current game's stage records, narrows them through
 * the page arranger, and reorders them into a snaking path of four-column rows. Each record then
 * becomes a StageItem with a display kind, and the items are bound to grid cells along with path,
 * star and state images. refresh() runs this whole pipeline, and is called again on page changes
 * and by scrollToCurrent(). A tap starts a stage through startStage(), which writes the chosen
 * stage to the score store and opens GameAct. Kind-0 cells first spend an item unless test mode is
 * on.
 */
package com.obraro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.cont.ConfigStore;
import com.base.cont.ContentRouter;
import com.base.data.GameDbFactory;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.act.GameAct;
import com.solvetro.score.ItemUsageHelper;
import com.solvetro.score.RatingManager;
import com.solvetro.score.ScoreStoreProvider;
import com.lib.view.views.BaseView;
import com.lib.with.util.ActHelper;
import com.lib.with.vtil.GridFinder;
import com.lib.with.vtil.ItemAdapter;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class StageGridFactory {

    /**
     * Used both as the adapter's column count and by applyWayImage() to find the last row's cells.
     * The snaking logic assumes rows of four, because it works in cycles of 8.
     */
    public static final int GRID_COLUMNS = 4;
    private static final int GRID_ROWS = 4;

    private StageGridFactory() {
    }

    public static StageGridView create( Context context, ViewGroup container) {
        return new StageGridView( context, container);
    }

    /**
     * As built by buildItems(), score holds the stage number and stars holds either a rating rank
     * or 100. kind is 0, 1, 2 or 3, and reward is non-zero only for kind 3.
     */
    public static class StageItem {

        private String label;
        private int stageId;
        private int score;
        private int stars;
        private int kind;
        private int reward;

        public StageItem(String label, int stageId, int score, int stars, int kind, int reward) {
            this.label = label;
            this.stageId = stageId;
            this.score = score;
            this.stars = stars;
            this.kind = kind;
            this.reward = reward;
        }

        public int getKind() {
            return kind;
        }

        public int getStageId() {
            return stageId;
        }

        public int getReward() {
            return reward;
        }

        public int getScore() {
            return score;
        }

        public int getStars() {
            return stars;
        }

        public String getLabel() {
            return label;
        }
    }

    /**
     * items is replaced on every refresh(). The cell binder and the click handlers read it by
     * position, so they always see the latest list.
     */
    public static class StageGridView extends BaseView {

        GridFinder.Grid adapter;
        ArrayList<StageItem> items = new ArrayList<>();
        ThemeResources.ThemeResourceIds settings;
        StageTabs.TabView arranger;
        StageTabsFactory.StageTabView tabView;

        StageSelectListener listener;


        private StageGridView( Context context, ViewGroup container) {
            super( context, container, R.layout.stage_body);
            // The grid uses stage_body_adapt as the layout for each cell.
            adapter = GridFinder.find( this.context, root, R.id.gridView, R.layout.stage_body_adapt);
            settings = ThemeResources.getIds(this.context);
            ViewFinder.group(this.context, root, R.id.groGrid).setBackColor( settings.getStageBackGrid());
            ViewFinder.group(this.context, root, R.id.groBodyTab3).hide();
            ViewFinder.group(this.context, root, R.id.groBodyTab4).hide().disable();
            // Any page change from the arranger rebuilds and rebinds the whole grid.
            arranger = StageTabs.create(this.context, root).setListener(page -> onPageChanged(page));
        }

        private void buildItems() {
            // The stage id picks which records are listed. The stage number is used below to mark
            // the current cell.
            ScoreStoreProvider.StageInfo st = ScoreStoreProvider.getStore(context).getCurrentStage();
            ArrayList<GameDbFactory.GameRecord> byLevelScores = ContentRouter.get(context).stages().listByGame(st.getId());

            // The arranger decides which records stay before the list is reordered and turned into
            // items.
            ArrayList<GameDbFactory.GameRecord> filterScores = arranger.filterData(byLevelScores);

            // reverse every second row of four so the path snakes through the grid
            for (int i = 0; i < filterScores.size(); i ++) {
                // For a full row at indices 4 to 7, i=4 swaps 4 and 7, giving [7,5,6,4], and i=5
                // swaps 5 and 6, giving [7,6,5,4]. A shorter last row is only partly swapped: with
                // seven records only indices 5 and 6 trade places, and with six nothing moves.
                if (i % 8 == 4 && filterScores.size() > i + 3) {
                    GameDbFactory.GameRecord temp = filterScores.get(i + 3);
                    filterScores.set(i + 3, filterScores.get(i));
                    filterScores.set(i, temp);
                }
                else if (i % 8 == 5 && filterScores.size() > i + 1) {
                    GameDbFactory.GameRecord temp = filterScores.get(i + 1);
                    filterScores.set(i + 1, filterScores.get(i));
                    filterScores.set(i, temp);
                }
            }

            // A new list replaces the old one, so items left over from a previous page never
            // remain.
            items = new ArrayList<>();
            for (int i = 0; i < filterScores.size(); i ++) {
                // kind stays 0 unless one of the checks below matches. rating stays 100 unless the
                // score differs from 100.
                int kind = 0;
                int rating = 100;
                // The current-stage test comes first, so it wins over the stage-0 and score
                // checks.
                if (filterScores.get(i).getStage() == st.getStage()) {
                    kind = 2;
                }
                else if  (filterScores.get(i).getStage() == 0) kind = 3;
                else if (filterScores.get(i).getScore() > 0) kind = 1;

                // Reward cells have an empty label and a score of 0. That zero is what makes
                // startStage() ignore them. The record's reward value is later used directly as
                // the cell background.
                if (kind == 3) items.add(new StageItem("", st.getId(), 0, 0, kind, filterScores.get(i).getReward()));
                else {
                    // A score of exactly 100 keeps rating at 100, which the binder shows as a top
                    // badge. Any other score is turned into a rank through RatingManager.
                    if (filterScores.get(i).getScore() != 100) rating = RatingManager.getRating(filterScores.get(i).getScore()).getRank();
                    // The stage number is used both as the label text and in the score slot.
                    // startStage() and scrollToCurrent() read it from there.
                    items.add(new StageItem("" + filterScores.get(i).getStage(), st.getId(), filterScores.get(i).getStage(), rating, kind, 0));
                }
            }
        }

        private void onItemClick( int position) {

            // Kind-0 cells cost an item, unless ConfigStore.testMode is set. All other kinds go
            // straight to startStage().
            if (items.get(position).getKind() == 0 && ! ConfigStore.testMode) {

                ItemUsageHelper.create(context).consumeItem(2, true, false, new ItemUsageHelper.ItemUsageFlow.UsageCallback() {
                    @Override
                    public void onResult(int result) {
                        // The stage is started only when the usage callback reports 0. Any other
                        // result leaves the tap without effect.
                        if (result == 0) {
                            startStage( position);
                        }
                    }
                } );
            }
            else startStage(position);
        }

        private void notifySelected( int stageId, int score) {
            if (listener != null) listener.onStageSelected( stageId, score);
        }

        private void onPageSelected( int page) {
            refresh();
        }

        /**
         * Every page change reruns the whole refresh() pipeline.
         */
        private void onPageChanged( int page) {
            refresh();
        }

        /**
         * Picks a path image from the position within each 8-cell, two-row cycle. Positions 3, 4,
         * 7 and 0 mod 8 are where the snake turns between rows, and all other positions get the
         * centre image. The last four positions have their own set: with 12 items, position 9 is
         * greater than 7, and 9 mod 8 is 1, so it gets getStageWay9().
         */
        private void applyWayImage( View cell, int position) {
            ViewFinder.Holder wayView = ViewFinder.group( context, cell, R.id.groWay);
            int wayResource;
            if (position > items.size() - 1 - GRID_COLUMNS) {
                if (position % 8 == 3) wayResource = settings.getStageWay9();
                else if (position % 8 == 7) wayResource = settings.getStageWay09();
                else if (position % 8 == 4) wayResource = settings.getStageWay3();
                else if (position % 8 == 0) wayResource = settings.getStageWay03();
                else if (position % 8 == 1) wayResource = settings.getStageWay9();
                else wayResource = settings.getStageWayCenter();
            }
            else if (position == items.size() - 1) {
                if (position % 8 == 3) wayResource = settings.getStageWay9();
                else return;
            }
            else if (position == 0) wayResource = settings.getStageWay3();
            else if (position % 8 == 3) wayResource = settings.getStageWay69();
            else if (position % 8 == 7) wayResource = settings.getStageWay09();
            else if (position % 8 == 4) wayResource = settings.getStageWay36();
            else if (position % 8 == 0) wayResource = settings.getStageWay03();
            else wayResource = settings.getStageWayCenter();
            // Each branch that does not return sets wayResource before this call.
            wayView.setBackground( wayResource);
        }

        private void startStage( int position) {

            // The score slot holds the stage number, so reward cells, whose score is 0, never
            // start a game.
            if (items.get(position).getScore() != 0) {
                // stageId is the current game id, which every item shares. The stage number is
                // then saved for that game before GameAct opens.
                ScoreStoreProvider.getStore(context).setCurrentGame(items.get(position).getStageId());
                ScoreStoreProvider.getStore(context).setStage(items.get(position).getStageId(), items.get(position).getScore());
                // Opens GameAct with clearTop and singleTop, and with mode 1.
                ActHelper.to(context, GameAct.class).clearTop().singleTop().setMode(1).run();
            }
        }

        public StageGridView setListener( StageSelectListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The steps run in order: tabs are refreshed first, then items are rebuilt through the
         * arranger, then the adapter is cleared and filled with four columns per row.
         */
        public void refresh() {
            arranger.refreshTabs();
            buildItems();
            adapter.clear();
            adapter.setItems( items, GRID_COLUMNS).bind(new ItemAdapter.Builder.Binder() {
                @Override
                public void onBind( View cell, ArrayList data, int position) {
                    ViewFinder.layout( context, cell, R.id.groMain);

                    applyWayImage( cell, position);

                    ViewFinder.Holder topIcon = ViewFinder.group( context, cell, R.id.groTop);
                    // A tap goes through onItemClick(), which may spend an item. A long press
                    // starts the stage directly, but only in test mode, and it always returns true
                    // so the press is consumed.
                    ViewFinder.Holder iconView = ViewFinder.group( context, cell, R.id.groTitle)
                            .clickable()
                            .setOnClick(new ViewFinder.Holder.OnClick() {
                                @Override
                                public void onClick() {
                                    onItemClick( position);
                                }
                            })
                            .setOnLongClick(new ViewFinder.Holder.OnLongClick() {
                                @Override
                                public boolean onLongClick() {
                                    if ( ConfigStore.testMode) startStage( position);
                                    return true;
                                }
                            });
                    // Sets the label and clears the drawable and top badge. The kind branches
                    // below then set them again where they apply.
                    iconView.setText( items.get(position).getLabel()).setDrawable( R.drawable.empty);
                    topIcon.setBackground( R.drawable.empty);

                    // Kind 0 gets the closed style, kind 3 gets its reward image, and kind 1 gets
                    // the open style with stars. The final else covers kind 2, the current stage.
                    if (items.get(position).getKind() == 0) iconView.setBackground( settings.getStageGrixClose()).setTextColor( settings.getStageClose());
                    else if (items.get(position).getKind() == 3) iconView.setBackground( items.get(position).getReward());
                    else if (items.get(position).getKind() == 1) {
                        iconView.setBackground( settings.getStageGrixOpen()).setTextColor( settings.getStageOpen());
                        // A stars value of 100 comes from a score of exactly 100. It adds the top
                        // badge and uses the three-star image.
                        if (items.get(position).getStars() == 100) {
                            topIcon.setBackground( settings.getStageGrixTop());
                            iconView.setDrawable( settings.getStageStar3());
                        }
                        else if (items.get(position).getStars() == 1) iconView.setDrawable( settings.getStageStar1());
                        else if (items.get(position).getStars() == 2) iconView.setDrawable( settings.getStageStar2());
                        else if (items.get(position).getStars() == 3) iconView.setDrawable( settings.getStageStar3());
                    }
                    else {
                        // Kind 2 uses the current-stage style. It gets the top badge only if its
                        // score was exactly 100.
                        iconView.setBackground( settings.getStageGrixNow()).setTextColor( settings.getStageNow());
                        if (items.get(position).getStars() == 100) topIcon.setBackground( settings.getStageGrixTop());
                    }

                    ViewRegistry.of(context)
                            .add(iconView);
                }
            });
        }

        public void scrollToCurrent( ) {
            // The current stage number from the score store is used both to place the arranger and
            // to find the cell to scroll to.
            int currentStage = ScoreStoreProvider.getStore(context).getCurrentStage().getStage();
            arranger.setScore( currentStage);
            // Items must be rebuilt for the arranger's new position before the search below.
            // Otherwise it would look through the old page.
            refresh();

            for (int i = 0; i < items.size(); i ++) {
                int score = items.get(i).getScore();
                // Matches on the score slot, which holds the stage number. If no item matches, the
                // grid does not scroll.
                if (currentStage== score) {
                    adapter.scrollTo(i);
                    break;
                }
            }
        }

        public interface StageSelectListener {
            void onStageSelected( int stageId, int score);
        }

    }
}
