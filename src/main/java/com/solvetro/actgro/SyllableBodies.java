/*
 * Models a syllable board and shows it in a layout. SyllableCell joins a CellData model with a
 * view holder and display state: label, color index and highlight. SyllableRow holds a row's
 * cells, places new cells and checks an answer against their joined labels. SyllableGrid inflates
 * the board, picks one row group by target size in setup, and on each update renders its cells
 * according to the QuestFlow phase. Cell i is drawn into rowViews entry i. setup must run before
 * update or playOutcome so that state and rowViews are set.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;

import com.comm.anim.StepPlayer;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents;
import com.solvetro.event.SpeedSettings;
import com.solvetro.event.TargetSizes;
import com.lib.fram.animator.Animations;
import com.lib.fram.animator.MoveAnimator;
import com.lib.with.ctil.GridMath;
import com.lib.with.util.TextCompare;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class SyllableBodies {

    public static SyllableGrid create(
            Context context,
            ViewGroup rootView) {
        return new SyllableGrid(
                context,
                rootView);
    }

    private SyllableBodies() {
    }

    /**
     * view is null until withView is called. render, showLabel, hitTest, getView and the three
     * anim builders need withView first.
     */
    public static class SyllableCell {
        boolean colored;
        boolean highlighted;
        /**
         * Starts as "" so getLabel and showLabel don't see null unless setLabel(null) is called.
         */
        String label = "";
        /**
         * Read only when colored is true; values 0 to 5 pick a color.
         */
        int colorIndex;
        ViewFinder.Holder view;
        com.lib.with.gix.CellData model;

        public SyllableCell(
                com.lib.with.gix.CellData model) {
            this.model = model;
        }

        /**
         * Returns white when the cell is not colored or the index falls outside 0 to 5. Example:
         * colored with index 3 gives water2; index 7 gives white.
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
         * Clears the image to the empty drawable and sets the background from colorRes. It leaves
         * text alone, which is why renderCells also calls showLabel.
         */
        public SyllableCell render() {
            // View 설정
            view
                    .setImage(emptyDrawable())
                    .setBackgroundColor(colorRes());

            return this;
        }

        public SyllableCell showLabel() {
            // View 설정
            view.setText(label);

            return this;
        }

        public ViewFinder.Holder getView() {
            return view;
        }

        /**
         * Builds, but does not start, a slide of this cell's view to the point after delay. The
         * item is meant for a list played by StepPlayer.
         */
        public Animations.AnimItem createSlideAnim(
                Point pointTarget,
                double delay) {
            return MoveAnimator
                    .create()
                    .slideTo(
                            delay,
                            pointTarget.x,
                            pointTarget.y)
                    .setTarget(view.getView());
        }

        /**
         * Builds a scale of the view to scale on both axes after delay, with left as its duration.
         * It does not change alpha.
         */
        public Animations.AnimItem createFadeAnim(
                int scale,
                int left,
                double delay) {
            return MoveAnimator
                    .create()
                    .scaleTo(
                            delay,
                            scale,
                            scale)
                    .setTarget(view.getView())
                    .setDuration(left);
        }

        /**
         * Builds a move of the view to the point after delay, with left as its duration.
         */
        public Animations.AnimItem createDropAnim(
                Point pointTarget,
                int left,
                double delay) {
            return MoveAnimator
                    .create()
                    .moveTo(
                            delay,
                            pointTarget.x,
                            pointTarget.y)
                    .setTarget(view.getView())
                    .setDuration(left);
        }

        /**
         * Must be called before any method that touches the view; returns this for chaining.
         */
        public SyllableCell withView(
                ViewFinder.Holder view) {
            this.view = view;

            return this;
        }

        /**
         * Converts an answer index to a position inside this cell by subtracting the model's
         * offset. Example: offset 4, answerIndex 6 gives 2.
         */
        public int toLocal(
                int answerIndex) {
            return (answerIndex - model.getOffset());
        }

        /**
         * Writes straight to the model; the cell keeps no copy of the slot.
         */
        public void setSlot(
                int slot) {
            model.setSlot(slot);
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

        /**
         * Read from the model, not from this cell's fields.
         */
        public int getSlotCount() {
            return model.getCount();
        }

        /**
         * Example: getCount() 5 and getSlot() 2 give 3.
         */
        public int getRemaining() {
            return model.getCount() - model.getSlot();
        }

        public boolean isHighlighted() {
            return highlighted;
        }

        /**
         * Decided by TextUtil.hasText, not by a null check alone.
         */
        public boolean hasLabel() {
            return com.lib.with.util.TextUtil.hasText(label);
        }

        public String getLabel() {
            return label;
        }

        /**
         * Delegates to the view holder, so x and y must be in the frame that holder's contains
         * uses.
         */
        public boolean hitTest(
                int x,
                int y) {
            return view.contains(x, y);
        }

        public int getOffset() {
            return model.getOffset();
        }
    }

    /**
     * A row of cells. index is the row's position and capacity its cell count. complete is set by
     * a matching checkAnswer and cleared by reset.
     */
    public static class SyllableRow {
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
         * Keeps the given list itself, not a copy, so later addCell and removeCell change the
         * caller's list.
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
         * The slot comes from GridMath for this row's capacity, using the row index and
         * cells.size() before the add, that is the position the cell is about to take. It is
         * written to the model before the cell joins the list.
         */
        public void addAndPlace(
                SyllableCell cell) {
            int slot;

            slot = GridMath
                    .of(capacity)
                    .indexOf(
                            index,
                            cells.size());

            cell.setSlot(slot);
            this.cells.add(cell);
        }

        /**
         * Returns null for an empty row.
         */
        public SyllableCell getLastCell() {
            if (cells.size() > 0) {
                return cells.get(cells.size() - 1);
            }

            return null;
        }

        /**
         * Returns the next position, or -1 only when the cell count equals capacity exactly.
         * Example: capacity 4 with 2 cells gives 2.
         */
        public int getFreeSlot() {
            if (cells.size() == capacity) {
                return -1;
            }

            return cells.size();
        }

        /**
         * Joins the labels in list order with no separator and compares the result with
         * TextCompare.same. Example: labels "ba", "na", "na" match "banana". A mismatch leaves
         * complete and the colors as they were; an empty row compares "".
         */
        public boolean checkAnswer(
                String answer) {
            String allText;

            allText = "";
            for (int i = 0; i < cells.size(); i++) {
                allText += cells.get(i).getLabel();
            }

            if (TextCompare.same(answer, allText)) {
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
         * Clears complete and every cell's color but keeps their labels.
         */
        public void reset() {
            complete = false;
            for (int i = 0; i < cells.size(); i++) {
                cells.get(i).setColored(false);
            }
        }

        /**
         * Compares by identity and scans from the end, so only the last occurrence is removed.
         * Returns false when the cell isn't in the row.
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
         * Returns the live list; changes to it change the row.
         */
        public ArrayList<SyllableCell> getCells() {
            return cells;
        }
    }

    public static class SyllableGrid
            extends com.lib.view.views.LayoutView {

        public interface SyllableListener {
            void onResult(
                    int rsCallback);
        }

        SyllableListener listener;
        /**
         * Five groups in order Grid3 to Grid7, all hidden at construction. setup uses only the
         * first three.
         */
        ArrayList<ViewFinder.Holder> gridViews;
        /**
         * Rebuilt on each setup; holds at most the one chosen group.
         */
        ArrayList<ViewFinder.Holder> rowViews;
        QuestEvents.QuestFlow state;
        SpeedSettings.SpeedConfig speed;
        /**
         * Drawn by renderCells, which needs rowViews to have at least as many entries as this
         * list.
         */
        ArrayList<SyllableCell> cells = new ArrayList<>();
        StarBackBodies.StarBackBody starBackBody;

        private SyllableGrid(
                Context context,
                ViewGroup rootView) {
            super(context,
                  rootView,
                  R.layout.game_body_touch_syll_grid);

            gridViews = new ArrayList<>();
            rowViews = new ArrayList<>();
            speed = SpeedSettings
                    .get(context);

            gridViews.add(
                    ViewFinder.findGroup(
                            context,
                            rootView,
                            R.id.groBodySyllGrid3)
                            .hide());
            gridViews.add(
                    ViewFinder.findGroup(
                            context,
                            rootView,
                            R.id.groBodySyllGrid4)
                            .hide());
            gridViews.add(
                    ViewFinder.findGroup(
                            context,
                            rootView,
                            R.id.groBodySyllGrid5)
                            .hide());
            gridViews.add(
                    ViewFinder.findGroup(
                            context,
                            rootView,
                            R.id.groBodySyllGrid6)
                            .hide());
            gridViews.add(
                    ViewFinder.findGroup(
                            context,
                            rootView,
                            R.id.groBodySyllGrid7)
                            .hide());

            starBackBody = StarBackBodies
                    .create(
                            context,
                            rootView);
        }

        /**
         * Uses a new StepPlayer on each call. Its onEnd ignores the callback, so nothing is
         * chained after the steps finish.
         */
        private void playAnimations(
                ArrayList<com.lib.fram.animator.Animations.AnimItem> rsReadySteps) {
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

        /**
         * Does nothing when setup has not set a listener.
         */
        private void notifyResult(
                int rsCallback) {
            if (listener != null) {
                listener.onResult(rsCallback);
            }
        }

        /**
         * Cell i gets rowViews entry i, shown and tagged with i, then its background and image are
         * drawn and its label is set. The tag lets a touched view be mapped back to its cell
         * index.
         */
        private void renderCells() {
            SyllableCell cell;

            for (int i = 0; i < cells.size(); i++) {
                cell = cells.get(i);
                cell
                        .withView(
                                rowViews
                                        .get(i)
                                        .show()
                                        .setTag(i))
                        .render()
                        // show text
                        .showLabel();
            }
        }

        /**
         * Needs state set by setup or update; the flow supplies the steps for the given star
         * count.
         */
        public void playOutcome(
                int starCount) {
            playAnimations(state.getStepsForLevel(starCount));
        }

        /**
         * Stores the listener and state, then picks and shows the row group matching the target
         * size.
         */
        public SyllableGrid setup(
                QuestEvents.QuestFlow state,
                SyllableGrid.SyllableListener listener) {
            ViewFinder.Holder rowView;
            TargetSizes.TargetSize targetSize;

            this.listener = listener;
            this.state = state;

            rowViews = new ArrayList<>();
            targetSize = TargetSizes.get(context);

            rowView = null;
            // Level 3, 4 and 5 map to gridViews 0, 1 and 2. Any other level returns early with
            // rowViews empty, though listener and state are already stored.
            if (targetSize.isLevel(3)) {
                rowView = gridViews.get(0);
            } else if (targetSize.isLevel(4)) {
                rowView = gridViews.get(1);
            } else if (targetSize.isLevel(5)) {
                rowView = gridViews.get(2);
            } else {
                return this;
            }

            rowView.show();
            rowViews.add(rowView);

            return this;
        }

        /**
         * Create does nothing. Start renders the cells and plays the flow's ready steps.
         * UserInput, EndClear and EndFail only render the cells.
         */
        public SyllableGrid update(
                QuestEvents.QuestFlow state) {
            this.state = state;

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
    }
}
