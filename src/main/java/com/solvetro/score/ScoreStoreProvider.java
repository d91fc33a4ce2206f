/*
 * Stores per-game progress in preferences: the current game id, each game's stage number and a win
 * score. getStore returns a new ScoreStore on each call, and each store builds its own stage list,
 * whose StageInfo objects copy the saved stage number at that moment. Keys are "game" for the
 * current id, the id followed by "gameStage" for stages, and "winScore" followed by the id for
 * scores. Their defaults are STAGE_1, DEFAULT_STAGE and 0.
 */
package com.solvetro.score;

import android.content.Context;

import com.lib.base.cont.PrefStore;
import com.lib.with.util.NumberText;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class ScoreStoreProvider {

    public static final int STAGE_0 = 0;
    public static final int STAGE_1 = 1;
    public static final int STAGE_2 = 2;
    public static final int STAGE_3 = 3;
    public static final int STAGE_4 = 4;
    public static final int STAGE_5 = 5;
    public static final int STAGE_6 = 6;
    public static final int STAGE_7 = 7;
    public static final int STAGE_8 = 8;
    public static final int STAGE_9 = 9;
    public static final int STAGE_10 = 10;
    public static final int STAGE_11 = 11;
    public static final int STAGE_12 = 12;
    public static final int STAGE_13 = 13;
    public static final int STAGE_14 = 14;
    public static final int STAGE_15 = 15;
    public static final int STAGE_16 = 16;
    /**
     * Stage number used for a new or reset game, and for ids with nothing saved.
     */
    public static final int DEFAULT_STAGE = STAGE_1;

    private static ScoreStoreProvider instance;

    private ScoreStoreProvider() {

    }

    private ScoreStore createStore(Context context) {
        return new ScoreStore(context);
    }

    public static ScoreStore getStore(Context context) {
        if (instance == null) {
            instance = new ScoreStoreProvider();
        }
        return instance.createStore(context);
    }

    public static class StageInfo {
        Context context;
        int iconRes, id, color, stage;
        String name;

        /**
         * stage is copied at construction, so advanceStage does not change an existing StageInfo.
         */
        public StageInfo(Context context, int id, int stage, String name, int iconRes, int color) {
            this.context = context;
            this.id = id;
            this.stage = stage;
            this.name = name;
            this.iconRes = iconRes;
            this.color = color;
        }

        public int getColor() {
            return color;
        }

        public int getId() {
            return id;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getStage() {
            return stage;
        }

        public String getName() {
            return name;
        }

        public int getNumber() { return getStage(); }
        public int getCode() { return getId(); }
    }

    public class ScoreStore extends PrefStore {
        private ArrayList<StageInfo> stages = new ArrayList<>();

        private ScoreStore(Context context) {
            super(context);
            // The list is per instance and starts empty, so this check always passes and STAGE_1
            // is the only stage registered.
            if (stages.size() == 0) {
                addStage(context, STAGE_1, "동물", R.drawable.empty, 0xff924f9f);
            }
        }

        private void addStage(Context context, int id, String name, int icon, int color) {
            stages.add(new StageInfo(context, id,
                    getSavedStage(id), name, icon, color));
        }

        private int getSavedStage(int id) {
            // The key is the id followed by "gameStage", for example "1gameStage" for id 1.
            return getInt(id + "gameStage", DEFAULT_STAGE);
        }

        public int advanceStage() {
            // Raises the current game's stage by one and returns the value read back, so a saved 3
            // becomes 4 and 4 is returned.
            setStage(getCurrentGame(), getSavedStage(getCurrentGame()) + 1);
            return getSavedStage(getCurrentGame());
        }

        public int getWinScore(int id) {
            return getInt("winScore" + id, 0);
        }

        public String getWinScoreText(int id) {
            return NumberText.of(getWinScore(id)).format();
        }

        public void setCurrentGame(int id) {
            putInt("game", id);
        }


        public void setStage(int id, int stageId) {
            putInt(id + "gameStage", stageId);
        }

        public void resetStage() {
            setStage(getCurrentGame(), DEFAULT_STAGE);
        }

        public void setWinScore(int id, int score) {
            putInt("winScore" + id, score);
        }

        public void incrementWinScore(int id) {
            putInt("winScore" + id, getWinScore(id) + 1);
        }

        public void startGame(int id) {
            // Selects the game and resets its stage to DEFAULT_STAGE, writing through a new store.
            getStore(context).setCurrentGame(id);
            getStore(context).setStage(id, DEFAULT_STAGE);
        }

        public int getCurrentGame() {
            // Defaults to STAGE_1 when no game has been selected.
            return getInt("game", STAGE_1);
        }

        public ArrayList<StageInfo> getStages() {
            return stages;
        }

        public StageInfo findStage(int id) {
            // Returns null for ids not in the list. Since only STAGE_1 is added, getCurrentStage
            // returns null whenever another game id is current.
            for (int k = 0; k < stages.size(); k++) {
                if (stages.get(k).getId() == id) {
                    return stages.get(k);
                }
            }
            return null;
        }

        public StageInfo getCurrentStage() {
            return findStage(getCurrentGame());
        }

        public StageInfo getStage() { return getCurrentStage(); }
    }

}
