/*
 * Shows one block of text as the single row of a scrolling list dialog. populate wraps the given
 * text in a ListItem and binds it with the theme's body color. The close button reports index 0
 * and dismisses. Cancel reports 9 without dismissing, and an outside tap does nothing. Both option
 * buttons are hidden. dispatchItem is a second path that hands an item to onItemSelected instead
 * of an index.
 */
package com.zalvitia.scroll;

import android.content.Context;
import android.view.View;

import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.comm.view.BaseDialog;
import com.solvetro.score.ScoreStoreProvider;
import com.zalvitia.list.ListItemsHolder;
import com.lib.with.vtil.Adapters;
import com.lib.with.vtil.ListBinder;
import com.lib.with.vtil.ViewBinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class ScrollPanel {
    private ScrollPanel() { }

    public static ScrollPanelView create(Context context) {
        return new ScrollPanelView(context);
    }

    // -------------- //
    // VIEW INTERFACE //
    // -------------- //
    public static class ScrollPanelView extends BaseDialog {
        ArrayList<ListItemsHolder.ListItem> items;
        ScrollPanelListener listener;
        ListBinder.Binder adapter;
        ScoreStoreProvider.ScoreStore score;

        private ScrollPanelView(Context context) {
            super(context, R.layout.dit_scroll, 0);
            // Ties the listView to one adapter row per item; here there is always exactly one row.
            adapter = ListBinder.create(context,rootView,R.id.listView,R.layout.dit_scroll_adapt);
            // The outside handler is empty, so taps outside neither report nor close.
            outsideView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {

                }
            });
            closeView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(0,true);
                }
            });
            // Both option buttons are hidden, so close and cancel are the exits wired here.
            optionTwoView.hide();
            optionOneView.hide();
            ViewRegistry.get(context).registerAll(
                    titleView
            );

        }

        /**
         * Plays the click sound, then calls onIndexSelected only if a listener is set.
         */
        private void dispatchSelection(int index, boolean dismiss) {
            com.brivodor.sound.SoundManager.get(context).playClick();
            if(listener != null) {
                // CLICK EVENT
                listener.onIndexSelected(
                        index
                );
            }

            if(dismiss) dismiss();
        }

        /**
         * Plays no click sound, unlike dispatchSelection. It passes items.get(index), and
         * populate's one-row list makes 0 the only index in range.
         */
        private void dispatchItem(int index, boolean dismiss) {
            if(listener != null) {
                listener.onItemSelected(
                        items.get(index)
                );
            }
            if(dismiss) dismiss();
        }
        // ------------------//
        // USAGE INTERFACE //
        // ----------------//
        @Override
        public void onCancel() {
            // Cancel sends 9 and leaves dismissal to the caller.
            dispatchSelection(
                    9,
                    false
            );
        }

        public ScrollPanelView setListener(ScrollPanelListener listener) {
            this.listener = listener;
            score = ScoreStoreProvider.getStore(context);
            return this;
        }

        public ScrollPanelView populate(String txtTitle, String txtData) {
            // A new list is built on each call, so calling populate again replaces the text
            // instead of adding a row.
            items = new ArrayList<>();
            items.add(new ListItemsHolder.ListItem(txtData));
            // The title is set every time, even when empty.
            titleView.setText(txtTitle);
            adapter.setItems(items)
                    .setOnBind(new Adapters.Adapter.OnBind() {
                        @Override
                        public void onBind(View view, ArrayList children, int index) {
                            ViewBinder.find(context,view,R.id.groTitle)
                                    .setText(items.get(index).getTitle())
                                    .setTextColor(ThemeResources.getIds(context).getThemeBodyContent())
                            ;
                        }
                    });
            return this;
        }

        public interface ScrollPanelListener {
            /**
             * Receives 0 from close and 9 from cancel.
             */
            void onIndexSelected(int index);

            void onItemSelected(ListItemsHolder.ListItem item);
        }

    }
}
