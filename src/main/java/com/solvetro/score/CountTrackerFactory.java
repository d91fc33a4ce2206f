/*
 * Tracks a per-stage move count against a rank record holding best, average and play count, and
 * turns the two into a reward percent. The count is read from and written to AppSettings under one
 * key rather than kept in a field. loadRecord fetches the record through RankSync and passes it to
 * the listener. incrementCount and setCurrentCount change the stored count. recordResult then sets
 * the animation percent and, for flag 0, writes an updated record back through RankSync.
 */
package com.solvetro.score;

import android.content.Context;

import com.base.data.RankDbFactory.RankRecord;
import com.comm.fire.RankSync;
import com.comm.init.AppSettings;

public class CountTrackerFactory {
    public static final String NOW_LABEL = "Now : ";
    public static final String BEST_LABEL = "Best : ";

    /**
     * Lowest reward percent handed out, and the percent used when no record is loaded.
     */
    private static final int DEFAULT_PERCENT = 20;

    private CountTrackerFactory() {

    }

    public static CountTracker create(Context context) {
        return new CountTracker(context);
    }

    public static class CountTracker {
        Context context;
        CountListener listener;
        RankRecord record;

        private CountTracker(Context context) {
            this.context = context;
        }

        private void updateRecord(int result, RankRecord record) {
            this.record = record;

            if (listener != null) {
                listener.onUpdate(result, record);
            }
        }

        private void submitRecord(RankRecord record) {
            if(record!=null)
                RankSync.get(context).updateRank(record.getStage(), record.getMany(), record.getBest(), record.getAvg(), null);
        }

        private void saveRecord(RankRecord record) {
            if(record!=null)
                RankSync.get(context).createRank(record.getStage(), record.getMany(), record.getBest(), record.getAvg(), null);
        }

        private int calculateRewardPercent() {
            // The percent falls linearly from best to a worst mark of 2·avg − best. With best 10
            // and avg 30, the slope is 50/20 = 2.5 and the worst mark is 50. A count of 20 gives
            // (50 − 20) × 2.5 = 75, a count of 45 gives 12, which is raised to 20, and a count
            // above 50 gives 20.
            double slope = 50.0 / ((record.getAvg() - record.getBest()));
            int currPercent = 100;
            int worstAvg = record.getAvg() * 2 - record.getBest();
            // A best of 0 means no finished run yet. In that case, or when the count is at or
            // below best, the percent stays at 100.
            if (record.getBest() != 0 && (getCurrentCount() > record.getBest())) {
                if (getCurrentCount() <= worstAvg) {
                    currPercent = (int) ((worstAvg - getCurrentCount()) * slope);
                    if (currPercent > 100) {
                        currPercent = 100;
                    } else if (currPercent < DEFAULT_PERCENT) {
                        currPercent = DEFAULT_PERCENT;
                    }
                } else {
                    currPercent = DEFAULT_PERCENT;
                }
            }
            return currPercent;
        }

        private int getCurrentCount() {
            return AppSettings.from(context).getInt("yourCountPre", 0);
        }

        public CountTracker setListener(CountListener listener) {
            this.listener = listener;
            return this;
        }

        public void reset() {
            // Replaces the record with best 10 and average 30, then writes counts 9 through 99 to
            // settings, leaving the stored count at 99.
            record = new RankRecord(true);

            record.setBest(10);
            record.setAvg(30);
            for (int i = 9; i < 100; i++) {
                setCurrentCount(i);
                calculateRewardPercent();
            }
        }

        public CountTracker loadRecord() {
            ScoreStoreProvider.StageInfo stage = ScoreStoreProvider.getStore(context).getCurrentStage();
            RankSync.get(context).loadRank(stage.getStage(), new RankSync.RankClient.LoadCallback() {
                @Override
                public void onLoaded(boolean success, RankRecord record) {
                   // A successful load with no stored rank creates an empty record keyed to the
                   // current stage. The assignment targets the callback parameter, which shadows
                   // the field, and updateRecord then stores it. On failure the supplied record is
                   // forwarded unchanged.
                   if(success && record==null){
                       record = new RankRecord(true);
                       record.setStage(RankSync.get(context).toStageKey(stage.getStage()));
                   }
                   updateRecord(0, record);
                }
            });
            return this;
        }

        public String getBestText() {
            if (record == null || record.getBest() == 0) {
                return BEST_LABEL + "--";
            }
            return BEST_LABEL + record.getBest();
        }

        public String getNowText() {
            return NOW_LABEL + getCurrentCount();
        }

        public void incrementCount() {
            setCurrentCount(getCurrentCount() + 1);
        }

        public void recordResult(int flag) {
            // Without a loaded record, only the default percent is shown and nothing is written.
            if (record == null) {
                AnimationManager.getAnimation(context).setPercent(DEFAULT_PERCENT);
            } else {
                RankRecord newRecord = new RankRecord(true);
                newRecord.setStage(record.getStage());
                newRecord.setBest(record.getBest());

                // The percent is computed against the previous best, before newRecord's best may
                // be lowered below.
                AnimationManager.getAnimation(context).setPercent(calculateRewardPercent());

                // Lower counts are better: a new best is taken when the count beats the old one or
                // no best exists.
                if (record.getBest() == 0 || (getCurrentCount() < record.getBest())) {
                    newRecord.setBest(getCurrentCount());
                }

                // Only flag 0 updates the play count and average and writes the record. Any other
                // flag only sets the animation percent.
                if (flag == 0) {
                    // Running average: with avg 30 over 4 plays and a count of 20, (30·4 + 20)/5 =
                    // 28, truncated to int.
                    double dvAvgTotal = record.getAvg() * record.getMany() + getCurrentCount();
                    dvAvgTotal = dvAvgTotal / (record.getMany() + 1);
                    newRecord.setMany(record.getMany() + 1);

                    newRecord.setAvg((int) dvAvgTotal);

                    // A first result is created as a new rank with its average doubled. Later
                    // results update the existing rank.
                    if (this.record.getBest() == 0) {
                        newRecord.setAvg(newRecord.getAvg() * 2);
                        saveRecord(newRecord);
                    } else {
                        submitRecord(newRecord);
                    }

                }
            }
        }

        public void setCurrentCount(int count) {
            AppSettings.from(context).putInt("yourCountPre", count);
        }


        public static interface CountListener {
            void onUpdate(int status, RankRecord record);
        }
    }
}
