/*
 * Lays out a grid of cells for one grid size and reacts to game phases with animations over the
 * whole panel. GridCell pairs a CellData with its text, position, stroke colour and value. Once it
 * has a view, it can paint its background by name, show its text, test whether a point is inside
 * it and start a coloured stroke. GridPanel keeps one hidden body for each grid size from 3 to 9.
 * bind shows the body for the flow's level and gives each cell the view named for that level and
 * index. onGameState fades in on Create and then starts the game, and runs a colour animation on
 * EndClear or EndFail.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.act.HelpHandMovie;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents;
import com.solvetro.event.SpeedSettings;
import com.lib.fram.anim.ColorAnimation;
import com.lib.fram.anim.FadeAnimation;
import com.lib.view.drawnew.Stroke;
import com.lib.view.views.BasePanel;
import com.lib.with.gix.CellData;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class GridPanels {
    private GridPanels() {
    }

    public static GridPanel create(Context context, ViewGroup parent) {
        return new GridPanel(context, parent);
    }

    /**
     * view stays null until setView is called, so applyBackground, applyText, contains and
     * startStroke depend on setView running first.
     */
    public static class GridCell {
        ViewFinder.Holder view;
        Stroke stroke;
        CellData data;
        String text;
        int position;
        int strokeColor;
        int value;

        public GridCell(CellData data, String text, int position, int strokeColor, int value) {
            this.data = data;
            this.text = text;
            this.position = position;
            this.strokeColor = strokeColor;
            this.value = value;
        }

        public GridCell applyBackground() {
            // The drawable name ends with the cell's background number. For example, background 2
            // selects "game_grid_back2".
            view.setBackgroundByName("game_grid_back" + getBackground());
            return this;
        }

        public GridCell applyText() {
            view.setSubText(text);
            return this;
        }

        public int getPosition() {
            return position;
        }

        public int getBackground() {
            return data.getBackground();
        }

        public Stroke getStroke() {
            return stroke;
        }

        public int getGroup() {
            return data.getGroup();
        }

        public ViewFinder.Holder getView() {
            return view;
        }

        public int getValue() {
            return value;
        }

        public int getSlot() {
            return data.getSlot();
        }

        public String getText() {
            return text;
        }

        public boolean contains(int x, int y) {
            if (view.contains(x, y)) {
                return true;
            }
            return false;
        }

        /**
         * Each call creates a new stroke on the view and replaces the one held in stroke. It then
         * sets the cell's colour and the given width.
         */
        public GridCell startStroke(int width) {
            (stroke = view.createStroke(true)).setColor(strokeColor);
            stroke.setWidth(width);
            return this;
        }

        public GridCell setView(ViewFinder.Holder view) {
            this.view = view;
            return this;
        }
    }

    public static class GridPanel extends BasePanel {
        /**
         * Field initializers run right after the BasePanel constructor returns, so context and
         * root already hold its values here.
         */
        ViewFinder.Holder animView = new com.lib.with.vtil.ViewWrap.Wrapper(context, root);
        ArrayList<ViewFinder.Holder> bodyViews;
        ArrayList<ViewFinder.Holder> gridViews;
        ResultListener listener;
        /**
         * bind gives views only to the cells already in this list when it runs.
         */
        ArrayList<GridCell> cells = new ArrayList<>();
        QuestEvents.QuestFlow gamePhase;
        HelpHandMovie.MovieHand helpHand;

        private GridPanel(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body_grid);
            // one hidden body per grid size, from 3 to 9
            bodyViews = new ArrayList<>();
            // The list index is the grid size minus 3, which is the same rule bind uses.
            bodyViews.add(ViewFinder.findGroup(context, parent, R.id.groBodyGrid3).hide());
            bodyViews.add(ViewFinder.findGroup(context, parent, R.id.groBodyGrid4).hide());
            bodyViews.add(ViewFinder.findGroup(context, parent, R.id.groBodyGrid5).hide());
            bodyViews.add(ViewFinder.findGroup(context, parent, R.id.groBodyGrid6).hide());
            bodyViews.add(ViewFinder.findGroup(context, parent, R.id.groBodyGrid7).hide());
            bodyViews.add(ViewFinder.findGroup(context, parent, R.id.groBodyGrid8).hide());
            bodyViews.add(ViewFinder.findGroup(context, parent, R.id.groBodyGrid9).hide());
            helpHand = HelpHandMovie.create(context, parent);
        }

        public interface ResultListener {
            void onResult(int responseCode);
        }

        private void fire(int responseCode) {
            if (this.listener != null) {
                this.listener.onResult(responseCode);
            }
        }

        public GridPanel bind(QuestEvents.QuestFlow state, ResultListener listener) {
            this.listener = listener;
            this.gamePhase = state;
            this.gridViews = new ArrayList<>();

            // Level 3 maps to index 0 and level 9 to index 6. A level outside 3 to 9 throws
            // IndexOutOfBoundsException.
            bodyViews.get(state.getGameFlow().getLevel() - 3).show();
            for (int i = 0; i < cells.size(); i++) {
                // The name joins level and index with no separator; for example, level 4 and cell
                // 2 give "groGrid42". Each view is hidden when it is found and shown again when it
                // is bound.
                this.gridViews.add(ViewFinder.findByName(context, root, "groGrid" + state.getGameFlow().getLevel() + i).hide());
                cells.get(i).setView(gridViews.get(i).show())
                        .applyBackground()
                        .applyText();
            }
            return this;
        }

        public GridPanel onGameState(QuestEvents.QuestFlow event) {
            gamePhase = event;

            // event.startGame is called only after the fade to alpha 100 ends, so the game starts
            // once the panel has faded in.
            if (event.isInPhase(GamePhase.Create)) {
                animView.animate(FadeAnimation.create().setDuration(SpeedSettings.get(this.context).getHalfFactor()).setAlpha(100), new ViewFinder.Holder.OnAnimationEnd() {
                    @Override
                    public boolean onEnd() {
                        event.startGame();
                        return false;
                    }
                });
            } else {
                // Start and UserInput leave the panel as it is. So does any phase other than
                // Create and the two end phases.
                if (event.isInPhase(GamePhase.Start) || event.isInPhase(GamePhase.UserInput)) {
                } else if (event.isInPhase(GamePhase.EndClear, GamePhase.EndFail)) {
                    // Both end phases get the same colour animation: it runs for the half factor
                    // and holds for the half factor.
                    animView.animate(
                            ColorAnimation.create()
                                    .setDuration(SpeedSettings.get(this.context).getHalfFactor())
                                    .setHold(SpeedSettings.get(this.context).getHalfFactor())
                                    .setColor(200, 100, 0),
                            new ViewFinder.Holder.OnAnimationEnd() {
                                @Override
                                public boolean onEnd() {
                                    return false;
                                }
                            }
                    );
                }
            }
            reset();
            return this;
        }

        public void reset() {
        }
    }
}
