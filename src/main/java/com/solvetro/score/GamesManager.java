/*
 * Wraps the Google Play Games client for sign-in, sign-out, leaderboard display, score publishing,
 * and syncing remote scores into local storage. getClient keeps a single static client and rebinds
 * it to the context passed on each call. Sign-in state is carried in the stored account name:
 * onStateChanged passes the client state to notifyResult, which writes a marker name for states 1
 * and 3, and getSignInState reads those markers back. Each public action replaces the one stored
 * listener, so only the most recent caller receives onResult.
 */
package com.solvetro.score;

import android.content.Context;
import android.content.Intent;

import com.base.cont.ConfigStore;
import com.zalvitia.yesno.YesNo9Dialog;
import com.lib.google.game.GameServiceClient;
import com.lib.with.util.ResText;
import com.lib.with.util.StringUtil;
import com.lib.with.util.TextCompare;
import com.lib.with.vtil.Toaster;
import com.mcu.game.cross.quiz.free.R;

public class GamesManager {
    private static GamesManager instance;
    private static GamesClient client;

    private GamesManager() {

    }

    private GamesClient createClient(Context context) {
        return new GamesClient(context);
    }

    public static GamesClient getClient(Context context) {
        if (instance == null) {
            instance = new GamesManager();
        }
        // The client is created once with the first context. Later calls only swap its context
        // through setContext.
        if (client == null) {
            client = instance.createClient(context);
        }
        client.setContext(context);
        return client;
    }

    public static class GamesClient extends GameServiceClient {
        private static final String ERROR_TAG = "Error >";
        private static final String GOOGLE_PLAY_TAG ="Google Play Game >";
        private ResultListener listener;

        private GamesClient(Context context) {
            super(context);
        }

        private void notifyResult(int result) {
            // State 1 stores the error marker and state 3 the Google Play marker as the account
            // name, both dropping the account. State 2 leaves the existing name untouched.
            if(result==1){
                setAccountName(ERROR_TAG);
                setAccount(null);
            }else if(result==3) {
                setAccountName(GOOGLE_PLAY_TAG);
                setAccount(null);
            }
            if (listener != null) {
                listener.onResult(result);
            }
        }

        public boolean checkSignIn() {
            // Goes through the shared static client. States 1 and 3 trigger a silent sign-in and
            // return false for now, and state 2 returns true.
            if (getClient(context).getSignInState() == 1
                    || getClient(context).getSignInState() == 3) {

                getClient(context).reconnect();
                return false;
            } else if (getClient(context).getSignInState() == 2) {
                return true;
            }
            return false;
        }

        public void confirmLogout(ResultListener listener) {
            YesNo9Dialog.YesNo9DialogView d = YesNo9Dialog.create(context).setListener(new YesNo9Dialog.YesNo9DialogView.YesNo9Listener(){

                @Override
                public void onOptionSelected(int which) {
                    // Only option 1 signs out; the dialog's other options do nothing.
                    if(which==1)
                        signOut(listener);
                }
            });
            d.setThreeTexts("Logout?",ResText.get(context, R.string.mcu_your_score_will_not_be_reflected_when_you_sign_out),"Yes")
                    .hideSecondary()
                    .show();
        }

        public void signIn(ResultListener listener) {
            this.listener = listener;
            startSignIn();
        }

        public void signOut(ResultListener listener) {
            this.listener = listener;
            startSignOut();
        }

        public void handleSignInResult(int requestCode, Intent data, ResultListener listener) {
            this.listener = listener;
            // Only request code 3 restarts sign-in and shows a wait message. Other codes just
            // replace the listener.
            if(requestCode == 3) {
                startSignIn();

                Toaster.make(context, ResText.get(context,R.string.mcu_please_wait_a_second)).show();
            }
        }

        public void showRanking(ResultListener listener) {
            this.listener = listener;
            openLeaderboard();
        }
        public void submitScore(int score, ResultListener listener) {
            this.listener = listener;
            publishScore(score);
            // The score goes both to the game service and to ScoreSync.
            com.comm.fire.ScoreSync.get(context).postScore(score);
        }

        public void reconnect() {
            silentSignIn();
        }
        public void showSignInHint() {
            Toaster.make(context, ResText.get(context,R.string.mcu_when_you_sign_in_to_google_play_game_you_can_see_the_ranking)).show();
        }
        public boolean reportScoreIfEnabled(int index,int score){
            // Returns false without publishing when ConfigStore.skipScoreReport is set. Otherwise
            // it returns publishRecord's result.
            if(ConfigStore.skipScoreReport)
                return false;
            return  publishRecord(score,index);
        }

        // 1: error marker stored, 2: an account name is stored, 3: otherwise
        public int getSignInState() {
            // The marker names are tested before the non-empty check, so a marker never counts as
            // signed in. An empty name falls through to 3.
            if (TextCompare.of(getAccountName()).matches(ERROR_TAG)) {
                return 1;
            } else if (TextCompare.of(getAccountName()).matches(GOOGLE_PLAY_TAG)) {
                return 3;
            } else if (StringUtil.isNotEmpty(getAccountName())) {
                return 2;
            }

            return 3;
        }

        public String getAccountOrDefault(String default_){
            // Falls back to the default unless the state is 2, so marker names are never returned.
            return getSignInState()==2?
                    getAccountName():default_;
        }

        public long getMaxScoreAt(int index){
            // Indexes score arrays held by the superclass; an index past their length throws
            // ArrayIndexOutOfBoundsException.
            return maxScores[index];
        }
        public long getScoreAt(int index){
            return scores[index];
        }
        public long getTotalScoreAt(int index){
            return totalScores[index];
        }

        public void syncScores()
        {
            boolean updated = false;
            for(int k=0;k<scores.length;k++)
            {
                // Each slot's remote long values are narrowed to int before being passed to
                // ScoreManager. The toast appears once if any slot reported a change.
                boolean res = ScoreManager.getStore(context).recordResult(k,(int)getScoreAt(k),
                        (int)getTotalScoreAt(k),(int)getMaxScoreAt(k));
                if(res) updated = true;
            }
            if(updated) {
                Toaster.make(context, ResText.get(context, R.string.mcu_updated_with_google_play_game_scores)).show();
            }
        }


        @Override
        public int[] getLeaderboardIds() {
            // Three leaderboard resource ids, in index order 0 to 2.
            return new int[]{R.string.leaderboard_best_score0,R.string.leaderboard_best_score1,R.string.leaderboard_best_score2};

        }

        @Override
        public void onStateChanged(int state) {
            // Any other state value is ignored, so the listener hears nothing for it.
            if (state == 1) {
                notifyResult(1);
            } else if (state == 2) {
                notifyResult(2);
            } else if (state == 3) {
                notifyResult(3);
            }
        }

        public static interface ResultListener {
            void onResult(int result);
        }
    }

}
