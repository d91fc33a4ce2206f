/*
 * Connects a typing-bar callback to a QuestFlow. start stores the callback, builds the flow with a
 * listener that sends every phase change to handlePhase, and runs the flow's create. onEvent,
 * called with the current phase, logs it and passes the flow to the callback's setEvent when
 * shouldDispatch agrees.
 */
package com.solvetro.event;

import android.content.Context;

import com.solvetro.act.TypingBar;
import com.solvetro.alpha.GamePhase;
import com.solvetro.alpha.PhaseEventBase;
import com.lib.with.util.LogUtil;

public class EventFlows {
    private EventFlows() {}

    public static EventFlow create(Context context) {
        return new EventFlow(context);
    }

    public static class EventFlow extends PhaseEventBase {
        private TypingBar.TypingBarController.Callback callback;
        private QuestEvents.QuestFlow flow;

        private EventFlow(Context context) {
            super(context);
        }

        /**
         * A null event falls back to the flow. With no callback set, the event is
         * dropped.
         */
        private void dispatch(QuestEvents.QuestFlow event) {
            if (event == null) {
                event = flow;
            }
            if (callback != null) {
                callback.setEvent(event);
            }
        }

        @Override
        public void onStart() {}

        @Override
        public void onStop() {}

        @Override
        public void onEvent(GamePhase current, boolean isUserInput, int secondsPlayed, boolean isGameOver) {
            // The base class handles the event first. The log labels isStart and secLeft print the
            // isUserInput and secondsPlayed values.
            super.onEvent(current, isUserInput, secondsPlayed, isGameOver);
            LogUtil.log("onEvent", current.getKey(), "isStart: " + isUserInput, "secLeft: " + secondsPlayed, "isEnd: " + isGameOver);
            if (shouldDispatch(isUserInput, current)) {
                dispatch(flow);
            }
        }

        public EventFlow start(TypingBar.TypingBarController.Callback c) {
            callback = c;
            // The callback must be non-null; its typing view reaches the base class before the
            // flow exists.
            setTypingView(c.getTypingView());
            flow = QuestEvents
                    .create(context)
                    .setup(
                            c,
                            new QuestEvents.QuestFlow.QuestListener() {
                                @Override
                                public void onPhaseAdvanced(GamePhase phase, int difficulty) {
                                    handlePhase(phase);
                                }
                            }
                    );
            // create runs prepare, which loads the round, and then enters Create.
            // QuestFlow.enterPhase reports that to the listener above, so handlePhase runs once
            // here with the flow field already assigned.
            flow.create();
            return this;
        }

        public QuestEvents.QuestFlow getFlow() {
            return flow;
        }
    }
}
