/*
 * Loads the current stage's record and turns a finished round into stored score, coins and stage
 * progress. loadRound reads the current stage from ScoreStoreProvider and looks up its record
 * through ContentRouter. commitRound, nextRound and the getters then use that record and stage.
 * Score and coin values live in managers reached through the context, not in this object.
 */
package com.solvetro.alpha;

import android.content.Context;

import com.base.cont.ContentRouter;
import com.base.data.GameDbFactory;
import com.solvetro.event.SpeedSettings;
import com.solvetro.score.AnimationManager;
import com.solvetro.score.CoinManager;
import com.solvetro.score.ScoreManager;
import com.solvetro.score.ScoreStoreProvider;

public class RoundController {
    public Context context;
    public GameDbFactory.GameRecord record;
    public ScoreStoreProvider.StageInfo stage;
    public SpeedSettings.SpeedConfig speedConfig;

    public RoundController(Context context) {
        this.context = context;
    }

    /**
     * A clear raises the point to at least 20 and a failure forces it to 0. For example, clearing
     * with 12 stores 20, clearing with 35 keeps 35, and failing with 35 stores 0. The stage record
     * is rewritten only when a clear beats its saved score.
     */
    public void commitRound(boolean cleared) {
        int point = AnimationManager.getAnimation(context).getPoint();
        if (cleared) {
            if (point < 20) {
                AnimationManager.getAnimation(context).setPoint(20);
                point = 20;
            }
        } else {
            AnimationManager.getAnimation(context).setPoint(0);
            point = 0;
        }
        // Coins are computed from the final point, but they are written to the animation state
        // only while the record's saved score is still 0.
        int coin = CoinManager.get(context).computeCoin(point);
        if (record.getScore() == 0) {
            AnimationManager.getAnimation(context).setCoin(coin);
        }
        ScoreManager.getStore(context).setCurrentScore(point);
        ScoreManager.getStore(context).resetLevelScore();
        if (cleared && record.getScore() < point) {
            ContentRouter.get(context).stages().updateScore(
                    record.getId(),
                    point
            );
        }
    }

    public void nextRound() {
        // Advances only if a record exists for the next stage number under the same id; at the
        // last stage nothing changes.
        int nextStage = record.getStage() + 1;
        if (ContentRouter.get(context).stages().find(stage.getId(), nextStage) != null) {
            ScoreStoreProvider.getStore(context).advanceStage();
        }
    }

    /**
     * Must run before the other methods, because record and stage stay null until it does. It also
     * resets the stored score and coins to 0.
     */
    public void loadRound() {
        ScoreManager.getStore(context).setCurrentScore(0);
        CoinManager.get(context).setCoin(0);
        speedConfig = SpeedSettings.get(context);
        stage = ScoreStoreProvider.getStore(context).getCurrentStage();
        record = ContentRouter.get(context).stages().find(
                stage.getId(),
                stage.getStage());
    }

    /**
     * The level is the record's column count, while getTimeLeft below returns its row count.
     */
    public int getLevel() {
        return record.getCols();
    }

    public int getTimeLeft() {
        return record.getRows();
    }

    public GameDbFactory.GameRecord getRecord() {
        return record;
    }
}
