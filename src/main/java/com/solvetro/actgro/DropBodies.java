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
public class DropBodies {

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
            extends com.lib.view.views.a_2 {

        /**
         * Upper bound of the random delay before each round, so rounds start 0 to 10 apart.
         */
        private static final int MAX_DELAY = 10;

        ArrayList<e1_2.b_2> slotViews;
        ArrayList<v0_2.b_2> slots;
        SpeedSettings.SpeedConfig eventHelper;

        private DropBody(
                Context context,
                ViewGroup rootView) {
            super(context,
                  rootView,
                  R.layout.game_body_drop);

            slotViews = new ArrayList<>();
            slots = new ArrayList<>();
            eventHelper = SpeedSettings
                    .get(context);

            // The six must match the groDrop0 to groDrop5 views in the layout and the loop in
            // startAll.
            for (int i = 0; i < 6; i++) {
                slotViews
                        .add(
                                e1_2
                                        .i(
                                                context,
                                                rootView,
                                                ("groDrop" + i))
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

            s4
                    .a(j3
                               .b()
                               .b(
                                       0.0,
                                       MAX_DELAY))
                    .c(new s4.b_2.a_2() {
                        @Override
                        public void a() {
                            // The second value is random between 2.0 and a third of the max
                            // penalty. Example: a max penalty of 9 gives 2.0 to 3.0.
                            slotView
                                    .s(q_2
                                               .d()
                                               .K(
                                                       eventHelper.getMaxPenalty(),
                                                       j3
                                                               .b()
                                                               .b(
                                                                       2.0,
                                                                       eventHelper.getMaxPenalty() / 3.0))
                                               .j(2400),
                                       new e1_2.b_2.p0_2() {
                                           // Starts the next round for the same view, so each slot
                                           // loops with no exit.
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

            for (int i = 0; i < 6; i++) {
                animateSlot(slotViews.get(i));
            }
        }
    }
}
