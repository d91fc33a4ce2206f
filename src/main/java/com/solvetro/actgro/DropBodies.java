/*
 * Runs six robot sprites in endless, staggered falling loops, one per slot view. The constructor
 * finds the views named "groDrop0" to "groDrop5", hides them, and builds six three-frame sprites.
 * startAll resets the speed settings to default and starts animateSlot on every view. Each round
 * of animateSlot attaches a randomly chosen sprite to the view, waits a random delay, then moves
 * the view to (0, 2400). When that move ends, animateSlot calls itself again for the same view, so
 * the loop never stops once started.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.SpeedSettings;
import com.lib.fram.anim.MoveAnimation;
import com.lib.with.util.RandomPicker;
import com.lib.with.util.Delay;
import com.lib.with.vtil.ViewFinder;
import com.lib.with.vtil.SpriteAnimator;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class DropBodies {

    /**
     * Only way to get a DropBody, since its constructor is private.
     */
    public static DropBody create(
            Context context,
            ViewGroup rootView) {
        return new DropBody(
                context,
                rootView);
    }

    private DropBodies() {
    }

    public static class DropBody
            extends com.lib.view.views.LayoutView {

        /**
         * Upper end of the random start delay in animateSlot. Each round waits a value drawn
         * between 0.0 and 10.
         */
        private static final int MAX_DELAY = 10;

        /**
         * Entry i is the view named "groDrop" + i, hidden at construction and passed to
         * animateSlot by startAll.
         */
        ArrayList<ViewFinder.Holder> slotViews;
        /**
         * A shared pool of sprites, not one per view: animateSlot picks any entry at random, so
         * one sprite can be attached to more than one view.
         */
        ArrayList<SpriteAnimator.Sprite> slots;
        /**
         * Read once at construction. The sprite frame time and every move timing come from this
         * object.
         */
        SpeedSettings.SpeedConfig speed;

        private DropBody(
                Context context,
                ViewGroup rootView) {
            super(context,
                  rootView,
                  R.layout.game_body_drop);

            slotViews = new ArrayList<>();
            slots = new ArrayList<>();
            speed = SpeedSettings
                    .get(context);

            // The six passes fill slotViews and slots in step, so both hold six entries. startAll
            // relies on that when it reads slotViews indices 0 to 5.
            for (int i = 0; i < 6; i++) {
                slotViews
                        .add(
                                ViewFinder
                                        .findByName(
                                                context,
                                                rootView,
                                                ("groDrop" + i))
                                        .hide());
                // Each sprite starts on game_robot1, using speed.getMinFactor() as the frame
                // value, and then adds the three robot frames.
                slots.add(SpriteAnimator.create(context).setFrame(R.drawable.game_robot1, speed.getMinFactor()).addFrames(R.drawable.game_robot1, R.drawable.game_robot2, R.drawable.game_robot3));
            }
        }

        final void animateSlot(
                ViewFinder.Holder slotView) {
            SpriteAnimator.Sprite slot;

            // Picks a random index below slots.size() and attaches that sprite to the view, so the
            // robot drawn can change every round.
            slot = slots
                    .get(RandomPicker
                                 .getInstance()
                                 .below(
                                         slots.size()));
            slot.attach(slotView.getView());

            // The random delay staggers the six loops so the views don't all move in unison.
            Delay
                    .after(RandomPicker
                               .getInstance()
                               .uniform(
                                       0.0,
                                       MAX_DELAY))
                    .then(new Delay.Task.Action() {
                        @Override
                        public void run() {
                            // timing gets speed.getMaxPenalty() and a random value between 2.0 and
                            // a third of max penalty. For example, a max penalty of 30 gives a
                            // range of 2.0 to 10.0.
                            slotView
                                    .animate(MoveAnimation
                                               .create()
                                               .timing(
                                                       speed.getMaxPenalty(),
                                                       RandomPicker
                                                               .getInstance()
                                                               .uniform(
                                                                       2.0,
                                                                       speed.getMaxPenalty() / 3.0))
                                               .moveTo(0, 2400),
                                       new ViewFinder.Holder.OnAnimationEnd() {
                                           @Override
                                           public boolean onEnd() {
                                               // repeat
                                               animateSlot(slotView);

                                               return false;
                                           }
                                       });
                        }
                    });
        }

        /**
         * Each call starts a new loop per view, and loops from an earlier call keep running.
         * Calling it twice gives two loops driving each view.
         */
        public void startAll() {
            SpeedSettings
                    .get(context)
                    .setDefaultSpeed();

            for (int i = 0; i < 6; i++) {
                animateSlot(slotViews.get(i));
            }
        }
    }
}
