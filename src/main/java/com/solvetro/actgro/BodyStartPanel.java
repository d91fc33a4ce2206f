/*
 * Holds a panel built from the game body layout. It keeps the start view and an empty list for
 * item views. fire gives a status to the listener when one is set. onGameState returns the panel
 * as it is, so calls can be chained.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.QuestEvents;
import com.lib.view.views.BasePanel;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class BodyStartPanel {
    private BodyStartPanel() {
    }

    public static StartBody create(Context context, ViewGroup parent) {
        return new StartBody(context, parent);
    }

    public static class StartBody extends BasePanel {
        ArrayList<ViewFinder.Holder> itemViews;
        ViewFinder.Holder startView;
        ResultListener listener;

        private StartBody(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body);
            itemViews = new ArrayList<>();
            // The start view is looked up as it is, without being hidden.
            startView = ViewFinder.find(context, parent, R.id.groStart);
        }

        public interface ResultListener {
            void onResult(int status);
        }

        /**
         * Nothing happens when no listener has been set.
         */
        private void fire(int status) {
            if (this.listener != null) {
                this.listener.onResult(status);
            }
        }

        /**
         * Returns the panel so calls can be chained.
         */
        public StartBody setListener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        public StartBody onGameState(QuestEvents.QuestFlow event) {
            return this;
        }
    }
}
