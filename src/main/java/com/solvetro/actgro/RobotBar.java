/*
 * Shows the game bar with an animated robot sprite. The constructor builds a sprite that cycles
 * through robot frames at the slow speed factor. refresh shows the bar and attaches the sprite to
 * it; show only makes the bar visible. fire passes the status, current index and total count to
 * the listener when one is set.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.ViewGroup;

import com.solvetro.event.SpeedSettings;
import com.lib.view.views.BasePanel;
import com.lib.with.vtil.SpriteAnimator;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class RobotBar {
    private RobotBar() {
    }

    public static RobotBarView create(Context context, ViewGroup parent) {
        return new RobotBarView(context, parent);
    }

    public static class RobotBarView extends BasePanel {
        ResultListener listener;
        /**
         * Set right after the BasePanel constructor returns, so it wraps the root made from the
         * game bar layout.
         */
        ViewFinder.Holder barView = new com.lib.with.vtil.ViewWrap.Wrapper(context, root);
        SpriteAnimator.Sprite robotView;

        private RobotBarView(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_bar);
            // The frame order is robot1, robot2, robot1, robot3, so robot1 plays between each of
            // the other two.
            robotView = SpriteAnimator.create(context).setFrame(R.drawable.game_robot1, SpeedSettings.get(context).getSlowFactor())
                    .addFrames(R.drawable.game_robot2, R.drawable.game_robot1, R.drawable.game_robot3);
        }

        public interface ResultListener {
            void onResult(int status, int currentIndex, int totalCount);
        }

        private void fire(int status, int currentIndex, int totalCount) {
            if (this.listener != null) {
                this.listener.onResult(status, currentIndex, totalCount);
            }
        }

        public RobotBarView setListener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        public RobotBarView show() {
            this.barView.show();
            return this;
        }

        public RobotBarView reset() {
            return this;
        }

        /**
         * The bar is shown before the sprite is attached to its view, and the sprite is attached
         * again on every refresh.
         */
        public RobotBarView refresh() {
            barView.show();
            robotView.attach(barView.getView());
            return this;
        }
    }
}
