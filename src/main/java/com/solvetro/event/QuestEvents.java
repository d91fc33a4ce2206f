/*
 * QuestFlow is the PhaseController used for a quest. prepare creates and loads a GameFlow, and
 * enterPhase records each phase with setPhase and reports it to the QuestListener with difficulty
 * 0. The step getters first call ensureStarted, which moves an unfinished flow outside Create into
 * GameAnim, and then return the GameFlow's lists. requestInput and requestHint enter UserInput and
 * GameHint only before an end phase. proceed replays the loaded stage and enters Create again.
 */
package com.solvetro.event;

import android.content.Context;

import com.solvetro.act.TypingBar;
import com.solvetro.alpha.GamePhase;
import com.solvetro.alpha.PhaseController;
import com.lib.fram.animator.Animations;

import java.util.ArrayList;

public class QuestEvents {
    public static final int maxLives = 7;
    public static final int maxRounds = 7;

    private QuestEvents() {}

    public static QuestFlow create(Context context) {
        return new QuestFlow(context);
    }

    public static class QuestFlow extends PhaseController {
        QuestListener listener;
        GameFlows.GameFlow gameFlow;

        public QuestFlow(Context context) {
            super(context);
        }

        private void notifyListener(GamePhase phase, int difficulty) {
            if (listener != null) {
                listener.onPhaseAdvanced(phase, difficulty);
            }
        }

        @Override
        protected QuestFlow prepare() {
            gameFlow = GameFlows
                    .create(context)
                    .setListener(new GameFlows.GameFlow.StepListener() {
                        @Override
                        public void onStep(GamePhase next) {
                            // No operation.
                        }
                    });
            // Loads the round at once; because create calls prepare first, the record and board
            // exist before Create is announced.
            gameFlow.loadRound();
            return this;
        }

        @Override
        public QuestFlow enterPhase(GamePhase next) {
            // The phase is set before the listener is notified, so the listener sees the new phase
            // and the matching input flag.
            setPhase(next);
            notifyListener(next, 0);
            return this;
        }

        public QuestFlow setup(TypingBar.TypingBarController.Callback callback, QuestListener listener) {
            this.listener = listener;
            setCallback(callback);
            return this;
        }

        public ArrayList<Animations.AnimItem> getSteps() {
            ensureStarted();
            return gameFlow.getPending();
        }

        /**
         * For example, in UserInput a getSteps call switches to GameAnim and notifies the
         * listener, while in Create or an end phase the phase stays. From GameAnim it enters
         * GameAnim again and notifies again.
         */
        public void ensureStarted() {
            if (!isFinished()
                    && !isInPhase(GamePhase.Create)) {
                enterPhase(GamePhase.GameAnim);
            }
        }

        public void requestInput() {
            if (!isFinished()) {
                enterPhase(GamePhase.UserInput);
            }
        }

        /**
         * Returns whether the hint phase was entered, which is false once the flow has finished.
         */
        public boolean requestHint() {
            if (!isFinished()) {
                enterPhase(GamePhase.GameHint);
                return true;
            }
            return false;
        }

        /**
         * Needs a callback set through setup.
         */
        public void tick() {
            callback.release();
        }

        public ArrayList<Animations.AnimItem> getReadySteps() {
            ensureStarted();
            return gameFlow.getPendingList();
        }

        public ArrayList<Animations.AnimItem> getStepsForLevel(int level) {
            ensureStarted();
            return gameFlow.getPendingFor(level);
        }

        /**
         * Plays the loaded stage again from its start.
         */
        public void proceed() {
            // prepare is not run again, so the same GameFlow reloads through replay. Create is
            // entered even from an end phase, which makes the request methods work again.
            gameFlow.replay();
            enterPhase(GamePhase.Create);
        }

        public GameFlows.GameFlow getGameFlow() {
            return gameFlow;
        }

        public interface QuestListener {
            void onPhaseAdvanced(GamePhase phase, int difficulty);
        }
    }
}
