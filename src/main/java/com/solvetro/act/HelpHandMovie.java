/*
 * Plays a hand sprite over a target view as a hint and tells a listener when the hand has
 * finished. A factory creates the panel, and its constructor does three things: it hides the movie
 * view, reads the speed settings, and builds a hand sprite whose frame time is the penalty step.
 * animateTo and animateWithSound each run a move animation whose start and end are the same point.
 * When that animation ends, they call fire, which passes a status and the coordinates to the
 * listener given to setListener. While ConfigStore.enabled is false, both methods return at once,
 * so no animation runs and no callback fires.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.ConfigStore;
import com.solvetro.event.SpeedSettings;
import com.brivodor.sound.SoundManager;
import com.lib.fram.anim.MoveAnimation;
import com.lib.view.views.BasePanel;
import com.lib.with.vtil.SpriteAnimator;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class HelpHandMovie {
    private HelpHandMovie() {
    }

    /**
     * This is the only way to get a MovieHand, because its constructor is private.
     */
    public static MovieHand create(Context context, ViewGroup parent) {
        return new MovieHand(context, parent);
    }

    public static class MovieHand extends BasePanel {
        FinishListener listener;
        SpriteAnimator.Sprite handHint;
        ViewFinder.Holder movieView;
        SpeedSettings.SpeedConfig speed;

        private MovieHand(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body);
            movieView = ViewFinder.find(context, parent, R.id.groMovie).hide();
            speed = SpeedSettings.get(context);
            // The sprite switches between the plain hand frame and the clicking hand frame, and
            // each frame lasts speed.getPenaltyStep().
            handHint = SpriteAnimator.create(context).setFrame(R.drawable.help_game_hand, speed.getPenaltyStep()).addFrames(R.drawable.help_game_hand_click);
        }

        public interface FinishListener {
            void onFinished(int status, int x, int y);
        }

        /**
         * The event is dropped when no listener is set. The listener is read when fire runs, so
         * setListener only has to be called before the animation ends.
         */
        private void fire(int status, int x, int y) {
            if (this.listener != null) {
                this.listener.onFinished(status, x, y);
            }
        }

        public MovieHand animateTo(ViewFinder.Holder targetView, int xDifference, int yDifference) {
            if (!ConfigStore.enabled) {
                return this;
            }
            // The hand point is the target's position shifted by the offsets. For example, a
            // target at (120, 300) with offsets (10, -20) puts the hand at (130, 280).
            int x = targetView.getPosX() + xDifference;
            int y = targetView.getPosY() + yDifference;

            // Attaches the sprite to the same movie view that is animated next, so the hand frames
            // play during the hold.
            handHint.attach(movieView.getView());
            // the hand stays on the target for twice the penalty step
            movieView.animate(MoveAnimation.create()
                    .setDuration(speed.getPenaltyStep() * 2.0)
                    .setPath(x, y, x, y),
                    new ViewFinder.Holder.OnAnimationEnd() {
                        @Override
                        public boolean onEnd() {
                            // Always reports status 0 together with the computed point.
                            fire(0, x, y);
                            return false;
                        }
                    }
            );
            return this;
        }

        public MovieHand setListener(FinishListener listener) {
            this.listener = listener;
            return this;
        }

        public MovieHand animateWithSound(int status, int x, int y) {
            if (!ConfigStore.enabled) {
                return this;
            }
            // The start and end points are equal, so the view holds at (x, y) for 0.5. When the
            // hold ends, the sound plays and the caller's own status is passed on.
            movieView.animate(MoveAnimation.create().setDuration(0.5).setPath(x, y, x, y), new ViewFinder.Holder.OnAnimationEnd() {
                @Override
                public boolean onEnd() {
                    SoundManager.get(MovieHand.this.context).playSound();
                    fire(status, x, y);
                    return false;
                }
            });
            return this;
        }
    }
}
