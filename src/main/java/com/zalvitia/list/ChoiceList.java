/*
 * Shows a list dialog whose rows come from a ListItemsBuilder. Tapping a row sends that item with
 * code 1 to the ChoiceClickListener and dismisses the dialog. The close button sends index 0 with
 * a null item and dismisses. A cancel sends 9 with a null item and does not dismiss. Callers
 * create the view, set a listener and the favor flag, then call populate. The row binder reads
 * items, style and showFavor each time a row binds.
 */
package com.zalvitia.list;

import android.content.Context;
import android.view.View;

import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.comm.view.BaseDialog;
import com.lib.with.util.TextCheck;
import com.lib.with.vtil.Adapters;
import com.lib.with.vtil.ListBinder;
import com.lib.with.vtil.ViewBinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class ChoiceList {

    /**
     * Instances come only from create.
     */
    private ChoiceList(){}

    public static ChoiceListView create(Context context){
        return new ChoiceListView(context);
    }


    // -------------- //
    // VIEW INTERFACE //
    // -------------- //
    public static class ChoiceListView extends BaseDialog {
        /**
         * Set by populate from a non-null builder and read by every row bind; the binder reads
         * this field each time, not a copy.
         */
        ArrayList<ListItemsHolder.ListItem> items;
        ChoiceClickListener listener;
        ListBinder.Binder adapter;
        ThemeResources.ThemeResourceIds style;
        /**
         * Read at bind time, so it affects only rows bound after it is set.
         */
        boolean showFavor;

        private ChoiceListView(Context context) {
            super(context, R.layout.dit_select17, 0);
            // Ties the listView in this layout to one adapter row per item; populate supplies the
            // items and the bind callback.
            adapter = ListBinder.create(context,rootView,R.id.listView,R.layout.dit_select17_adapt);
            // The handler is empty, so a tap outside the dialog sends nothing to the listener and
            // leaves it open.
            outsideView.setOnClick(() -> {

            });
            // Close is treated as a default pick: index 0, no item, then dismiss.
            closeView.setOnClick(this::selectDefault);
            optionTwoView.hide();
            optionOneView.hide();
            ViewRegistry.get(context).register(titleView);
            // Theme ids are read once here and reused by every row bind for title and accent
            // colors.
            style = ThemeResources.getIds(context);
        }

        private void selectDefault(){
            dispatchSelection(
                    0,
                    true
            );
        }
        /**
         * Plays the click sound even when no listener is set, then passes the index in the
         * listener's code slot with a null item.
         */
        private void dispatchSelection(int index, boolean dismiss) {
            com.brivodor.sound.SoundManager.get(context).playClick();
            if(listener != null) {
                // CLICK EVENT
                listener.onItemSelected(
                        null,
                        index
                );
            }

            // The listener runs before dismiss, so it sees the dialog still open; cancel passes
            // false here.
            if(dismiss) dismiss();
        }


        // ----------------//
        // VIEW FUNCTIONS //
        // --------------//
        private void selectItem(int index){
            // A row tap sends the item with the fixed code 1 and always dismisses. No click sound
            // plays on this path, unlike dispatchSelection.
            if(listener!= null){
                listener.onItemSelected(
                        items.get(index),
                        1);
            }
            dismiss();
        }

        // ------------------//
        // USAGE INTERFACE //
        // ----------------//
        public boolean isShowFavor() {
            return showFavor;
        }

        public ChoiceListView setShowFavor(boolean isOn) {
            this.showFavor = isOn;
            return this;
        }

        @Override
        public void onCancel() {
            // Cancel sends code 9 with a null item and leaves dismissal alone.
            dispatchSelection(
                    9,
                    false
            );
        }

        public ChoiceListView setListener(ChoiceClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null builder keeps the previous items and a blank title keeps the current one, so a
         * repeat call with nulls only reinstalls the binder.
         */
        public ChoiceListView populate(String txtTitle, ListItemsHolder.ListItemsBuilder itemsBuilder) {
            if(itemsBuilder!= null){
                items = itemsBuilder.getItems();
            }
            if(TextCheck.hasText(txtTitle)){
                titleView.setText(txtTitle);
            }
            adapter.setItems(items)
                    .setOnBind(new Adapters.Adapter.OnBind() {
                        @Override
                        public void onBind(View view, ArrayList children, int index) {
                            // The row group and its title get the same handler, so a tap anywhere
                            // on the row selects that index.
                            ViewBinder.findGroup(context,view,R.id.groMain).setOnTap(new ViewBinder.Wrapper.OnClick() {
                                @Override
                                public void onClick() {
                                    selectItem(index);
                                }
                            });
                            ViewBinder.Wrapper groTitle = ViewBinder.find(context,view,R.id.groTitle).setOnTap(new ViewBinder.Wrapper.OnClick() {
                                @Override
                                public void onClick() {
                                    selectItem(index);
                                }
                            }).setText(items.get(index).getTitle())
                                    .setTextSize(items.get(index).getTextSize())
                                    .setTextColor(style.getThemeBodyTitle())
                                    .setAccentColor(style.getThemeBodyContent())
                                    ;
                            // Each bind always sets an icon, using the empty drawable when the
                            // item has none, so no bind leaves the icon unset.
                            groTitle.setIcon(items.get(index).isHasIcon() ?
                                    items.get(index).getIconRes() :
                                    R.drawable.empty
                                    );
                            // When the flag is on, each bound title is also registered with
                            // ViewRegistry.
                            if(showFavor)ViewRegistry.get(context).register(groTitle);
                        }
                    });
            return this;
        }

        /**
         * item is null for close and cancel; code is 1 for a row tap, otherwise the 0 or 9 passed
         * by dispatchSelection.
         */
        public interface ChoiceClickListener {
            void onItemSelected(ListItemsHolder.ListItem item, int code);
        }

    }
}
