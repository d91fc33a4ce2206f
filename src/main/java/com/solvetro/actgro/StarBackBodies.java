/*
 * Places a star view at a point and plays a gesture animation on it, reporting to a listener when
 * that animation signals. The constructor finds R.id.groStarBack and wraps it in a GestureHandler
 * with a duration of 200. The handler's callback code 1 is reported to the listener as 0; other
 * codes are dropped. showAt moves the view with a zero-delay move and then begins the animation.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;

import com.comm.view.GestureHandler;
import com.lib.fram.animator.MoveAnimator;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class StarBackBodies {

    public static StarBackBody create(
            Context context,
            ViewGroup rootView) {
        return new StarBackBody(
                context,
                rootView);
    }

    private StarBackBodies() {
    }

    public static class StarBackBody
            extends com.lib.view.views.LayoutView {

        public interface StarBackListener {
            void onResult(
                    int rsCallback);
        }

        ViewFinder.Holder starView;
        /**
         * Gesture animation bound to starView. begin is called in showAt, and its listener is set
         * once here.
         */
        GestureHandler.Gesture starAnim;
        StarBackListener listener;

        private StarBackBody(
                Context context,
                ViewGroup rootView) {
            super(
                    context,
                    rootView,
                    R.layout.game_body_star_back);

            starView = ViewFinder.find(
                    context,
                    rootView,
                    R.id.groStarBack);

            starAnim = GestureHandler
                    .create(
                            context,
                            starView);

            // Animation duration for the star; it stays the same for every showAt call.
            starAnim.setDuration(200);

            starAnim.setListener(new GestureHandler.Gesture.Listener() {
                @Override
                public void onEvent(
                        int rsCallback) {
                    // Only callback code 1 is passed on, and it arrives at the listener as 0.
                    if (rsCallback == 1) {
                        notifyResult(0);
                    }
                }
            });
        }

        private void notifyResult(
                int rsCallback) {
            if (listener != null) {
                listener.onResult(rsCallback);
            }
        }

        /**
         * Moves the star to the point with delay 0.0 before begin, so the animation plays at the
         * new position. No end callback is given for the move.
         */
        public StarBackBody showAt(
                Point pointStar) {
            starView
                    .runAnimator(MoveAnimator
                                .create()
                                .moveTo(
                                        0.0,
                                        pointStar.x,
                                        pointStar.y),
                        null);

            starAnim.begin();

            return this;
        }

        /**
         * Callbacks that arrive before this call are dropped by notifyResult.
         */
        public StarBackBody setListener(
                StarBackListener listener) {
            this.listener = listener;

            return this;
        }
    }
}
