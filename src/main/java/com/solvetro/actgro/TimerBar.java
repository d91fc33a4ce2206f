/*
 * Shows the current speed label in the game bar and lets a tap change the speed. A click on the
 * seconds view plays a click sound, calls resetSpeed on the speed settings and writes the new
 * label back. refresh rewrites the label without changing the speed. fire passes a status to the
 * listener when one is set.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ViewRegistry;
import com.solvetro.event.SpeedSettings;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.BasePanel;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class TimerBar {
    private TimerBar() {
    }

    public static TimerBarView create(Context context, ViewGroup parent) {
        return new TimerBarView(context, parent);
    }

    public static class TimerBarView extends BasePanel {
        FinishListener listener;
        ViewFinder.Holder barView;

        private TimerBarView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_bar);
            barView = ViewFinder.find(context, parent, R.id.groSec).setOnClick(new ViewFinder.Holder.OnClick() {
                @Override
                public void onClick() {
                    SoundManager.get(context).playClick();
                    SpeedSettings.get(context).resetSpeed();
                    // The label is read after resetSpeed, so it shows the new setting.
                    barView.setText(SpeedSettings.get(context).getSpeedLabel());
                }
            });
            ViewRegistry.get(context).register(barView);
        }

        public interface FinishListener {
            void onFinished(int status);
        }

        private void fire(int status) {
            if (this.listener != null) {
                this.listener.onFinished(status);
            }
        }

        public TimerBarView setListener(FinishListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Use this to bring the label back in line when the speed settings may have changed
         * elsewhere.
         */
        public TimerBarView refresh() {
            barView.setText(SpeedSettings.get(context).getSpeedLabel());
            return this;
        }
    }
}
