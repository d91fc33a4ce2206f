/*
 * Runs six robot sprites in endless, staggered loops, each sliding a slot view to (800, 50). The
 * constructor finds the views named "groRight0" to "groRight5", hides them, and builds one
 * three-frame sprite per slot. startAll resets the speed settings to default and starts
 * animateSlot for every view. Each round attaches a random sprite, waits a random delay, plays a
 * held move, and calls animateSlot again when the move ends, so a loop never stops once started.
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

public class RightBodies {

    public static RightBody create(
            Context context,
            ViewGroup rootView) {
        return new RightBody(
                context,
                rootView);
    }

    private RightBodies() {
    }

    public static class RightBody
            extends com.lib.view.views.LayoutView {

        /**
         * Sets both the number of slots and the upper end of the random start delay. Changing it
         * changes both.
         */
        private static final int SLOT_COUNT = 6;

        /**
         * Entry i is the view named "groRight" + i, hidden at construction.
         */
        ArrayList<ViewFinder.Holder> slotViews;
        /**
         * A shared pool of sprites: animateSlot picks any entry at random, so one sprite can be
         * attached to more than one view.
         */
        ArrayList<SpriteAnimator.Sprite> slots;
        /**
         * Read once at construction; supplies the frame value and the move's hold time.
         */
        SpeedSettings.SpeedConfig speed;

        private RightBody(
                Context context,
                ViewGroup rootView) {
            super(context,
                  rootView,
                  R.layout.game_body_right);

            slotViews = new ArrayList<>();
            slots = new ArrayList<>();
            speed = SpeedSettings
                    .get(context);

            // Fills slotViews and slots in step, so both end with SLOT_COUNT entries.
            for (int i = 0; i < SLOT_COUNT; i++) {
                slotViews
                        .add(
                                ViewFinder
                                        .findByName(
                                                context,
                                                rootView,
                                                ("groRight" + i))
                                        .hide());
                // Each sprite starts on game_robot1, using speed.getMinFactor() as the frame
                // value, and then adds the three robot frames.
                slots.add(SpriteAnimator.create(context).setFrame(R.drawable.game_robot1, speed.getMinFactor()).addFrames(R.drawable.game_robot1, R.drawable.game_robot2, R.drawable.game_robot3));
            }
        }

        /**
         * Attaches a sprite picked by a random index below slots.size(), so the robot drawn can
         * change each round.
         */
        final void animateSlot(
                ViewFinder.Holder slotView) {
            SpriteAnimator.Sprite slot;

            slot = slots
                    .get(RandomPicker
                                 .getInstance()
                                 .below(
                                         slots.size()));
            slot.attach(slotView.getView());

            // The delay is drawn between 0.0 and SLOT_COUNT (6), which staggers the six loops.
            Delay
                    .after(RandomPicker
                               .getInstance()
                               .uniform(
                                       0.0,
                                       SLOT_COUNT))
                    .then(new Delay.Task.Action() {
                        @Override
                        public void run() {
                            // The move is held for speed.getMaxPenalty() and then goes to (800,
                            // 50). When it ends, the next round starts on the same view.
                            slotView
                                    .animate(MoveAnimation
                                               .create()
                                               .setHold(speed.getMaxPenalty())
                                               .moveTo(800, 50),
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
         * Each call starts another loop per view on top of any already running.
         */
        public void startAll() {
            SpeedSettings
                    .get(context)
                    .setDefaultSpeed();

            for (int i = 0; i < SLOT_COUNT; i++) {
                animateSlot(slotViews.get(i));
            }
        }
    }
}
