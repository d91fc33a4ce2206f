/*
 * Forwards swipe or touch gestures from the R.id.viewTouch view to a GestureListener, turning Y
 * values into coordinates relative to that view. setListener stores the listener and installs a
 * ViewGesture.Listener on the view; nothing is reported before it is called. Gesture -1 passes
 * through unchanged. Any other gesture has the view's on-screen top subtracted from its start and
 * end Y, while X values are passed as received.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.view.ViewGesture;
import com.mcu.game.cross.quiz.free.R;

public class GestureBodies {

    public static GestureBody create(
            Context context,
            ViewGroup rootView) {
        return new GestureBody(
                context,
                rootView);
    }

    private GestureBodies() {
    }

    public static class GestureBody
            extends com.lib.view.views.LayoutView {

        /**
         * Receives the gesture code, then start X and Y, then end X and Y.
         */
        public interface GestureListener {
            void onGesture(
                    int gesture,
                    int sX,
                    int sY,
                    int eX,
                    int eY);
        }

        /**
         * findViewById's generic result is cast to this field's type. A view of another type under
         * R.id.viewTouch fails at construction with ClassCastException.
         */
        ViewGesture gestureView;
        GestureListener listener;

        private GestureBody(
                Context context,
                ViewGroup rootView) {
            super(
                    context,
                    rootView,
                    R.layout.game_body);

            gestureView = rootView
                    .findViewById(
                            R.id.viewTouch);
        }

        /**
         * Drops the gesture silently when no listener is set.
         */
        private void notifyGesture(
                int gesture,
                int sX,
                int sY,
                int eX,
                int eY) {
            if (listener != null) {
                listener.onGesture(
                        gesture,
                        sX,
                        sY,
                        eX,
                        eY);
            }
        }

        /**
         * Installs a fresh ViewGesture listener on each call, replacing the previous one. The new
         * GestureListener then gets every later gesture.
         */
        public GestureBody setListener(
                GestureBody.GestureListener listener) {
            this.listener = listener;

            gestureView
                    .setListener(new ViewGesture
                            .Listener() {

                        @Override
                        public void onGesture(
                                int gesture,
                                int sX,
                                int sY,
                                int eX,
                                int eY) {
                            // Filled by getLocationOnScreen: loc[0] is the view's screen X and
                            // loc[1] its screen Y. Only loc[1] is used.
                            int[] loc = new int[2];

                            // Code -1 skips the screen lookup and keeps its raw coordinates.
                            if (gesture == -1) {
                                notifyGesture(
                                        gesture,
                                        sX,
                                        sY,
                                        eX,
                                        eY);
                            } else {
                                // convert Y values to coordinates relative to the view
                                gestureView
                                        .getLocationOnScreen(
                                                loc);

                                // Example: view top at screen Y 300, gesture from Y 450 to Y 700
                                // reports sY 150 and eY 400. sX and eX are not shifted.
                                notifyGesture(
                                        gesture,
                                        sX,
                                        sY - loc[1],
                                        eX,
                                        eY - loc[1]);
                            }
                        }
                    });

            return this;
        }
    }
}
