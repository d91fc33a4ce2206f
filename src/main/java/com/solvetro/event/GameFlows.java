/*
 * Extends RoundController with the board of one round. loadRound also builds a quiz session from
 * the record's rows and columns, takes its board and tiles, and creates an answer board for the
 * board's name. tryStep counts each tap, then either fills the next answer slot with a tile's text
 * or clears the last filled slot. isFinished asks the answer board whether the answer is complete
 * and correct. finish stores a result, and restart and replay reload a round.
 */
package com.solvetro.event;

import android.content.Context;

import com.solvetro.act.PagerFactory;
import com.solvetro.act.PanelFactory;
import com.solvetro.alpha.GamePhase;
import com.solvetro.alpha.RoundController;
import com.solvetro.game.AnswerBoardFactory;
import com.solvetro.game.QuizSessionProvider;
import com.solvetro.score.AnimationManager;
import com.solvetro.score.CountTrackerFactory;
import com.solvetro.score.ScoreStoreProvider;
import com.brivodor.sound.SoundManager;
import com.lib.fram.animator.Animations;

import java.util.ArrayList;

public class GameFlows {
    private GameFlows() {}

    public static GameFlow create(Context context) {
        return new GameFlow(context);
    }

    public static class GameFlow extends RoundController {
        /**
         * The board page whose name is the expected answer and whose item count sizes the
         * animation state.
         */
        PagerFactory.PageList gameStep;
        ArrayList<PanelFactory.PanelItem> steps;
        AnswerBoardFactory.AnswerBoard stepper;
        QuizSessionProvider.QuizSession quizSession;
        StepListener listener;

        private GameFlow(Context context) {
            super(context);
        }

        private void dispatch(GamePhase next) {
            if (listener != null) {
                listener.onStep(next);
            }
        }

        public interface StepListener {
            void onStep(GamePhase next);
        }

        @Override
        public void loadRound() {
            // The parent call must come first, because it sets the record that the session setup
            // reads.
            super.loadRound();
            quizSession = QuizSessionProvider
                    .getSession()
                    .setup(context, record.getRows(), record.getCols(), record);
            gameStep = quizSession.getBoard();
            steps = quizSession.getTiles();
            stepper = AnswerBoardFactory
                    .create(context)
                    .setAnswer(gameStep.getName());
            // Resets the tap counter and initialises the animation state with 1 and the board's
            // item count.
            CountTrackerFactory.create(context).setCurrentCount(0);
            AnimationManager.getAnimation(context).init(1, gameStep.getItems().size());
        }

        public void advanceStep() {
            stepper.clearLastFilled();
        }

        /**
         * Stores the round's result; a clear also opens the next stage.
         */
        public void finish(boolean cleared) {
            commitRound(cleared);
            if (cleared) {
                nextRound();
            }
        }

        /**
         * Reloads whichever stage the store now marks as current; after finish(true) that can
         * already be the next stage.
         */
        public void restart() {
            loadRound();
        }

        /**
         * Loads the stage of this round afresh and makes it the current one again.
         */
        public void replay() {
            // Uses the stage id and stage number captured at the last load, so it returns to the
            // stage just played even after nextRound has advanced the store.
            ScoreStoreProvider.getStore(context).setStage(stage.getId(), record.getStage());
            loadRound();
        }

        public GameFlow setListener(StepListener listener) {
            this.listener = listener;
            return this;
        }

        public ArrayList<Animations.AnimItem> getPending() {
            return new ArrayList<Animations.AnimItem>();
        }

        /**
         * index must be within steps. When the tile has no text, the last filled slot is cleared
         * and false is returned. Otherwise the result of fillNextSlot is returned.
         */
        public boolean tryStep(int index) {
            // The count rises before the tile is checked, so blank taps and accepted taps both
            // count.
            CountTrackerFactory.create(context).incrementCount();
            if (!steps.get(index).hasText()) {
                advanceStep();
                SoundManager.get(context).playWrong();
                return false;
            } else {
                SoundManager.get(context).playTap();
                // The tap sound plays whatever fillNextSlot returns.
                return stepper.fillNextSlot(steps.get(index).getText());
            }
        }

        public ArrayList<Animations.AnimItem> getPendingList() {
            return new ArrayList<Animations.AnimItem>();
        }

        public ArrayList<Animations.AnimItem> getPendingFor(int targetLevel) {
            return new ArrayList<Animations.AnimItem>();
        }

        /**
         * Returns the answer board's slots in their current filled state.
         */
        public ArrayList<String> getChoices() {
            return stepper.getSlots();
        }

        public String getEmptyText() {
            return "";
        }

        public PagerFactory.PageList getStep() {
            return gameStep;
        }

        public ArrayList<PanelFactory.PanelItem> getSteps() {
            return steps;
        }

        /**
         * Decided by the answer board alone, not by any game phase.
         */
        public boolean isFinished() {
            return stepper.isAnswerCorrect();
        }
    }
}
