/*
 * Wraps a CountTimer and an optional ScoreBoard in a fluent builder and forwards each timer tick
 * and finish to one Listener. The listener gets a seconds value and, once scoring has started,
 * best-record and formatted-time strings. start builds a new timer and pauses any earlier one,
 * while pause, resume and setVibrate act only on the current timer. The step field keeps the last
 * reported seconds value so finishScore can submit it to the score board. startScore must run
 * before the ticks if score text is wanted, and before finishScore, which does nothing without it.
 */
package com.solvetro.actgro;

import android.content.Context;

import com.base.data.RankDbFactory;
import com.solvetro.score.ScoreBoard;
import com.lib.with.util.CountTimer;

public class Countdown {
    private Countdown() {}

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        Context context;
        CountTimer.Timer timer;
        /**
         * Holds the last seconds value reported by a tick or finish, and stays 0 until the timer
         * first reports.
         */
        int step;
        ScoreBoard.ScoreBoardController score;
        Builder.Listener listener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The listener is optional, and notifications are dropped while it is null.
         */
        private void notifyTick(int leftSeconds, boolean isEnd) {
            if (listener != null) {
                listener.onTick(leftSeconds, isEnd);
            }
        }

        private void notifyScore(String record, String point) {
            if (listener != null) {
                listener.onScore(record, point);
            }
        }

        public Builder pause() {
            if (timer != null) {
                timer.pause();
            }
            return this;
        }

        public Builder setListener(Listener l) {
            listener = l;
            return this;
        }

        public Builder resume() {
            if (timer != null) {
                timer.resume();
            }
            return this;
        }

        public Builder setVibrate(boolean on) {
            if (on) {
                if (timer != null) {
                    timer.vibrate();
                }
            }
            return this;
        }

        /**
         * Any earlier timer is paused before the field is overwritten, so later pause and resume
         * calls reach only the new timer.
         */
        public Builder start(double interval, int sec) {
            if (timer != null) {
                timer.pause();
            }
            timer = CountTimer.create(interval, sec).setListener(new CountTimer.Timer.Listener() {
                @Override
                public void onFinish() {
                    // On finish, step and the reported value are sec - 1, matching the tick
                    // convention. For example, start(interval, 30) ends by reporting 29 with isEnd
                    // true.
                    step = sec - 1;
                    notifyTick(sec - 1, true);
                    if (score != null) {
                        notifyScore(score.getBestText(), score.formatTime(sec - 1));
                    }
                }

                @Override
                public void onTick(int left) {
                    // Each tick reports one less than the count the timer passes in; a tick with
                    // left 10 reports 9 and stores 9 in step.
                    step = left - 1;
                    notifyTick(left - 1, false);
                    if (score != null) {
                        notifyScore(score.getBestText(), score.formatTime(left - 1));
                    }
                }
            });
            return this;
        }

        /**
         * Whenever the board's record changes, the record listener reports the best text with an
         * empty point string; it reads the board through the score field.
         */
        public Builder startScore() {
            score = ScoreBoard.create(context)
                    .setListener(new ScoreBoard.ScoreBoardController.RecordListener() {
                        @Override
                        public void onRecordChanged(int count, RankDbFactory.RankRecord best) {
                            notifyScore(score.getBestText(), "");
                        }
                    })
                    .fetchRemoteBest();
            return this;
        }

        /**
         * Submits the last reported step, with 0 as the second argument.
         */
        public Builder finishScore() {
            if (score != null) {
                score.onScoreUpdate(step, 0);
            }
            return this;
        }

        public interface Listener {
            void onTick(int left, boolean isEnd);
            void onScore(String record, String point);
        }
    }
}
