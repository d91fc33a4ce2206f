/*
 * A base state machine for a game session: subclasses supply prepare and enterPhase, and this
 * class holds the current phase and an input flag. create runs prepare and then enters Create.
 * requestPhase, finishClear and finishFail change nothing once isFinished reports an end phase or
 * Close. setPhase derives inputEnabled from the phase's input mode, so a subclass that calls it
 * from enterPhase keeps the flag in step.
 */
package com.solvetro.alpha;

import android.content.Context;

import com.solvetro.act.TypingBar;
import com.solvetro.event.QuestEvents;

import java.util.ArrayList;

public abstract class PhaseController {
    protected Context context;
    protected GamePhase phase;
    protected TypingBar.TypingBarController.Callback callback;
    protected boolean inputEnabled;

    protected PhaseController(Context context) {
        this.context = context;
    }

    /**
     * Enters Close without checking isFinished, so it also works after an end phase.
     */
    public void close() {
        enterPhase(GamePhase.Close);
    }

    public PhaseController setCallback(TypingBar.TypingBarController.Callback c) {
        callback = c;
        return this;
    }

    protected abstract QuestEvents.QuestFlow prepare();

    public void requestPhase(GamePhase newPhase) {
        if (!isFinished()) {
            enterPhase(newPhase);
        }
    }

    public abstract QuestEvents.QuestFlow enterPhase(GamePhase next);

    public void finishClear() {
        if (!isFinished()) {
            enterPhase(GamePhase.EndClear);
        }
    }

    public void finishFail() {
        if (!isFinished()) {
            enterPhase(GamePhase.EndFail);
        }
    }

    /**
     * prepare runs before Create is entered, and its return value is ignored.
     */
    public void create() {
        prepare();
        enterPhase(GamePhase.Create);
    }

    /**
     * Only a repeat of Start is skipped; entry from any other phase is allowed, including an end
     * phase.
     */
    public void startGame() {
        if (!isInPhase(GamePhase.Start)) {
            enterPhase(GamePhase.Start);
        }
    }

    /**
     * Needs a phase to have been set, as by create.
     */
    public String getPhaseLabel() {
        return phase.getLabel();
    }

    public GamePhase getPhase() {
        return phase;
    }

    /**
     * Returns true if the current phase equals any argument; with no arguments it returns false.
     */
    public boolean isInPhase(GamePhase... checks) {
        ArrayList<GamePhase> previous = new ArrayList<GamePhase>();
        for (GamePhase p: checks) {
            previous.add(p);
        }
        for (int i = 0; i < previous.size(); i++) {
            if (phase == previous.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * EndTime counts as finished, although nothing in this class enters it.
     */
    public boolean isFinished() {
        return phase == GamePhase.EndClear
                || phase == GamePhase.EndFail
                || phase == GamePhase.EndTime
                || phase == GamePhase.Close;
    }

    public boolean isInputEnabled() {
        return inputEnabled;
    }

    /**
     * Input mode 1 enables input and any other value disables it; among the constants only
     * UserInput has mode 1.
     */
    public void setPhase(GamePhase p) {
        phase = p;
        if (p.getInputMode() == 1) {
            inputEnabled = true;
        } else {
            inputEnabled = false;
        }
    }

    /**
     * The value holds only until the next setPhase recomputes it.
     */
    public void setInputEnabled(boolean bl) {
        inputEnabled = bl;
    }
}
