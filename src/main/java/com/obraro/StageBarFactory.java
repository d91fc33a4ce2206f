/*
 * Builds the stage screen's top bar from the stage_bar layout and colours it from the theme. The
 * home button runs ActHelper on the bar's context. The level button reports code 2 to a
 * BarListener, which StageFragment uses to scroll the grid to the current stage. All three holders
 * are registered with ViewRegistry.
 */
package com.obraro;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.lib.view.views.BaseView;
import com.lib.with.util.ActHelper;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class StageBarFactory {

    private StageBarFactory() {
    }

    public static StageBar create( Context context, ViewGroup container) {
        return new StageBar( context, container);
    }

    public static class StageBar extends BaseView {

        private ViewFinder.Holder homeButton;
        private ViewFinder.Holder titleButton;
        private ViewFinder.Holder levelButton;
        private BarListener listener;

        private StageBar( Context context, ViewGroup container) {
            super( context, container, R.layout.stage_bar);
            // One theme lookup supplies the bar colour, both icons and the title text colour used
            // below.
            ThemeResources.ThemeResourceIds theme = ThemeResources.getIds(this.context);

            ViewFinder.group(this.context, root, R.id.groBar).setBackColor( theme.getGameBar());

            // The home action uses setOnPress and does not go through the listener.
            homeButton = ViewFinder.group(this.context, root, R.id.groHome)
                    .setOnPress(new ViewFinder.Holder.OnClick() {
                        @Override
                        public void onClick() { ActHelper.of(StageBar.this.context).run(); }
                    })
                    .setIcon( theme.getGameBarHome());

            titleButton = ViewFinder.group(this.context, root, R.id.groTitle)
                    .setText("Stage")
                    .setTextColor( theme.getThemeText());

            // This is the only button that reports through the listener. Code 2 is the value
            // StageViewHolder checks before calling scrollToCurrent().
            levelButton = ViewFinder.group(this.context, root, R.id.groBtn1)
                    .setOnPress(new ViewFinder.Holder.OnClick() {
                        @Override
                        public void onClick() {
                            StageBar.this.notifyChosen(2);
                        }
                    })
                    .setIcon( theme.getGameBarCheck());

            // The bar's background group is not added here. Only the three buttons are registered.
            ViewRegistry.of(this.context)
                    .add(homeButton)
                    .add(titleButton)
                    .add(levelButton);
        }

        /**
         * Does nothing until setListener() has been called. Any press before that is dropped.
         */
        private void notifyChosen( int whichToolbarButton) {
            if (listener != null) listener.onChosen(whichToolbarButton);
        }

        /**
         * Returns this, so the bar can be created and given a listener in one expression.
         */
        public StageBar setListener( BarListener listener) {
            this.listener = listener;
            return this;
        }

        public interface BarListener {
            void onChosen( int whichToolbarButton);
        }

        public void refresh() {
        }
    }
}
