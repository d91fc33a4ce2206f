/*
 * Shows the result of an answer with star and OX views. On a correct answer with two or three
 * stars, the matching star view moves 50 left of the given point and its gesture animation begins.
 * Every answer places the OX view to the right of the point and scales it from 0 up to 1. A wrong
 * answer reports 0 after twice the speed min factor. A correct one reports 0 when the star's
 * handler sends code 1. notifyResult hides the OX view before calling the listener, so each report
 * removes it.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;

import com.comm.view.GestureHandler;
import com.solvetro.event.SpeedSettings;
import com.lib.fram.animator.MoveAnimator;
import com.lib.with.util.Delay;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class TouchBodies {

    public static TouchBody create(
            Context context,
            ViewGroup rootView) {
        return new TouchBody(
                context,
                rootView);
    }

    private TouchBodies() {
    }

    public static class TouchBody
            extends com.lib.view.views.LayoutView {

        public interface TouchListener {
            void onResult(
                    int rsCallback);
        }

        TouchListener listener;
        /**
         * Star shown for a two-star result, paired with star2Anim.
         */
        ViewFinder.Holder star2View;
        /**
         * Star shown for a three-star result, paired with star3Anim.
         */
        ViewFinder.Holder star3View;
        /**
         * Hidden at construction and again on every notifyResult; animateOx places and scales it.
         */
        ViewFinder.Holder oxView;
        GestureHandler.Gesture star2Anim;
        GestureHandler.Gesture star3Anim;
        /**
         * Subtracted from every Y target for stars and OX; at 0 it shifts nothing.
         */
        int offsetY = 0;
        /**
         * Horizontal distance from the point to the OX for three stars; other star counts use half
         * of it, 165.
         */
        int travelDistance = 330;

        private TouchBody(
                Context context,
                ViewGroup rootView) {
            super(
                    context,
                    rootView,
                    R.layout.game_body_touch);

            star2View = ViewFinder.find(
                    context,
                    rootView,
                    R.id.groStarSol2);
            star3View = ViewFinder.find(
                    context,
                    rootView,
                    R.id.groStarSol3);
            oxView = ViewFinder.find(
                    context,
                    rootView,
                    R.id.groOx)
                    .hide();

            star2Anim = GestureHandler.create(
                    context,
                    star2View);
            star3Anim = GestureHandler.create(
                    context,
                    star3View);

            // The two-star animation runs 150 and the three-star one 200.
            star2Anim.setDuration(150);
            star3Anim.setDuration(200);

            star2Anim.setListener(new GestureHandler.Gesture.Listener() {
                @Override
                public void onEvent(
                        int rsCallback) {
                    // Only callback code 1 is reported, and as 0; the same rule holds for
                    // star3Anim below.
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

        /**
         * Hides the OX before notifying, even when no listener is set.
         */
        private void notifyResult(
                int rsCallback) {
            oxView.hide();

            if (listener != null) {
                listener.onResult(rsCallback);
            }
        }

        /**
         * Places the OX at the point plus animX, then scales it from 0 up to 1. Example: point
         * (100, 400) with offsetY 0 puts it at (430, 400) for three stars and at (265, 400)
         * otherwise.
         */
        private void animateOx(
                boolean correct,
                int starCount,
                Point pointStar) {
            int animX;

            animX = travelDistance;

            // Any count other than 3, including 0 and 2, halves the distance.
            if (starCount != 3) {
                animX = travelDistance / 2;
            }

            // start point of OX
            oxView
                    .runAnimator(
                            MoveAnimator
                                    .create()
                                    .moveTo(
                                            0.0,
                                            (pointStar.x + animX),
                                            (pointStar.y - offsetY)),
                            null)
                    .runAnimator(
                            MoveAnimator
                                    .create()
                                    .scaleTo(
                                            0.0,
                                            0.0f,
                                            0.0f),
                            null);

            // Starts after the instant zero-scale set, with getMinFactor() as its first argument,
            // so the OX grows in from nothing.
            oxView
                    .runAnimator(
                            MoveAnimator
                                    .create()
                                    .scaleTo(
                                            SpeedSettings
                                                    .get(context)
                                                    .getMinFactor(),
                                            1.f,
                                            1.f),
                            null);
        }

        public TouchBody setListener(
                TouchListener listener) {
            this.listener = listener;

            return this;
        }

        /**
         * For a correct answer the star animation drives the report. For a wrong one the delayed
         * task below does.
         */
        public TouchBody showResult(
                int starCount,
                Point pointStar,
                boolean correct) {
            if (correct) {
                GestureHandler.Gesture starAnim;

                starAnim = null;
                // A correct result with a count other than 2 or 3 moves no star and begins no
                // animation, but the OX is still shown.
                if (starCount == 2) {
                    // Puts the star 50 to the left of the point with zero delay before its
                    // animation begins.
                    star2View
                            .runAnimator(
                                    MoveAnimator
                                            .create()
                                            .moveTo(
                                                    0.0,
                                                    (pointStar.x - 50),
                                                    (pointStar.y - offsetY)),
                            null);

                    starAnim = star2Anim;
                } else if (starCount == 3) {
                    star3View
                            .runAnimator(
                                    MoveAnimator
                                            .create()
                                            .moveTo(
                                                    0.0,
                                                    (pointStar.x - 50),
                                                    (pointStar.y - offsetY)),
                            null);

                    starAnim = star3Anim;
                }

                // 별 애니메이션 재생
                if (starAnim != null) {
                    starAnim.begin();
                }

                animateOx(
                        true,
                        starCount,
                        pointStar);
            } else {
                animateOx(
                        false,
                        starCount,
                        pointStar);

                // Waits twice the min factor, for example 0.3 gives 0.6, then reports 0, which
                // also hides the OX.
                Delay.after(SpeedSettings
                        .get(context)
                        .getMinFactor() * 2.0)
                        .then(new Delay.Task.Action() {
                            @Override
                            public void run() {
                                notifyResult(0);
                            }
                        });
            }

            return this;
        }
    }
}
