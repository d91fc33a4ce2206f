/*
 * Drives the on-screen help: a help button, found hidden in the game layout, is animated with
 * delayed shake, bounce, scale or hover hints and can be moved to a point while a hand frame
 * animation plays on its image. Timing comes from the SpeedSettings config read when the view is
 * built; each hint reads the recover factor again when it is called. runHelpAction resets the
 * speed settings to their defaults and picks a hint from the stored stage code.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.SpeedSettings;
import com.solvetro.score.ScoreStoreProvider;
import com.lib.fram.anim.AnimSpec;
import com.lib.view.views.LayoutView;
import com.lib.with.util.Delay;
import com.lib.with.vtil.FrameAnimation;
import com.lib.with.vtil.ViewTool;
import com.mcu.game.cross.quiz.free.R;

public class HelpFactory {

    private HelpFactory() {
    }

    public static HelpView create(Context context, ViewGroup root) {
        return new HelpView(context, root);
    }

    public static class HelpView extends LayoutView {

        /**
         * Starts hidden; the hint animations and hand moves all act on this one item.
         */
        ViewTool.Item helpButton;
        /**
         * Two-frame hand press loop paced by the medium factor, used by showHandAtWithFollowup.
         */
        FrameAnimation.Builder handHint;
        /**
         * Four-frame variant (hand, click, hand, click) paced by the recover factor, used by
         * showHandAt.
         */
        FrameAnimation.Builder handHintAlt;
        SpeedSettings.SpeedConfig helpConfig;

        private HelpView(Context context, ViewGroup root) {
            super(context, root, R.layout.game_body);
            helpButton = ViewTool.find(context, root, R.id.groHelp).hide();
            helpConfig = SpeedSettings.get(context);
            // Both animations use the plain hand image as their base, so each starts from the
            // unpressed pose.
            handHint = FrameAnimation.create(context)
                    .setBase(R.drawable.help_game_hand, helpConfig.getMediumFactor())
                    .setFrames(R.drawable.help_game_hand, R.drawable.help_game_hand_click);
            handHintAlt = FrameAnimation.create(context)
                    .setBase(R.drawable.help_game_hand, helpConfig.getRecoverFactor())
                    .setFrames(R.drawable.help_game_hand,
                            R.drawable.help_game_hand_click,
                            R.drawable.help_game_hand,
                            R.drawable.help_game_hand_click);
        }

        // ── public interface ──────────────────────────────────────────

        public void playShortHint() {
            // The factor is read once into a final local, so the delay, both animation timings and
            // the inner callback all use the same value even if the settings change in between.
            final double factor = helpConfig.getRecoverFactor();
            // After the delay the shake plays twice: the second run is started from the first
            // one's end callback and passes no callback of its own, so the chain stops there.
            Delay.after(factor).then(new Delay.Task.Action() {
                @Override
                public void run() {
                    AnimSpec.Builder scale = AnimSpec.create()
                            .timing(factor, factor, factor)
                            .shake(80);
                    helpButton.animate(scale, new ViewTool.Item.OnAnimationEnd() {
                        @Override
                        public boolean onEnd() {
                            helpButton.animate(AnimSpec.create()
                                    .timing(factor, factor, factor)
                                    .shake(80), null);
                            return false;
                        }
                    });
                }
            });
        }

        /**
         * Same two-pass pattern as playShortHint, with a bounce of 100 and three times the delay.
         */
        public void playLongHint() {
            final double factor = helpConfig.getRecoverFactor();
            // Waits three recover factors, so a factor of 0.5 gives a wait of 1.5 in Delay's
            // units, against 0.5 for the other hints.
            Delay.after(3.0 * factor).then(new Delay.Task.Action() {
                @Override
                public void run() {
                    AnimSpec.Builder scale = AnimSpec.create()
                            .timing(factor, factor, factor)
                            .bounce(100);
                    helpButton.animate(scale, new ViewTool.Item.OnAnimationEnd() {
                        @Override
                        public boolean onEnd() {
                            helpButton.animate(AnimSpec.create()
                                    .timing(factor, factor, factor)
                                    .bounce(100), null);
                            return false;
                        }
                    });
                }
            });
        }

        /**
         * Same two-pass pattern with a scale of 100 after a single-factor delay.
         */
        public void playScaleHint() {
            final double factor = helpConfig.getRecoverFactor();
            Delay.after(factor).then(new Delay.Task.Action() {
                @Override
                public void run() {
                    AnimSpec.Builder scale = AnimSpec.create()
                            .timing(factor, factor, factor)
                            .scale(100);
                    helpButton.animate(scale, new ViewTool.Item.OnAnimationEnd() {
                        @Override
                        public boolean onEnd() {
                            helpButton.animate(AnimSpec.create()
                                    .timing(factor, factor, factor)
                                    .scale(100), null);
                            return false;
                        }
                    });
                }
            });
        }

        /**
         * Same two-pass pattern with a hover of 80 after a single-factor delay.
         */
        public void playHoverHint() {
            final double factor = helpConfig.getRecoverFactor();
            Delay.after(factor).then(new Delay.Task.Action() {
                @Override
                public void run() {
                    AnimSpec.Builder scale = AnimSpec.create()
                            .timing(factor, factor, factor)
                            .hover(80);
                    helpButton.animate(scale, new ViewTool.Item.OnAnimationEnd() {
                        @Override
                        public boolean onEnd() {
                            helpButton.animate(AnimSpec.create()
                                    .timing(factor, factor, factor)
                                    .hover(80), null);
                            return false;
                        }
                    });
                }
            });
        }

        /**
         * Starts the four-frame hand loop, then moves the help button to (x, y) after a one-factor
         * delay. The first and third timing values use the recover factor and the middle one uses
         * the configured hold time.
         */
        public void showHandAt(int x, int y) {
            double factor = helpConfig.getRecoverFactor();
            handHintAlt.playOn(helpButton.getImageView());
            AnimSpec.Builder scale = AnimSpec.create()
                    .delay(factor)
                    .timing(factor,
                            helpConfig.getHoldTime(),
                            factor)
                    .moveTo(x, y);
            helpButton.animate(scale, null);
        }

        /**
         * Like showHandAt but with the two-frame loop. When the first move ends, a second move
         * with the same delay and timing carries the button to the fixed point (100, 355).
         */
        public void showHandAtWithFollowup(int x, int y) {
            double factor = helpConfig.getRecoverFactor();
            handHint.playOn(helpButton.getImageView());
            AnimSpec.Builder first = AnimSpec.create()
                    .delay(factor)
                    .timing(factor,
                            helpConfig.getHoldTime(),
                            factor)
                    .moveTo(x, y);
            helpButton.animate(first, new ViewTool.Item.OnAnimationEnd() {
                @Override
                public boolean onEnd() {
                    helpButton.animate(AnimSpec.create()
                                    .delay(factor)
                                    .timing(factor,
                                            helpConfig.getHoldTime(),
                                            factor)
                                    .moveTo(100, 355),
                            null);
                    return false;
                }
            });
        }

        /**
         * Speed is reset before the stage is checked, so any hint started here uses default
         * timing.
         */
        public void runHelpAction() {
            SpeedSettings.get(context).setDefaultSpeed();
            // Only stage code 1 starts an animation here; every other code leaves the help button
            // untouched.
            if (ScoreStoreProvider.getStore(context).getStage().getCode() == 1) {
                playLongHint();
            } else if (ScoreStoreProvider.getStore(context).getStage().getCode() != 3) {
                ScoreStoreProvider.getStore(context).getStage().getCode();
            }
        }
    }
}
