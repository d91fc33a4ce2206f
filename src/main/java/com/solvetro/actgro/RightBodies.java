package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.SpeedSettings;
import com.lib.fram.anim.q_2;
import com.lib.with.util.j3;
import com.lib.with.util.s4;
import com.lib.with.vtil.e1_2;
import com.lib.with.vtil.v0_2;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

/**
 * Six slot views that animate in endless loops, each round using a random slot and a random delay.
 */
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
            extends com.lib.view.views.a_2 {

        /**
         * Also used as the upper bound of the random delay in seconds.
         */
        private static final int SLOT_COUNT = 6;

        ArrayList<e1_2.b_2> slotViews;
        ArrayList<v0_2.b_2> slots;
        SpeedSettings.SpeedConfig eventHelper;

        private RightBody(
                Context context,
                ViewGroup rootView) {
            super(context,
                  rootView,
                  R.layout.game_body_right);

            slotViews = new ArrayList<>();
            slots = new ArrayList<>();
            eventHelper = SpeedSettings
                    .get(context);

            // Views are found by name, groRight0 to groRight5, so the layout must define all six.
            for (int i = 0; i < SLOT_COUNT; i++) {
                slotViews
                        .add(
                                e1_2
                                        .i(
                                                context,
                                                rootView,
                                                ("groRight" + i))
                                        .X());
                slots.add(new v0_2.b_2(context, eventHelper.getMinFactor(), R.drawable.game_robot1, R.drawable.game_robot2, R.drawable.game_robot3));
            }
        }

        final void animateSlot(
                e1_2.b_2 slotView) {
            v0_2.b_2 slot;

            // Picks a random entry of slots, so slots must be non-empty before animateSlot runs.
            slot = slots
                    .get(j3
                                 .b()
                                 .i(
                                         slots.size()));
            slot.o(slotView);

            // The delay is random between 0 and SLOT_COUNT, so the six loops drift apart.
            s4
                    .a(j3
                               .b()
                               .b(
                                       0.0,
                                       SLOT_COUNT))
                    .c(new s4.b_2.a_2() {
                        @Override
                        public void a() {
                            slotView
                                    .s(q_2
                                               .d()
                                               .J(eventHelper.getMaxPenalty())
                                               .p(800, 50),
                                       new e1_2.b_2.p0_2() {
                                           // The loop has no exit, so every slot keeps animating
                                           // for the life of this body.
                                           @Override
                                           public boolean a() {
                                               // repeat
                                               animateSlot(slotView);

                                               return false;
                                           }
                                       });
                        }
                    });
        }

        public void startAll() {
            // Speed is reset to the default before any loop starts.
            SpeedSettings
                    .get(a)
                    .setDefaultSpeed();

            for (int i = 0; i < SLOT_COUNT; i++) {
                animateSlot(slotViews.get(i));
            }
        }
    }
}
