/*
 * Puts together the stage screen. StageFragment attaches a StageBodyFragment, whose inflated view
 * gets a StageViewHolder holding the stage grid and the top bar. Refresh, pause and resume calls
 * from the activity reach the holder through body.stageView. That field exists only after
 * createView() has run and the body view has been created. The bar's code 2 scrolls the grid to
 * the current stage.
 */
package com.obraro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lib.frag.parent.BaseFrag;
import com.lib.frag.parent.FragController;
import com.lib.view.views.BaseLayout;
import com.mcu.game.cross.quiz.free.R;

public class StageFragment extends FragController {

    public StageFragment( Context context) {
        super(context);
    }

    @Override
    public void onInit( Bundle bundle) {
    }

    public void pause() {
        // Needs both body (set in createView) and stageView (set when the body view is created),
        // otherwise this dereference fails.
        body.stageView.onExit();
    }

    public void resume() {
        body.stageView.onEnter();
    }

    StageBodyFragment body;

    public BaseFrag createView() {
        // body is assigned before attach(), so later refresh, pause and resume calls can reach it.
        return attach(body = StageBodyFragment.create(context));
    }

    public void refresh() {
        body.stageView.refreshAll();
    }

    public static class StageBodyFragment extends BaseFrag {

        StageViewFactory.StageViewHolder stageView;

        public static StageBodyFragment create( Context ctx) {
            StageBodyFragment f = new StageBodyFragment();
            // The context is set right after construction, because onCreateBody needs it to build
            // the stage view.
            f.context = ctx;
            return f;
        }

        @Override
        public View onCreateBody( LayoutInflater inflater, ViewGroup container) {
            View view = inflate(R.layout.a_body_linear);
            // stageView exists from here on. The outer fragment's pause(), resume() and refresh()
            // depend on it.
            stageView = StageViewFactory.create( context, view);
            return view;
        }
    }

    public static class StageViewFactory {

        private StageViewFactory() {
        }

        public static StageViewHolder create( Context context, View view) {
            return new StageViewHolder( context, view);
        }

        public static class StageViewHolder extends BaseLayout {

            StageGridFactory.StageGridView gridView;
            StageBarFactory.StageBar barView;

            private StageViewHolder( Context context, View view) {
                super( context, view, R.layout.stage);
                setMode(1);
                // The grid is built before the bar, so gridView is already set when the bar's
                // listener can first run.
                gridView = StageGridFactory.create( context, root);
                barView = StageBarFactory.create( context, root)
                        .setListener(new StageBarFactory.StageBar.BarListener() {
                            @Override
                            public void onChosen( int which) {
                                // 2 is the code the bar's level button sends.
                                if (which == 2) {
                                    gridView.scrollToCurrent();
                                }
                            }
                        });
            }

            public void onEnter() {
            }

            public void onExit() {
            }

            /**
             * Refreshes the bar first and then the grid. The grid's refresh rebuilds its items
             * from the score store.
             */
            public void refreshAll() {
                barView.refresh();
                gridView.refresh();
            }
        }
    }
}
