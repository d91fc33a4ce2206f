/*
 * Turns gestures on the panel's root into a bonus event. The constructor wraps the root and
 * enables a gesture handler on it, and start begins gesture tracking. setListener stores the
 * caller's listener and installs a gesture listener that passes on only event 0, as fire(0).
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.view.GestureHandler;
import com.lib.view.views.BasePanel;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class TouchBonus {
    private TouchBonus() {
    }

    public static BonusPanel create(Context context, ViewGroup parent) {
        return new BonusPanel(context, parent);
    }

    public static class BonusPanel extends BasePanel {
        ResultListener listener;
        GestureHandler.Gesture effectView;
        /**
         * Set after the BasePanel constructor returns, so context and root already hold its
         * values.
         */
        ViewFinder.Holder bonusView = new com.lib.with.vtil.ViewWrap.Wrapper(context, root);

        private BonusPanel(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body_0center);
            effectView = GestureHandler.create(context, bonusView);
            effectView.enable();
        }

        public interface ResultListener {
            void onResult(int responseCode);
        }

        private void fire(int responseCode) {
            if (this.listener != null) {
                this.listener.onResult(responseCode);
            }
        }

        /**
         * The gesture listener is installed only here, so gestures before the first setListener
         * call reach no one. Event codes other than 0 are dropped.
         */
        public BonusPanel setListener(ResultListener listener) {
            this.listener = listener;
            effectView.setListener(new GestureHandler.Gesture.Listener() {
                @Override
                public void onEvent(int event) {
                    if (event == 0) {
                        fire(0);
                    }
                }
            });
            return this;
        }

        public BonusPanel start() {
            effectView.begin();
            return this;
        }
    }
}
