package com.solvetro.actgro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents;
import com.solvetro.event.SpeedSettings;
import com.lib.fram.anim.o_2;
import com.lib.fram.anim.q_2;
import com.lib.with.vtil.a0_2;
import com.lib.with.vtil.e1_2;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

/**
 * Grid of titled items shown in two columns. Its appear animation in Create starts the game.
 */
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
            extends com.lib.view.views.a_2 {

        /**
         * Column count passed to the adapter on every bind.
         */
        private static final int COLUMNS = 2;

        public interface GresListener {
            void onResult(
                    int rsCallback);
        }

        a0_2.e_2 gridAdapter;
        e1_2.b_2 gresView;
        GresListener listener;
        QuestEvents.QuestFlow state;
        /**
         * Starts empty, and the grid shows whatever this list holds at each bind.
         */
        ArrayList<GresItem> items = new ArrayList<>();

        private GresBody(
                Context context,
                ViewGroup rootView) {
            super(
                    context,
                    rootView,
                    R.layout.game_body_gres);

            gresView = e1_2
                    .a(
                            context,
                            rootView,
                            R.id.groGres)
                    .X();

            gridAdapter = a0_2.a(
                    context,
                    rootView,
                    R.id.gridView,
                    R.layout.game_body_gres_adapt);
        }

        private void notifyResult(
                int rsCallback) {
            if (listener != null) {
                listener.onResult(rsCallback);
            }
        }

        private void bindGrid() {
            // Rebinds the full item list on every call. cellIndex indexes items, so items must not
            // shrink before the callback runs.
            gridAdapter
                    .e(
                            items,
                            COLUMNS)
                    .a(new com.lib.with.vtil.a_2.b_2.a_3() {
                        @Override
                        public void a(
                                View itemView,
                                ArrayList cellObjects,
                                int cellIndex) {
                            GresItem litem;

                            // Reads from items, not cellObjects, so both must hold the same order.
                            litem = items.get(cellIndex);

                            e1_2
                                    .g(
                                            GresBody.this.a,
                                            itemView,
                                            R.id.groTitle)
                                    .M2(
                                            litem.getTitle());
                        }
                    });
        }

        private static boolean runStateAction(
                QuestEvents.QuestFlow state) {
            state.startGame();

            return false;
        }

        private static boolean noAction() {
            return false;
        }

        public GresBody setListener(
                GresBody.GresListener listener) {
            this.listener = listener;

            return this;
        }

        public GresBody bindState(
                QuestEvents.QuestFlow state) {
            this.state = state;

            // Create shows the grid, and the game starts when that animation ends. Both end phases
            // hide it. Start and UserInput leave it.
            if (state.isInPhase(GamePhase.Create)) {
                // gres 나타남
                gresView.s(o_2
                                   .d()
                                   .w(SpeedSettings
                                              .get(
                                                      a)
                                              .getHalfFactor())
                                   .h(100),
                           () -> runStateAction(state));
            } else if (state.isInPhase(GamePhase.Start)) {
            } else if (state.isInPhase(GamePhase.UserInput)) {
            } else if (state.isInPhase(GamePhase.EndClear, GamePhase.EndFail)) {
                gresView.s(q_2
                                   .d()
                                   .H(SpeedSettings
                                              .get(
                                                      a)
                                              .getHalfFactor())
                                   .J(SpeedSettings
                                              .get(
                                                      a)
                                              .getHalfFactor())
                                   .t(200, 100, 0),
                           () -> noAction());
            }

            // Runs in every phase, so the grid is rebound even when no animation plays.
            refresh();

            return this;
        }

        public void refresh() {
            bindGrid();
        }
    }
}
