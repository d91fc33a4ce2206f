/*
 * Moves a star sky view by swipe offsets and passes on gesture events. The constructor attaches a
 * gesture handler with a threshold of 50 to the sky view and sends each event code straight to
 * fire, which calls the listener if one is set. onSwipe moves the sky by the offset's dx and dy
 * and calls begin on the handler again.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.view.GestureHandler;
import com.lib.fram.animator.MoveAnimator;
import com.lib.view.views.BasePanel;
import com.lib.with.util.TouchUtil;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class TouchSky {
    private TouchSky() {
    }

    public static SkyPanel create(Context context, ViewGroup parent) {
        return new SkyPanel(context, parent);
    }

    public static class SkyPanel extends BasePanel {
        ResultListener listener;
        ViewFinder.Holder skyView;
        GestureHandler.Gesture touchView;

        private SkyPanel(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body_touch);
            skyView = ViewFinder.find(context, parent, R.id.groStarSky);
            touchView = GestureHandler.create(context, skyView);
            touchView.setThreshold(50);
            touchView.setListener(new GestureHandler.Gesture.Listener() {
                @Override
                public void onEvent(int x) {
                    // Every event code is passed on unchanged, unlike TouchBonus, which keeps only
                    // 0.
                    SkyPanel.this.fire(x);
                }
            });
        }

        private void fire(int responseCode) {
            if (this.listener != null) {
                this.listener.onResult(responseCode);
            }
        }

        public SkyPanel setListener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Starts the move animator with the offset's dx and dy and no end callback. It then calls
         * begin on the gesture handler without waiting for the move to finish.
         */
        public SkyPanel onSwipe(TouchUtil.Offset result) {
            this.skyView.runAnimator(MoveAnimator
                            .create()
                            .moveBy(0.0, result.getDx(), result.getDy()),
                    null);

            this.touchView.begin();
            return this;
        }

        public interface ResultListener {
            void onResult(int x);
        }
    }
}
