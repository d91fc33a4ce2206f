/*
 * Shows a start button and tells a listener once the player has pressed it. show makes the hidden
 * button visible and connects its click to animateStart(true). That call plays a show animation
 * timed by the speed settings, then hides the button and calls fire(0). With flash false,
 * animateStart only waits the recover time and then fires. fire does nothing when no listener is
 * set.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ThemeResources;
import com.solvetro.event.SpeedSettings;
import com.lib.fram.anim.ShowAnimation;
import com.lib.view.views.BasePanel;
import com.lib.with.util.Delay;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class StartButton {
    private StartButton() {
    }

    public static StartPanel create(Context context, ViewGroup parent) {
        return new StartPanel(context, parent);
    }

    public static class StartPanel extends BasePanel {
        FinishListener listener;
        ViewFinder.Holder startView;

        private StartPanel(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body);
            // The button starts hidden and takes its icon from the current theme's game bar start
            // resource.
            startView = ViewFinder.find(context, parent, R.id.groStart).hide().setIcon(ThemeResources.getIds(context).getGameBarStart());
        }

        public interface FinishListener {
            void onFinished(int status);
        }

        private void fire(int status) {
            if (this.listener != null) {
                this.listener.onFinished(status);
            }
        }

        public StartPanel setListener(FinishListener listener) {
            this.listener = listener;
            return this;
        }

        public StartPanel show() {
            // The click always takes the flashing path of animateStart.
            startView.show().setOnClick(() -> animateStart(true));
            return this;
        }

        public StartPanel animateStart(boolean flash) {
            // The speed settings are read on each call, so a speed change between presses affects
            // the next animation.
            SpeedSettings.SpeedConfig speed = SpeedSettings.get(context);

            if (flash) {
                // The show animation uses the recover, full and decay factors, in that order.
                // Status 0 is reported only after the whole animation ends and the button is
                // hidden.
                startView.animate(ShowAnimation.create()
                                .setTimes(speed.getRecoverFactor(), speed.getFullFactor(), speed.getDecayFactor())
                                .build(),
                        new ViewFinder.Holder.OnAnimationEnd() {
                            @Override
                            public boolean onEnd() {
                                startView.hide();
                                fire(0);
                                return false;
                            }
                        }
                );
            } else {
                // without the flash, only wait the same time before reporting
                Delay.after(speed.getRecoverFactor()).then(new Delay.Timer.Callback() {
                    @Override
                    public void onTime() {
                        fire(0);
                    }
                });
            }
            return this;
        }
    }
}
