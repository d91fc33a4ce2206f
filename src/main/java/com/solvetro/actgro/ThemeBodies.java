/*
 * Shows the current stage's icon and animates it by the QuestFlow phase. bindState stores the flow
 * and branches on its phase. In Create it fades the icon in and, when the fade ends, calls
 * startGame. In EndClear or EndFail it plays a held color animation. In every phase it then sets
 * the icon image from the score store's current stage.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents;
import com.solvetro.event.SpeedSettings;
import com.solvetro.score.ScoreStoreProvider;
import com.lib.fram.anim.FadeAnimation;
import com.lib.fram.anim.ColorAnimation;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class ThemeBodies {

    public static ThemeBody create(
            Context context,
            ViewGroup rootView) {
        return new ThemeBody(
                context,
                rootView);
    }

    private ThemeBodies() {
    }

    public static class ThemeBody
            extends com.lib.view.views.LayoutView {

        public interface ThemeListener {
            void onResult(
                    int rsCallback);
        }

        /**
         * Hidden at construction; the Create-phase fade is what shows it.
         */
        ViewFinder.Holder iconView;
        ThemeListener listener;
        /**
         * The flow passed to the latest bindState.
         */
        QuestEvents.QuestFlow state;

        private ThemeBody(
                Context context,
                ViewGroup rootView) {
            super(
                    context,
                    rootView,
                    R.layout.game_body_theme);

            iconView = ViewFinder.find(
                    context,
                    rootView,
                    R.id.groThemeIcon)
                    .hide();
        }

        /**
         * Does nothing when no listener has been set.
         */
        private void notifyResult(
                int rsCallback) {
            if (listener != null) {
                listener.onResult(rsCallback);
            }
        }

        /**
         * End callback of the Create fade, so the game starts only after the icon has appeared.
         */
        private static boolean runStateAction(
                QuestEvents.QuestFlow state) {
            state.startGame();

            return false;
        }

        /**
         * End callback of the end-phase color animation; nothing follows it.
         */
        private static boolean noAction() {
            return false;
        }

        public ThemeBody setListener(
                ThemeBody.ThemeListener listener) {
            this.listener = listener;

            return this;
        }

        /**
         * Branches on the phase, then always updates the image. A call in Start or UserInput still
         * refreshes the icon.
         */
        public ThemeBody bindState(
                QuestEvents.QuestFlow state) {
            ScoreStoreProvider.StageInfo stageInfo;

            this.state = state;

            // The fade and color animations both take getHalfFactor() from the speed settings; the
            // color one is also held for that long.
            if (state.isInPhase(GamePhase.Create)) {
                // icon 나타남
                iconView.animate(FadeAnimation
                                  .create()
                                  .setDuration(SpeedSettings
                                             .get(
                                                     context)
                                             .getHalfFactor())
                                  .setAlpha(100),
                           () -> runStateAction(state));
            } else if (state.isInPhase(GamePhase.Start)) {
            } else if (state.isInPhase(GamePhase.UserInput)) {
            } else if (state.isInPhase(GamePhase.EndClear, GamePhase.EndFail)) {
                // icon 사라짐
                iconView.animate(ColorAnimation
                                  .create()
                                  .setDuration(SpeedSettings
                                             .get(
                                                     context)
                                             .getHalfFactor())
                                  .setHold(SpeedSettings
                                             .get(
                                                     context)
                                             .getHalfFactor())
                                  .setColor(200, 100, 0),
                           () -> noAction());
            }

            // Runs after the animation has been started, and in every phase, so the image follows
            // the score store's current stage on each call.
            stageInfo = ScoreStoreProvider
                    .getStore(
                            context)
                    .getCurrentStage();
            iconView.setImage(stageInfo.getIconRes());

            return this;
        }
    }
}
