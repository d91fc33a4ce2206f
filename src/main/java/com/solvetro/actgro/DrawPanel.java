/*
 * Runs a drawing view and ties its events to the current game flow. setGameState stores the flow
 * and acts on its phase: Create clears the drawing and GameHint asks for input. After that, every
 * draw event calls requestInput on the stored flow. applyFrame copies a frame's paths and points
 * to the view. It then either finishes the clear or requests input, depending on whether the game
 * flow is finished.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents;
import com.lib.view.drawnew.DrawData;
import com.lib.view.drawnew.Stroke;
import com.lib.view.drawnew.ViewDraw;
import com.lib.view.views.BasePanel;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class DrawPanel {
    private DrawPanel() {
    }

    public static DrawBody create(Context context, ViewGroup parent) {
        return new DrawBody(context, parent);
    }

    public static class DrawBody extends BasePanel {
        ResultListener listener;
        ViewDraw drawView;
        ViewFinder.Holder hintView;
        QuestEvents.QuestFlow phase;

        private DrawBody(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body_draw);

            // The draw view is looked up on parent.
            drawView = parent.findViewById(R.id.viewDraw);
            // Every draw event goes to phase.requestInput, so setGameState must run before the first
            // stroke.
            drawView.setOnDrawListener((canvas, event) -> onDrawEvent(canvas, event));
        }

        public interface ResultListener {
            void onResult(int a);
        }

        /**
         * Paths and points are replaced before the phase check, so the view already shows the
         * frame when finishClear or requestInput runs.
         */
        private void applyFrame(DrawData.Frame frame) {
            drawView.setPaths(frame.getPaths());
            drawView.setPoints(frame.getPoints());

            // A finished flow ends with finishClear. Any other state asks the player for more
            // input.
            if (phase.getGameFlow().isFinished()) {
                phase.finishClear();
            } else {
                phase.requestInput();
            }
        }

        private void fire(int a) {
            if (this.listener != null) {
                this.listener.onResult(a);
            }
        }

        /**
         * The draw type and the stroke are ignored; each event only asks the stored flow for
         * input.
         */
        private void onDrawEvent(int drawType, Stroke event) {
            phase.requestInput();
        }

        public DrawBody setListener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns this for chaining. In the Start and UserInput phases the flow is only stored.
         */
        public DrawBody setGameState(QuestEvents.QuestFlow state) {
            this.phase = state;

            // Create is checked first: passing null for paths and points empties the canvas for a
            // new round. Of the other phases, only GameHint asks for input right away.
            if (!state.isInPhase(GamePhase.Create)) {
                if (!state.isInPhase(GamePhase.Start)) {
                    if (!state.isInPhase(GamePhase.UserInput)) {
                        if (state.isInPhase(GamePhase.GameHint)) {
                            state.requestInput();
                        }
                    }
                }
            } else {
                drawView.setPaths(null);
                drawView.setPoints(null);
            }
            return this;
        }
    }
}
