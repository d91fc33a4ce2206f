/*
 * Builds the central game screen by inflating its layout and placing a pager, a solution grid and
 * a panel grid over the same root. All three share the QuestFlow handed to bind, which switches on
 * the flow's current phase. In the Create phase it shows a start button that starts the game and
 * binds both grids. In the Start phase it runs the help action and asks the flow for input. Every
 * bind then rebinds the pager and refreshes both grids, so the first bind must happen in Create,
 * because the grids' refresh relies on the buttons their bind collects.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.lib.view.views.LayoutView;
import com.mcu.game.cross.quiz.free.R;

public class GameBodyFactory {

    private GameBodyFactory() {
    }

    public static GameBodyView create(Context context, ViewGroup container) {
        return new GameBodyView(context, container);
    }

    public static class GameBodyView extends LayoutView {

        QuestFlow gameState;
        GameBodyListener listener;
        /**
         * These initializers run after super(...) returns, so context and root here are the
         * inherited fields rather than constructor parameters.
         */
        PagerFactory.PagerView pagerView = PagerFactory.create(context, root);
        SolutionGridFactory.SolutionGridView solutionGrid = SolutionGridFactory.create(context, root);
        PanelFactory.PanelGridView panelGrid = PanelFactory.create(context, root);

        public interface GameBodyListener {
            void onSelect(int index);
        }

        private GameBodyView(Context context, ViewGroup container) {
            super(context, container, R.layout.game_body_0center);
            // The hand movie's finish callback ignores all three values, so finishing it has no
            // effect on game state.
            HelpHandMovie.create(this.context, root).setListener(new HelpHandMovie.MovieHand.FinishListener() {
                @Override
                public void onFinished(int total, int unused1, int unused2) {
                    // empty
                }
            });
        }

        private void notifyListener(int index) {
            if (listener != null) {
                listener.onSelect(index);
            }
        }

        /**
         * Wired as the start button's listener; its argument is ignored and every press moves the
         * shared flow into its started state.
         */
        private void onAdvance(int unused) {
            gameState.startGame();
        }

        private static void ignoreIndex(int index) {
            // empty
        }

        private static void ignoreTriple(int first, int second, int third) {
            // empty
        }

        public void onShow() {
            // empty
        }

        public void onHide() {
            // empty
        }

        // ── public interface ──────────────────────────────────────────

        public GameBodyView setListener(GameBodyListener listener) {
            this.listener = listener;
            return this;
        }

        public void bind(QuestFlow gameState) {
            this.gameState = gameState;
            // Only Create wires the start button and binds the grids with no-op callbacks, so
            // repeated binds in later phases reuse the grids' existing buttons.
            if (this.gameState.isInPhase(GamePhase.Create)) {
                StartButton.create(context, root)
                        .setListener(this::onAdvance)
                        .show();
                panelGrid.bind(this.gameState, GameBodyView::ignoreIndex);
                solutionGrid.bind(this.gameState, GameBodyView::ignoreTriple);
            } else if (this.gameState.isInPhase(GamePhase.Start)) {
                // Help runs before requestInput, so any hint animation is already scheduled when
                // the flow starts accepting input.
                HelpFactory.create(context, root).runHelpAction();
                this.gameState.requestInput();
            } else if (this.gameState.isInPhase(GamePhase.UserInput)) {
                // empty
            } else if (this.gameState.isInPhase(GamePhase.EndTime)) {
                // empty
            } else if (this.gameState.isInPhase(GamePhase.EndFail)) {
                // empty
            } else if (this.gameState.isInPhase(GamePhase.EndClear)) {
                // empty
            }
            // Runs for every phase, including the end phases whose branches do nothing, so the
            // pager and both grids always redraw from the current flow.
            pagerView.bind(this.gameState);
            solutionGrid.refresh(this.gameState);
            panelGrid.refresh(this.gameState);
        }
    }
}
