/*
 * Gives target sizes for the current stage. Each TargetSize looks up the current stage's record
 * when it is built and keeps its rows as level and its columns as count. getTargetSize maps counts
 * 6 to 9 onto 160, 140, 120 and 110, and any other count onto 0; the half sizes follow from that.
 * get keeps one TargetSizes but builds a new TargetSize on each call, so each result reflects the
 * stage current at that moment.
 */
package com.solvetro.event;

import android.content.Context;

import com.base.cont.ContentRouter;
import com.base.data.GameDbFactory;
import com.solvetro.score.ScoreStoreProvider;
import com.mcu.game.cross.quiz.free.R;

public class TargetSizes {
    public static final int TARGET_SIZE_1 = 160;
    public static final int TARGET_SIZE_2 = 140;
    public static final int TARGET_SIZE_3 = 120;
    public static final int TARGET_SIZE_4 = 110;

    private static TargetSizes instance;

    private TargetSizes() {}

    private TargetSize createTargetSize(Context context) {
        return new TargetSize(context);
    }

    public static TargetSize get(Context context) {
        if (instance == null) {
            instance = new TargetSizes();
        }
        return instance.createTargetSize(context);
    }

    public class TargetSize {
        Context context;
        ScoreStoreProvider.StageInfo stage;
        GameDbFactory.GameRecord dataRecord;
        int level;
        int count;

        /**
         * A record must exist for the current stage. It is read only here, so a later change of
         * stage does not affect this object.
         */
        private TargetSize(Context context) {
            this.context = context;
            stage = ScoreStoreProvider.getStore(context).getCurrentStage();
            dataRecord = ContentRouter.get(context).stages().find(
                    stage.getId(),
                    stage.getStage()
            );
            level = dataRecord.getRows();
            count = dataRecord.getCols();
        }

        public int getCount() {
            return count;
        }

        public int getTargetSize() {
            // For example, count 7 gives 140 with halves of 70, and count 10 gives 0 with halves
            // of 0.
            if (count == 6) return TARGET_SIZE_1;
            if (count == 7) return TARGET_SIZE_2;
            if (count == 8) return TARGET_SIZE_3;
            if (count == 9) return TARGET_SIZE_4;
            return 0;
        }

        public int getHalfWidth() {
            // Uses integer division: 110 gives 55, and an odd size would lose its remainder.
            return getTargetSize() / 2;
        }

        public int getHalfHeight() {
            return getTargetSize() / 2;
        }

        public int getEmptyDrawable() {
            return R.drawable.empty;
        }

        public int getLevel() {
            return level;
        }

        /**
         * Compares against the record's row count kept in level.
         */
        public boolean isLevel(int compare) {
            return level == compare;
        }
    }
}
