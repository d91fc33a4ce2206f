package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.view.GestureHandler;
import com.lib.fram.animator.d_2;
import com.lib.with.util.d5;
import com.lib.with.vtil.e1_2;
import com.mcu.game.cross.quiz.free.R;

/**
 * Star shown exactly at a given point. It reports result 0 when its animation ends.
 */
public class StarBackBodies {

    // [BEGIN create]
    public static StarBackBody create(
            Context context,
            ViewGroup rootView) {
        return new StarBackBody(
                context,
                rootView);
    }
    // [END create]

    private StarBackBodies() {
    }

    // [BEGIN class]
    public static class StarBackBody
            extends com.lib.view.views.a_2 {

        // [BEGIN interface]
        public interface StarBackListener {
            void onResult(
                    int rsCallback);
        }
        // [END interface]

        e1_2.b_2 starView;
        GestureHandler.Gesture starAnim;
        StarBackListener listener;

        // [BEGIN init]
        private StarBackBody(
                Context context,
                ViewGroup rootView) {
            super(
                    context,
                    rootView,
                    R.layout.game_body_star_back);

            starView = e1_2.g(
                    context,
                    rootView,
                    R.id.groStarBack);

            starAnim = GestureHandler
                    .create(
                            context,
                            starView);

            starAnim.setDuration(200);

            starAnim.setListener(new GestureHandler.Gesture.Listener() {
                @Override
                public void onEvent(
                        int rsCallback) {
                    // Only callback value 1 reports, and it always reports 0.
                    if (rsCallback == 1) {
                        notifyResult(0);
                    }
                }
            });
        }
        // [END init]

        // [BEGIN ctrl]
        private void notifyResult(
                int rsCallback) {
            if (listener != null) {
                listener.onResult(rsCallback);
            }
        }
        // [END ctrl]

        // [BEGIN display]
        public StarBackBody showAt(
                d5.c_2 pointStar) {
            // Unlike TouchBody, this applies no offset, so the star sits exactly at pointStar.
            starView
                    .d0(d_2
                                .b()
                                .D(
                                        0.0,
                                        pointStar.a(),
                                        pointStar.b()),
                        null);

            // Starts after positioning, so the animation runs at the new spot. Each call starts it
            // again.
            starAnim.begin();

            return this;
        }
        // [END display]

        // [BEGIN listen]
        public StarBackBody setListener(
                StarBackListener listener) {
            this.listener = listener;

            return this;
        }
        // [END listen]
    }
    // [END class]
}
