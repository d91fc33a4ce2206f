/*
 * Stores the game speed as a seconds value in AppSettings under gameSpeedSec, with a default of
 * 10, and derives timing factors from it. get returns one shared SpeedConfig, which is created
 * once and given the latest context on each call. Each factor is the base speed times a fixed
 * multiplier, where the base speed is the stored seconds divided by 10; at the default, each
 * factor equals its multiplier. resetSpeed stores the picker's next value from 15, 13, 10, 8 and
 * 5, added in that order.
 */
package com.solvetro.event;

import android.content.Context;

import com.comm.init.AppSettings;
import com.lib.with.util.CyclePicker;
import com.lib.with.util.DecimalText;

public class SpeedSettings {
    /**
     * A higher level number means fewer seconds: level 1 is 15 and level 5 is 5.
     */
    public static final int SPEED_LEVEL_5 = 5;
    public static final int SPEED_LEVEL_4 = 8;
    public static final int SPEED_LEVEL_3 = 10;
    public static final int SPEED_LEVEL_2 = 13;
    public static final int SPEED_LEVEL_1 = 15;

    private static SpeedSettings instance;
    /**
     * Static, so the config and its picker position persist across get calls.
     */
    private static SpeedConfig config;

    private SpeedSettings() {}

    private SpeedConfig createConfig(Context context) {
        return new SpeedConfig(context);
    }

    public static SpeedConfig get(Context context) {
        if (instance == null) {
            instance = new SpeedSettings();
        }
        if (config == null) {
            config = instance.createConfig(context);
        }
        // The config is shared, so it takes the latest context on every call, and settings reads
        // and writes go through that context.
        config.setContext(context);
        return config;
    }

    public class SpeedConfig {
        Context context;
        CyclePicker.Cycle speedPicker;

        private SpeedConfig(Context context) {
            this.context = context;
            speedPicker = CyclePicker.create();
            speedPicker
                    .add(SPEED_LEVEL_1)
                    .add(SPEED_LEVEL_2)
                    .add(SPEED_LEVEL_3)
                    .add(SPEED_LEVEL_4)
                    .add(SPEED_LEVEL_5);
            // The picker is synced with the stored value only here. setDefaultSpeed and
            // setSpeedSec write the setting without moving the picker, so resetSpeed continues
            // from the picker's own position.
            speedPicker.select(getSpeedSec());
        }

        public SpeedConfig resetSpeed() {
            setSpeedSec(speedPicker.next());
            return this;
        }

        public SpeedConfig setDefaultSpeed() {
            setSpeedSec(SPEED_LEVEL_3);
            return this;
        }

        public double getSlowFactor() {
            // For example, a stored value of 5 gives a base of 0.5, so this factor is 0.15 and
            // getMaxPenalty gives 7.0.
            return getBaseSpeed() * 0.3;
        }

        public double getMediumFactor() {
            return getBaseSpeed() * 0.9;
        }

        public double getFastFactor() {
            return getBaseSpeed() * 0.7;
        }

        public double getMaxPenalty() {
            return getBaseSpeed() * 14.0;
        }

        public double getBonusBase() {
            return getBaseSpeed() * 4.0;
        }

        public double getHoldTime() { return getBaseSpeed() * 2.4; }

        public double getPenaltyStep() {
            return getBaseSpeed() * 0.3;
        }

        public double getRecoverFactor() {
            return getBaseSpeed() * 0.6;
        }

        public double getDecayFactor() {
            return getBaseSpeed() * 0.3;
        }

        public double getFullFactor() {
            return getBaseSpeed() * 1.0;
        }

        public double getMinFactor() {
            return getBaseSpeed() * 0.1;
        }

        public double getHalfFactor() {
            return getBaseSpeed() * 0.6;
        }

        public int getSpeedSec() {
            return AppSettings.from(context).getInt("gameSpeedSec", SPEED_LEVEL_3);
        }

        private double getBaseSpeed() {
            // The cast keeps the fraction: 13 seconds gives 1.3, not 1.
            return (double) getSpeedSec() / SPEED_LEVEL_3;
        }

        public String getSpeedLabel() {
            // Computes 20 minus the seconds, divided by 10, to one decimal: 10 gives x1.0, 15
            // gives x0.5 and 5 gives x1.5.
            return "x" + DecimalText.of((20 - getSpeedSec()) / 10.0).toFixed(1);
        }

        public void setSpeedSec(int seconds) {
            // The getters read the setting on each call, so factors and labels reflect the new
            // value at once.
            AppSettings.from(context).putInt("gameSpeedSec", seconds);
        }

        protected void setContext(Context context) {
            this.context = context;
        }
    }
}
