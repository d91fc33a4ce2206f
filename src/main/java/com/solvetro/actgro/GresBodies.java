/*
 * Shows a hidden group of views and a two-column grid of item titles, animating the group
 * according to the phase of a QuestFlow. bindState stores the flow and branches on its phase. In
 * Create it fades the group in and, once the fade ends, calls startGame on the flow. In EndClear
 * or EndFail it plays a held color animation. Start and UserInput leave the group as it is. Every
 * bindState call ends with refresh, which rebinds the grid from the items list.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents;
import com.solvetro.event.SpeedSettings;
import com.lib.fram.anim.FadeAnimation;
import com.lib.fram.anim.ColorAnimation;
import com.lib.with.vtil.GridFinder;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class GresBodies {

    public static GresBody create(
            Context context,
            ViewGroup rootView) {
        return new GresBody(
                context,
                rootView);
    }

    private GresBodies() {
    }

    /**
     * A title and value pair. The grid shows the title of each item in its cell.
     */
    public static class GresItem {
        int value;
        String title;

        public GresItem(
                String title,
                int value) {
            this.title = title;
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class GresBody
            extends com.lib.view.views.LayoutView {

        /**
         * Passed with items to the grid, which lays them out in two columns.
         */
        private static final int COLUMNS = 2;

        public interface GresListener {
            void onResult(
                    int rsCallback);
        }

        GridFinder.Grid gridAdapter;
        ViewFinder.Holder gresView;
        GresListener listener;
        /**
         * The flow passed to the most recent bindState.
         */
        QuestEvents.QuestFlow state;
        /**
         * The grid shows whatever this list holds when bindGrid runs. onBind reads it by cell
         * index, so list order is display order.
         */
        ArrayList<GresItem> items = new ArrayList<>();

        private GresBody(
                Context context,
                ViewGroup rootView) {
            super(
                    context,
                    rootView,
                    R.layout.game_body_gres);

            // Hidden at construction; the Create-phase fade in bindState is what brings it into
            // view.
            gresView = ViewFinder
                    .findGroup(
                            context,
                            rootView,
                            R.id.groGres)
                    .hide();

            // Grid inside R.id.gridView whose cells are inflated from game_body_gres_adapt.
            gridAdapter = GridFinder.find(
                    context,
                    rootView,
                    R.id.gridView,
                    R.layout.game_body_gres_adapt);
        }

        /**
         * Does nothing when no listener has been set.
         */
        private void notifyResult(
                int rsCallback) {
            if (listener != null) {
                listener.onResult(rsCallback);
            }
        }

        /**
         * Each call resets the items and installs a new binder. onBind writes
         * items.get(cellIndex)'s title into the cell's R.id.groTitle view, which assumes cellIndex
         * indexes items directly.
         */
        private void bindGrid() {
            gridAdapter
                    .setItems(
                            items,
                            COLUMNS)
                    .bind(new com.lib.with.vtil.ItemAdapter.Builder.Binder() {
                        @Override
                        public void onBind(
                                View itemView,
                                ArrayList cellObjects,
                                int cellIndex) {
                            ViewFinder
                                    .find(
                                            GresBody.this.context,
                                            itemView,
                                            R.id.groTitle)
                                    .setText(
                                            items.get(cellIndex).getTitle());
                        }
                    });
        }

        /**
         * Callback for the end of the Create fade. It starts the game on the flow, so the game
         * starts only after the group has faded in.
         */
        private static boolean runStateAction(
                QuestEvents.QuestFlow state) {
            state.startGame();

            return false;
        }

        /**
         * End callback for the EndClear/EndFail color animation; nothing follows it.
         */
        private static boolean noAction() {
            return false;
        }

        public GresBody setListener(
                GresBody.GresListener listener) {
            this.listener = listener;

            return this;
        }

        /**
         * Branches on the flow's phase, then always calls refresh. The same flow is kept in state
         * for later use.
         */
        public GresBody bindState(
                QuestEvents.QuestFlow state) {
            this.state = state;

            // The fade runs for getHalfFactor() and goes to alpha 100; its end callback calls
            // startGame on this same flow.
            if (state.isInPhase(GamePhase.Create)) {
                // gres 나타남
                gresView.animate(FadeAnimation
                                   .create()
                                   .setDuration(SpeedSettings
                                              .get(
                                                      context)
                                              .getHalfFactor())
                                   .setAlpha(100),
                           () -> runStateAction(state));
            } else if (state.isInPhase(GamePhase.Start)) {
            } else if (state.isInPhase(GamePhase.UserInput)) {
            } else if (state.isInPhase(GamePhase.EndClear, GamePhase.EndFail)) {
                // Color 200, 100, 0 runs for getHalfFactor() and is held for another
                // getHalfFactor(). EndClear and EndFail get the same animation.
                gresView.animate(ColorAnimation
                                   .create()
                                   .setDuration(SpeedSettings
                                              .get(
                                                      context)
                                              .getHalfFactor())
                                   .setHold(SpeedSettings
                                              .get(
                                                      context)
                                              .getHalfFactor())
                                   .setColor(200, 100, 0),
                           () -> noAction());
            }

            // Runs in every phase, including those with no animation.
            refresh();

            return this;
        }

        /**
         * Rebinds the grid from the current items; call it after changing items to show the
         * change.
         */
        public void refresh() {
            bindGrid();
        }
    }
}
