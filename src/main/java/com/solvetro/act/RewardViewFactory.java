/*
 * Builds the end-of-game dialog: a Game Clear or Game Fail title, score, gold, a ranking image and
 * an ad button offering extra gold. Every button ends the dialog the same way: it plays a click
 * sound, reports a result code to the listener and dismisses. Next and the gold button report 1,
 * retry reports 2, the timer reports 8 and back reports 9. bind reads the score, gold and reward
 * from the shared AnimationManager. The ad button pays that reward only after a successful ad.
 */
package com.solvetro.act;

import android.content.Context;

import com.comm.adview.ChargeAdHelper;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.comm.view.DialogView;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.solvetro.score.AnimationManager;
import com.solvetro.score.CoinManager;
import com.brivodor.sound.SoundManager;
import com.lib.with.vtil.ViewTool;
import com.mcu.game.cross.quiz.free.R;

public class RewardViewFactory {

    private RewardViewFactory() {
    }

    public static RewardView create(Context context) {
        return new RewardView(context);
    }

    public static class RewardView extends DialogView {

        ViewTool.Item scoreView;
        ViewTool.Item goldView;
        ViewTool.Item adView;
        ViewTool.Item rankingView;
        ViewTool.Item yesGoldView;
        QuestFlow gameState;
        /**
         * Stays 0 until bind sets it, so an ad finished before any bind pays nothing because of
         * the reward > 0 check.
         */
        int reward;
        ResultListener listener;

        public interface ResultListener {
            void onResult(int result);
        }

        private RewardView(Context context) {
            super(context, R.layout.dit_reward, 2);
            // Called before the inherited timer, title and buttons are used below.
            initViews();
            ThemeResources.ThemeResourceIds theme = ThemeResources.getIds(context);
            timer.setOnTap(this::onTimeUp);
            rankingView = ViewTool.find(context, root, R.id.groRanking);
            scoreView = ViewTool.find(context, root, R.id.groScore).setTitleColor(theme.getThemeBodyTitle()).setTextColor(theme.getThemeBodyContent());
            goldView = ViewTool.find(context, root, R.id.groGold).setTitleColor(theme.getThemeBodyTitle()).setTextColor(theme.getThemeBodyContent());
            adView = ViewTool.find(context, root, R.id.groAd).setOnClick(new ViewTool.Item.OnClick() {
                @Override
                public void onClick() {
                    SoundManager.get(context).playClick();
                    ChargeAdHelper.createBuilder(context)
                            .setListener(new ChargeAdHelper.ChargeAdBuilder.ResultListener() {
                                @Override
                                public void onResult(int result) {
                                    // Only an ad result of 1 with a positive reward pays. It adds
                                    // the coins, shows the reward as the gold line and hides the
                                    // ad button so it cannot be used again.
                                    if (result == 1) {
                                        if (reward > 0) {
                                            CoinManager.get(context).addCoins(reward);
                                            goldView.setTitle("Gold: " + reward);
                                            adView.hide();
                                        }
                                    }
                                }
                            })
                            .showAd(true);
                }
            }).setTitleColor(theme.getThemeBodyTitle()).setTextColor(theme.getThemeBodyContent()).setIcon(theme.getGameEndAd());
            retryButton.setOnTap(new ViewTool.Item.OnClick() {
                @Override
                public void onClick() {
                    finishWith(RESULT_RETRY, true);
                }
            });
            nextButton.setOnTap(new ViewTool.Item.OnClick() {
                @Override
                public void onClick() {
                    finishWith(RESULT_NEXT, true);
                }
            });
            // Starts hidden; when clicked it reports RESULT_NEXT just like the next button.
            yesGoldView = ViewTool.find(context, root, R.id.groYesGold)
                    .setOnClick(new ViewTool.Item.OnClick() {
                        @Override
                        public void onClick() {
                            finishWith(RESULT_NEXT, true);
                        }
                    })
                    .hide();
            ViewRegistry.get(context).register(
                    title, nextButton, retryButton,
                    scoreView, goldView, adView, rankingView, yesGoldView);
        }

        /**
         * The listener is told before the dialog is dismissed, so it can react while the dialog is
         * still up; passing false would report without closing.
         */
        private void finishWith(int result, boolean dismiss) {
            SoundManager.get(context).playClick();
            if (listener != null) {
                listener.onResult(result);
            }
            if (dismiss) {
                dismiss();
            }
        }

        private void onTimeUp() {
            finishWith(RESULT_TIMEOUT, true);
        }

        @Override
        public void onBack() {
            // The back key reports 9, a code with no named constant next to the others.
            finishWith(9, true);
        }

        // ── public interface ──────────────────────────────────────────

        public RewardView setListener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        public RewardView bind(QuestFlow gameState) {
            this.gameState = gameState;
            String titleStr;
            // A null flow, or any phase except EndFail, gives the clear title.
            if (gameState != null && gameState.isInPhase(GamePhase.EndFail)) {
                titleStr = "Game Fail";
            } else {
                titleStr = "Game Clear";
            }
            title.setTitle(titleStr);
            nextButton.setTitle("Next");
            retryButton.setTitle("Retry");
            // The reward is five times the stored offset, with 300 used when that product is 0.
            // For example, an offset of 12 gives 60, while an offset of 0 gives 300.
            reward = AnimationManager.getAnimation(context).getOffset() * 5;
            if (reward == 0) {
                reward = 300;
            }
            // A value of 0 shows the losing image; any other value shows the winning one.
            if (AnimationManager.getAnimation(context).getValue() == 0) {
                rankingView.setImage(R.drawable.game_cat_lose);
            } else {
                rankingView.setImage(R.drawable.game_cat_win);
            }
            scoreView.setTitle("Score: " + AnimationManager.getAnimation(context).getValueText());
            // The gold line shows the raw offset; the ad button shows the fivefold reward.
            goldView.setTitle("Gold: " + AnimationManager.getAnimation(context).getOffset());
            adView.setTitle("Get x5")
                    .setText("+" + reward);
            return this;
        }

        public static final int RESULT_NEXT = 1;
        public static final int RESULT_RETRY = 2;
        public static final int RESULT_TIMEOUT = 8;
    }
}
