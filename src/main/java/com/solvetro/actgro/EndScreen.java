/*
 * Shows the end-of-round dialog: rank, earned gold, a star rating, an ad offer, and retry, next
 * and close buttons. The constructor looks up the views, binds their taps or clicks and registers
 * several of them with ViewRegistry. showResult fills in texts, colours and images from
 * AnimationManager and the theme. show plays a staggered entry animation. Every button, the main
 * tap and Back go through notifyListener. It passes a code to the listener and closes the dialog,
 * but only after the gold line's animation has set ready. A watched ad adds bonusScore coins
 * directly instead of going through the listener.
 */
package com.solvetro.actgro;

import android.content.Context;

import com.comm.adview.AdBanner;
import com.comm.adview.ChargeAdHelper;
import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.comm.view.StarRating;
import com.solvetro.score.AnimationManager;
import com.solvetro.score.CoinManager;
import com.brivodor.sound.SoundManager;
import com.lib.fram.anim.ShowAnimation;
import com.lib.view.views.BaseDialog;
import com.lib.with.util.Delay;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class EndScreen {
    private EndScreen() {
    }

    public static EndPanel create(Context context) {
        return new EndPanel(context);
    }

    public static class EndPanel extends BaseDialog {
        ResultListener listener;
        ViewFinder.Holder mainView;
        ViewFinder.Holder greatView;
        ViewFinder.Holder rankView;
        ViewFinder.Holder goldView;
        ViewFinder.Holder retryView;
        ViewFinder.Holder nextView;
        ViewFinder.Holder closeView;
        ViewFinder.Holder adView;

        AdBanner.Banner adBanner;
        /**
         * Coins granted for a watched ad. showResult sets it to five times the score, or to 300
         * when that product is 0.
         */
        int bonusScore;
        /**
         * Gate for notifyListener. show clears it, and it is set again when the gold view's
         * animation ends.
         */
        boolean ready;

        ThemeResources.ThemeResourceIds gameInfo;
        /**
         * Static, so every EndPanel shares this value. show passes it to adBanner.setDelay each
         * time.
         */
        private static double adDelay = 3.3;
        StarRating.StarBar starView;

        private EndPanel(Context context) {
            super(context, R.layout.gamebar_endblack, 2);
            setupWindow();
            gameInfo = ThemeResources.getIds(context);
            // Tapping the main group reports code 0.
            mainView = ViewFinder.findGroup(context, root, R.id.groMain).setOnTap(() -> onMainTap());
            greatView = ViewFinder.find(context, root, R.id.groGreat);
            rankView = ViewFinder.find(context, root, R.id.groRank).hide();
            goldView = ViewFinder.find(context, root, R.id.groGold).hide();
            // After a click sound, retry reports 2, next reports 1 and close reports 9.
            retryView = ViewFinder.find(context, root, R.id.groRetry).hide().setOnClick(() -> onRetry(context));
            nextView = ViewFinder.find(context, root, R.id.groNext).hide().setOnClick(() -> onNext(context));
            closeView = ViewFinder.find(context, root, R.id.groClose).hide()
                    .setOnClick(() -> onClose(context))
                    .setImage(gameInfo.getDitBtnCloseEnding());
            adView = ViewFinder.find(context, root, R.id.groAd)
                    .hide()
                    .enableTouch()
                    .setOnTap(() -> onAd(context));

            adBanner = AdBanner.get(context);
            starView = StarRating.get(context).attach(ViewFinder.findLayout(context, root, R.id.groEndStar));
            ViewRegistry.get(context).register(rankView, goldView, adView, retryView, nextView);
        }

        public interface ResultListener {
            void onResult(int responseCode);
        }

        private void onMainTap() {
            notifyListener(0, true);
        }

        private void onRetry(Context context) {
            SoundManager.get(context).playClick();
            notifyListener(2, true);
        }

        private void onNext(Context context) {
            SoundManager.get(context).playClick();
            notifyListener(1, true);
        }

        private void onClose(Context context) {
            SoundManager.get(context).playClick();
            notifyListener(9, true);
        }

        private void onAd(Context context) {
            SoundManager.get(context).playClick();
            // The ad callback grants coins only for result 1 with a positive bonus. If onAd runs
            // before showResult, nothing is granted, because bonusScore still holds 0.
            ChargeAdHelper.createBuilder(context)
                    .setListener(new ChargeAdHelper.ChargeAdBuilder.ResultListener() {
                        @Override
                        public void onResult(int resultCode) {
                            // a watched ad grants the bonus
                            if (resultCode == 1 && bonusScore > 0){
                                CoinManager.get(context).addCoins(bonusScore);
                            }
                        }
                    })
                    .showAd(true);
        }

        // taps are ignored until the entry animation has shown the gold line
        private void notifyListener(int code, boolean close) {
            if (this.ready) {
                if (this.listener != null) {
                    this.listener.onResult(code);
                }
                // Every caller passes close as true, so each reported code also closes the dialog.
                if (close) {
                    dismiss();
                }
            }
        }

        /**
         * Returns at once. show, and with it the entry animation, runs only when the timer for t
         * fires.
         */
        public EndPanel showAfter(double t) {
            Delay.after(t).then(new Delay.Timer.Callback() {
                @Override
                public void onTime() {
                    EndPanel.this.show();
                }
            });
            return this;
        }

        @Override
        public void onBackPressed() {
            notifyListener(9, true);
        }

        public EndPanel setListener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        public EndPanel hideAd() {
            // Removes the banner's listener and resets the star bar with 0.1.
            adBanner.setListener(null);
            starView.reset(0.1);
            return this;
        }

        public EndPanel showResult() {
            // The banner is made visible only when the result animation has finished.
            if (AnimationManager.getAnimation(context).isFinished()){
                adBanner.setVisible(true);
            }
            // For example, a score of 40 gives a bonus of 200. A score of 0 would give 0, so it is
            // replaced by 300 and the ad offer always shows a positive amount.
            bonusScore = (AnimationManager.getAnimation(context).getScore() * 5);
            if (bonusScore == 0) {
                bonusScore = 300;
            }
            // A value of 100 shows the special title. Otherwise the text shows 100 minus the
            // value, so a value of 85 reads "Top 15%".
            rankView.setText(
                    (AnimationManager.getAnimation(context).getValue() == 100)
                            ? "Top of the World"
                            : "Top " + (100 - AnimationManager.getAnimation(context).getValue()) + "%");

            starView.reveal(0.1);
            goldView.setText("+" + AnimationManager.getAnimation(context).getScore())
                    .setTextColor(gameInfo.getThemeBodyTitle())
                    .setFont(gameInfo.getThemeBodyContent());

            rankView.setTextColor(gameInfo.getThemeBodyTitle()).setTextColor(gameInfo.getThemeBodyTitle()).setFont(gameInfo.getThemeBodyContent());
            adView.setText("Get x5").setSubText("+" + bonusScore)
                    .setTextColor(gameInfo.getThemeBodyTitle())
                    .setFont(gameInfo.getThemeBodyContent())
                    .setImage(gameInfo.getGameEndAd());
            retryView.setTextColor(gameInfo.getThemeBodyTitle());
            nextView.setTextColor(gameInfo.getThemeBodyTitle());
            greatView.setImage(gameInfo.getGameEndMessage());
            closeView.setPressedImage(gameInfo.getDitBtnCloseEnding());

            return this;
        }

        @Override
        public EndPanel show() {
            super.show();

            // ready is reset after super.show(), so taps during the entry animation are ignored,
            // even when the dialog is shown again.
            this.ready = false;
            adBanner.setDelay(adDelay);
            greatView.animate(ShowAnimation.createSet().setScale(0.4, 0.0).buildSet(),null);
            rankView.animate(ShowAnimation.createSet().setDelay(1.4).setScale(0.4, 0.0).buildSet(), null);
            // The gold view starts at delay 2.4, after great at 0 and rank at 1.4. Only its end
            // callback enables input, so input can open while ad, retry, next and close (delays
            // 2.8 to 3.6) are still animating in.
            goldView.animate(ShowAnimation.createSet().setDelay(2.4).setScale(0.4, 0.0).buildSet(), new ViewFinder.Holder.OnAnimationEnd() {
                @Override
                public boolean onEnd() {
                    EndPanel.this.ready = true;
                    return false;
                }
            });

            adView.animate(ShowAnimation.createSet().setDelay(2.8).setScale(0.4, 0.0).buildSet(), null);
            retryView.animate(ShowAnimation.createSet().setDelay(3.2).setScale(0.4, 0.0).buildSet(), null);
            nextView.animate(ShowAnimation.createSet().setDelay(3.2).setScale(0.4, 0.0).buildSet(), null);
            closeView.animate(ShowAnimation.createSet().setDelay(3.6).setScale(0.4, 0.0).buildSet(), null);

            return this;
        }
    }
}
