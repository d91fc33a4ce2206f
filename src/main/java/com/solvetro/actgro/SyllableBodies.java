package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.anim.StepPlayer;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents;
import com.solvetro.event.SpeedSettings;
import com.solvetro.event.TargetSizes;
import com.lib.fram.animator.d_2;
import com.lib.with.ctil.r_2;
import com.lib.with.util.d5;
import com.lib.with.util.n3;
import com.lib.with.vtil.e1_2;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

/**
 * Grid of syllable cells. Each cell's view is taken from the chosen grid layout when cells are
 * rendered.
 */
public class SyllableBodies {

    // [BEGIN create]
    public static SyllableGrid create(
            Context context,
            ViewGroup rootView) {
        return new SyllableGrid(
                context,
                rootView);
    }
    // [END create]

    private SyllableBodies() {
    }

    // [BEGIN column]
    public static class SyllableCell {
        /**
         * One syllable: its label, color state and an attached view. render, showLabel, the anim
         * builders and hitTest all need withView to have run first.
         */
        boolean colored;
        boolean highlighted;
        String label = "";
        int colorIndex;
        e1_2.b_2 view;
        com.lib.with.gix.a_2 model;

        public SyllableCell(
                com.lib.with.gix.a_2 model) {
            this.model = model;
        }

        /**
         * White unless colored. Indices 0 to 5 map in the order water1, 4, 5, 2, 3, 6. Any other
         * index also stays white.
         */
        private int colorRes() {
            int rsColor;

            rsColor = R.color.white;

            if (colored) {
                if (colorIndex == 0) {
                    rsColor = R.color.water1;
                } else if (colorIndex == 1) {
                    rsColor = R.color.water4;
                } else if (colorIndex == 2) {
                    rsColor = R.color.water5;
                } else if (colorIndex == 3) {
                    rsColor = R.color.water2;
                } else if (colorIndex == 4) {
                    rsColor = R.color.water3;
                } else if (colorIndex == 5) {
                    rsColor = R.color.water6;
                }
            }

            return rsColor;
        }

        private int emptyDrawable() {
            return R.drawable.empty;
        }

        /**
         * Sets the empty drawable, then the color, so the color from colorRes is the one shown.
         */
        public SyllableCell render() {
            // View 설정
            view
                    .O2(emptyDrawable())
                    .E1(colorRes());

            return this;
        }

        public SyllableCell showLabel() {
            // View 설정
            view.B1(label);

            return this;
        }

        public e1_2.b_2 getView() {
            return view;
        }

        public d_2.b_2 createSlideAnim(
                d5.c_2 pointTarget,
                double delay) {
            return d_2
                    .b()
                    .v(
                            delay,
                            pointTarget.a(),
                            pointTarget.b())
                    .K(view);
        }

        /**
         * The same integer scale is used for both axes.
         */
        public d_2.b_2 createFadeAnim(
                int scale,
                int left,
                double delay) {
            d_2.b_2 animBuilder;

            animBuilder = d_2.b();

            return animBuilder
                    .B(
                            delay,
                            (float) scale,
                            (float) scale)
                    .K(view)
                    .M(left);
        }

        public d_2.b_2 createDropAnim(
                d5.c_2 pointTarget,
                int left,
                double delay) {
            return d_2
                    .b()
                    .D(
                            delay,
                            pointTarget.a(),
                            pointTarget.b())
                    .K(view)
                    .M(left);
        }

        public SyllableCell withView(
                e1_2.b_2 view) {
            this.view = view;

            return this;
        }

        /**
         * Converts an answer index to a position inside this cell. Example: answer index 7 with
         * offset 4 gives 3. Indices below the offset give negative values.
         */
        public int toLocal(
                int answerIndex) {
            return (answerIndex - model.p());
        }

        public void setSlot(
                int slot) {
            model.J(slot);
        }

        public void setLabel(
                String label) {
            this.label = label;
        }

        public void setHighlighted(
                boolean highlighted) {
            this.highlighted = highlighted;
        }

        public void setColored(
                boolean colored) {
            this.colored = colored;
        }

        public void setColorIndex(
                int colorIndex) {
            this.colorIndex = colorIndex;
        }

        public int getSlotCount() {
            return model.e();
        }

        /**
         * Example: d() 5 and c() 2 give 3.
         */
        public int getRemaining() {
            return model.d() - model.c();
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        public boolean hasLabel() {
            return com.lib.with.util.a_2.a(label);
        }

        public String getLabel() {
            return label;
        }

        public boolean hitTest(
                int x,
                int y) {
            return view.b1(x, y);
        }

        public int getOffset() {
            return model.p();
        }
    }
    // [END column]

    // [BEGIN row]
    public static class SyllableRow {
        /**
         * Ordered cells of one answer row. capacity bounds getFreeSlot, and complete is set only
         * by checkAnswer and cleared only by reset.
         */
        ArrayList<SyllableCell> cells;
        int index;
        int capacity;
        boolean complete;

        public SyllableRow(
                int index,
                int capacity) {
            this.cells = new ArrayList<>();
            this.index = index;
            this.capacity = capacity;
        }

        /**
         * Keeps the caller's list itself, so later changes through either reference are shared.
         */
        public void setCells(
                ArrayList<SyllableCell> cells) {
            this.cells = cells;
        }

        public void addCell(
                SyllableCell cell) {
            this.cells.add(
                    cell);
        }

        /**
         * The slot is computed from the row index and the cell count before the add. The first
         * cell placed gets position 0, the next 1, and so on.
         */
        public void addAndPlace(
                SyllableCell cell) {
            int slot;

            slot = r_2
                    .b(capacity)
                    .c(
                            index,
                            cells.size());

            cell.setSlot(slot);
            this.cells.add(cell);
        }

        public SyllableCell getLastCell() {
            if (cells.size() > 0) {
                return cells.get(cells.size() - 1);
            }

            return null;
        }

        /**
         * Returns -1 only when the count equals capacity exactly. Otherwise returns the next
         * index, which equals the current size.
         */
        public int getFreeSlot() {
            if (cells.size() == capacity) {
                return -1;
            }

            return cells.size();
        }

        /**
         * Joins labels in cell order and compares the result with the answer. Example: "ba", "na",
         * "na" gives "banana". A mismatch changes neither complete nor colors, so an earlier match
         * stays.
         */
        public boolean checkAnswer(
                String answer) {
            String allText;

            allText = "";
            for (int i = 0; i < cells.size(); i++) {
                allText += cells.get(i).getLabel();
            }

            if (n3.n(answer, allText)) {
                complete = true;
                for (int i = 0; i < cells.size(); i++) {
                    cells.get(i).setColored(true);
                }

                return true;
            }

            return false;
        }

        public boolean isComplete() {
            return complete;
        }

        /**
         * Clears completion and colors only. Labels and cells stay.
         */
        public void reset() {
            complete = false;
            for (int i = 0; i < cells.size(); i++) {
                cells.get(i).setColored(false);
            }
        }

        /**
         * Matches by identity, not equals. It scans from the end, so with duplicates the last copy
         * is removed. Returns false when the cell is absent.
         */
        public boolean removeCell(
                SyllableCell cell) {
            for (int i = (cells.size() - 1); i >= 0; i--) {
                if (cells.get(i) == cell) {
                    cells.remove(i);

                    return true;
                }
            }

            return false;
        }

        public int getIndex() {
            return index;
        }

        /**
         * Returns the internal list, not a copy.
         */
        public ArrayList<SyllableCell> getCells() {
            return cells;
        }
    }
    // [END row]

    // [START grid]
    public static class SyllableGrid
            extends com.lib.view.views.a_2 {

        // [BEGIN interface]
        public interface SyllableListener {
            void onResult(
                    int rsCallback);
        }
        // [END interface]

        SyllableListener row;
        /**
         * Entry i holds the layout for level i + 3, Grid3 through Grid7. setup only picks entries
         * 0 to 2.
         */
        ArrayList<e1_2.b_2> gridViews;
        ArrayList<e1_2.b_2> rowViews;
        QuestEvents.QuestFlow state;
        SpeedSettings.SpeedConfig eventHelper;
        ArrayList<SyllableCell> cells = new ArrayList<>();
        StarBackBodies.StarBackBody starBackBody;

        // [BEGIN init]
        private SyllableGrid(
                Context context,
                ViewGroup rootView) {
            super(context,
                  rootView,
                  R.layout.game_body_touch_syll_grid);

            gridViews = new ArrayList<>();
            rowViews = new ArrayList<>();
            eventHelper = SpeedSettings
                    .get(context);

            gridViews.add(
                    e1_2.a(
                            context,
                            rootView,
                            R.id.groBodySyllGrid3)
                            .X());
            gridViews.add(
                    e1_2.a(
                            context,
                            rootView,
                            R.id.groBodySyllGrid4)
                            .X());
            gridViews.add(
                    e1_2.a(
                            context,
                            rootView,
                            R.id.groBodySyllGrid5)
                            .X());
            gridViews.add(
                    e1_2.a(
                            context,
                            rootView,
                            R.id.groBodySyllGrid6)
                            .X());
            gridViews.add(
                    e1_2.a(
                            context,
                            rootView,
                            R.id.groBodySyllGrid7)
                            .X());

            starBackBody = StarBackBodies
                    .create(
                            context,
                            rootView);
        }
        // [END init]

        // [BEGIN animation]
        private void playAnimations(
                ArrayList<com.lib.fram.animator.Animations.AnimItem> rsReadySteps) {
            // The completion result is ignored, so nothing is notified when the steps end.
            StepPlayer
                    .create()
                    .setListener(new StepPlayer.Player.Listener() {
                        @Override
                        public void onEnd(
                                int rsCallback) {
                        }
                    })
                    .play(
                            rsReadySteps);
        }
        // [END animation]

        // [BEGIN ctrl]
        private void notifyResult(
                int rsCallback) {
            if (row != null) {
                row.onResult(rsCallback);
            }
        }

        /**
         * Cell i is bound to rowViews entry i, so rowViews needs at least as many entries as
         * cells.
         */
        private void renderCells() {
            SyllableCell cell;

            for (int i = 0; i < cells.size(); i++) {
                cell = cells.get(i);
                cell
                        .withView(
                                rowViews
                                        .get(i)
                                        .t0()
                                        .w3(i))
                        .render()
                        // show text
                        .showLabel();
            }
        }
        // [END ctrl]

        // [BEGIN method]
        public void playOutcome(
                int starCount) {
            // Plays the steps QuestFlow gives for this star count, with the same runner as the
            // ready steps.
            playAnimations(state.getStepsForLevel(starCount));
        }

        public SyllableGrid setup(
                QuestEvents.QuestFlow state,
                SyllableGrid.SyllableListener row) {
            e1_2.b_2 rowView;
            TargetSizes.TargetSize targetSize;

            this.row = row;
            this.state = state;

            // rowViews is replaced with an empty list on every setup, so an earlier grid's entries
            // never carry over.
            rowViews = new ArrayList<>();
            targetSize = TargetSizes.get(a);

            rowView = null;
            // Levels 3, 4 and 5 choose grid entries 0, 1 and 2. Any other level returns early and
            // leaves rowViews empty.
            if (targetSize.isLevel(3)) {
                rowView = gridViews.get(0);
            } else if (targetSize.isLevel(4)) {
                rowView = gridViews.get(1);
            } else if (targetSize.isLevel(5)) {
                rowView = gridViews.get(2);
            } else {
                return this;
            }

            rowView.t0();
            rowViews.add(rowView);

            return this;
        }

        public SyllableGrid update(
                QuestEvents.QuestFlow state) {
            this.state = state;

            // Create does nothing. Start renders and plays the ready steps. UserInput and both end
            // phases only re-render.
            if (state.isInPhase(GamePhase.Create)) {
            } else if (state.isInPhase(GamePhase.Start)) {
                renderCells();
                playAnimations(state.getReadySteps());
            } else if (state.isInPhase(GamePhase.UserInput)
                    || state.isInPhase(GamePhase.EndClear, GamePhase.EndFail)) {
                renderCells();
            }

            return this;
        }
        // [END method]
    }
    // [END grid]
}
