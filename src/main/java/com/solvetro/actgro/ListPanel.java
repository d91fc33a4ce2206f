/*
 * Shows a numbered list of items in alternating row colours and resets it when game phases arrive.
 * fillList gives the items list to the list view with a binder. The binder colours each row by
 * whether its position is even or odd and titles it with its number (counting from 1) and the
 * item's title. onGameState stores the event. Create clears and refills the list and returns
 * early; every other phase goes through reload, which also clears and refills.
 */
package com.solvetro.actgro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.base.cont.Palette;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents;
import com.zalvitia.list.ListItemsHolder;
import com.lib.view.views.BasePanel;
import com.lib.with.vtil.AdapterHelper;
import com.lib.with.vtil.ListViewHelper;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class ListPanel {
    private ListPanel() {
    }

    public static ListBody create(Context context, ViewGroup parent) {
        return new ListBody(context, parent);
    }

    public static class ListBody extends BasePanel {
        ResultListener listener;
        ArrayList<ListItemsHolder.ListItem> items;
        ListViewHelper.ListHolder listView;
        QuestEvents.QuestFlow event;

        private ListBody(Context context, ViewGroup parent) {
            super(context, parent, R.layout.game_body_list);
            items = new ArrayList<>();
            // The list view is looked up on parent, and each row uses the game_body_list_adapt
            // layout.
            listView = ListViewHelper.create(context, parent, R.id.listView, R.layout.game_body_list_adapt);
        }

        public interface ResultListener {
            void onResult(int position);
        }

        private void fire(int position) {
            if (this.listener != null) {
                this.listener.onResult(position);
            }
        }

        private void fillList() {
            // The binder ignores its items argument and reads ListBody.this.items, so each title
            // comes from this panel's list at bind time.
            listView.setItems(items).setBinder(new AdapterHelper.Adapter.ItemBinder() {
                @Override
                public void bind(View itemView, ArrayList items, int pos) {
                    // rows alternate between dark and light colours
                    ViewFinder.find(ListBody.this.context, itemView, R.id.groMain)
                            .setBackgroundColor(pos % 2 == 0
                                    ? Palette.of(ListBody.this.context).color(R.color.list_dark)
                                    : Palette.of(ListBody.this.context).color(R.color.list_light)
                            );

                    // Position 0 shows "1. " with the red title colour and position 1 shows "2. "
                    // with the yellow one. These pair with the dark and light backgrounds.
                    ViewFinder.find(ListBody.this.context, itemView, R.id.groTitle)
                            .setText((pos + 1) + ". " + ListPanel.ListBody.this.items.get(pos).getTitle())
                            .setTextColor(
                                    pos % 2 == 0
                                            ? Palette.of(ListBody.this.context).color(R.color.red_dark)
                                            : Palette.of(ListBody.this.context).color(R.color.yel_dark)
                            );
                }
            });
        }

        public ListBody setListener(ResultListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns this in every phase, so calls can be chained.
         */
        public ListBody onGameState(QuestEvents.QuestFlow event) {
            this.event = event;
            if (event.isInPhase(GamePhase.Create)) {
                items.clear();
                fillList();
                return this;
            }
            if (!event.isInPhase(GamePhase.Start)) {
                event.isInPhase(GamePhase.UserInput);
            }
            reload();
            return this;
        }

        public void reload() {
            items.clear();
            fillList();
        }
    }
}
