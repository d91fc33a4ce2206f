package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.view.GestureHandler;
import com.solvetro.event.SpeedSettings;
import com.lib.fram.animator.d_2;
import com.lib.with.util.d5;
import com.lib.with.util.s4;
import com.lib.with.vtil.e1_2;
import com.mcu.game.cross.quiz.free.R;

/**
 * Overlay that places a star at the touch point, then brings in the OX mark offset to its right.
 * Results reach TouchListener either from a star animation or from a timer.
 */
public class TouchBodies {

    // [BEGIN create]
    public static TouchBody create(
            Context context,
            ViewGroup rootView) {
        return new TouchBody(
                context,
                rootView);
    }
    // [END create]

    private TouchBodies() {
    }

    // [BEGIN class]
    public static class TouchBody
            extends com.lib.view.views.a_2 {

        // [BEGIN interface]
        public interface TouchListener {
            void onResult(
                    int rsCallback);
        }
        // [END interface]

        TouchListener listener;
        e1_2.b_2 star2View;
        e1_2.b_2 star3View;
        e1_2.b_2 oxView;
        GestureHandler.Gesture star2Anim;
        GestureHandler.Gesture star3Anim;
        /**
         * Subtracted from every y position of the star and the OX mark. At 0, both sit at the
         * touch point's own height.
         */
        int offsetY = 0;
        /**
         * Horizontal distance of the OX mark from the touch point with three stars. Any other
         * count uses half of it.
         */
        int travelDistance = 330;

        // [BEGIN init]
        private TouchBody(
                Context context,
                ViewGroup rootView) {
            super(
                    context,
                    rootView,
                    R.layout.game_body_touch);

            star2View = e1_2.g(
                    context,
                    rootView,
                    R.id.groStarSol2);
            star3View = e1_2.g(
                    context,
                    rootView,
                    R.id.groStarSol3);
            oxView = e1_2.g(
                    context,
                    rootView,
                    R.id.groOx)
                    .X();

            star2Anim = GestureHandler.create(
                    context,
                    star2View);
            star3Anim = GestureHandler.create(
                    context,
                    star3View);

            star2Anim.setDuration(150);
            star3Anim.setDuration(200);

            // Only callback value 1 reports a result, and it always reports 0. Both star
            // animations finish the round the same way.
            star2Anim.setListener(new GestureHandler.Gesture.Listener() {
                @Override
                public void onEvent(
                        int rsCallback) {
                    if (rsCallback == 1) {
                        notifyResult(0);
                    }
                }
            });

            star3Anim.setListener(new GestureHandler.Gesture.Listener() {
                @Override
                public void onEvent(
                        int rsCallback) {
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
            // Runs on every result before the listener, so the listener always sees oxView after
            // this call.
            oxView.X();

            if (listener != null) {
                listener.onResult(rsCallback);
            }
        }

        // [BEGIN animation]
        private void animateOx(
                boolean correct,
                int starCount,
                d5.c_2 pointStar) {
            int animX;
            int ox2Y;

            // Example with 330: three stars put OX at x + 330, any other count at x + 165. Integer
            // division drops the remainder for odd distances.
            animX = travelDistance;

            ox2Y = (travelDistance / 2);

            if (starCount != 3) {
                animX = ox2Y;
            }

            // start point of OX
            oxView
                    .d0(
                            d_2
                                    .b()
                                    .D(
                                            0.0,
                                            (pointStar.a() + animX),
                                            (pointStar.b() - offsetY)),
                            null)
                    .d0(
                            d_2
                                    .b()
                                    .B(
                                            0.0,
                                            0.0f,
                                            0.0f),
                            null);

            // Each OX step after the start point waits for SpeedSettings' min factor. The first
            // step repositions and zeroes the mark with no delay.
            oxView
                    .d0(
                            d_2
                                    .b()
                                    .B(
                                            SpeedSettings
                                                    .get(a)
                                                    .getMinFactor(),
                                            1.f,
                                            1.f),
                            null);
        }
        // [END animation]
        // [END ctrl]

        // [BEGIN true]
        public TouchBody setListener(
                TouchListener listener) {
            this.listener = listener;

            return this;
        }
        // [END true]

        // [BEGIN reaction select]
        public TouchBody showResult(
                int starCount,
                d5.c_2 pointStar,
                boolean correct) {
            // A star is placed 50 px left of the touch point only for two or three stars. Any
            // other count moves no star and plays no star animation, but still shows OX.
            if (correct) {
                GestureHandler.Gesture starAnim;

                starAnim = null;
                if (starCount == 2) {
                    star2View
                            .d0(
                                    d_2
                                            .b()
                                            .D(
                                                    0.0,
                                                    (pointStar.a() - 50),
                                                    (pointStar.b() - offsetY)),
                            null);

                    starAnim = star2Anim;
                } else if (starCount == 3) {
                    star3View
                            .d0(
                                    d_2
                                            .b()
                                            .D(
                                                    0.0,
                                                    (pointStar.a() - 50),
                                                    (pointStar.b() - offsetY)),
                            null);

                    starAnim = star3Anim;
                }

                // 별 애니메이션 재생
                if (starAnim != null) {
                    starAnim.begin();
                }

                // On the correct path the result comes only from the star animation callback, so a
                // count other than 2 or 3 reports nothing.
                animateOx(
                        true,
                        starCount,
                        pointStar);
            } else {
                animateOx(
                        false,
                        starCount,
                        pointStar);

                // On the wrong path no star plays, so a timer reports the result after twice the
                // min factor. For example, 0.4 becomes 0.8.
                s4.a(SpeedSettings
                        .get(a)
                        .getMinFactor() * 2.0)
                        .c(new s4.b_2.a_2() {
                            @Override
                            public void a() {
                                notifyResult(0);
                            }
                        });
            }

            return this;
        }
        // [END reaction select]
    }
    // [END class]
}
