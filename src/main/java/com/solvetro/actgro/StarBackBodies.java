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
            extends com.lib.view.views.a_2 {

        public interface StarBackListener {
            void onResult(
                    int rsCallback);
        }

        e1_2.b_2 starView;
        GestureHandler.b_2 starAnim;
        StarBackListener listener;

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
                    .a(
                            context,
                            starView);

            starAnim.g(200);

            starAnim.c(new GestureHandler.b_2.c_2() {
                @Override
                public void a(
                        int rsCallback) {
                    // Only callback value 1 reports, and it always reports 0.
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
            starAnim.e();

            return this;
        }

        public StarBackBody setListener(
                StarBackListener listener) {
            this.listener = listener;

            return this;
        }
    }
}
