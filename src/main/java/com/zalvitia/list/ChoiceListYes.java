/*
 * Runs a single-choice list dialog. Tapping a row marks that item's icon, reports it with button
 * code 3 and keeps the dialog open, then rebinds the rows so the mark moves. The close button
 * reports 0 and the visible option button reports 1; both send a null item and dismiss. Cancel
 * reports 9 without dismissing. populate loads items, title and the option button text and
 * installs the row binder. selectItem calls populate again with all nulls to refresh rows without
 * changing that content.
 */
package com.zalvitia.list;

import android.content.Context;
import android.view.View;

import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.comm.view.BaseDialog;
import com.solvetro.score.ScoreStoreProvider;
import com.lib.with.util.TextCheck;
import com.lib.with.vtil.Adapters;
import com.lib.with.vtil.ListBinder;
import com.lib.with.vtil.ViewBinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class ChoiceListYes {
    private ChoiceListYes() { }

    public static ChoiceListYesView create(Context context) {
        return new ChoiceListYesView(context);
    }

    // -------------- //
    // VIEW INTERFACE //
    // -------------- //
    public static class ChoiceListYesView extends BaseDialog {
        /**
         * Each item's hasIcon flag serves as the selection mark; after any row tap exactly one
         * item has it set.
         */
        ArrayList<ListItemsHolder.ListItem> items;
        ItemSelectListener listener;
        ListBinder.Binder adapter;
        ScoreStoreProvider.ScoreStore score;
        ThemeResources.ThemeResourceIds style;
        boolean showFavor;

        private ChoiceListYesView(Context context) {
            super(context, R.layout.dit_select16_yes, 0);
            // Ties the listView to one adapter row per item; populate supplies the items and the
            // bind callback.
            adapter = ListBinder.create(context,rootView,R.id.listView,R.layout.dit_select16_yes_adapt);
            // The outside handler is empty, so tapping outside neither reports nor closes.
            outsideView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {

                }
            });
            closeView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    // Index -1 takes the no-item branch, so close reports button 0 with a null
                    // item.
                    dispatchSelection(0,-1,true);
                }
            });
            optionOneView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    // The option button reports 1 and dismisses; populate's message text is shown
                    // on this button.
                    dispatchSelection(1,-1,true);
                }
            });
            // Only option two is hidden; option one stays as a second exit next to close.
            optionTwoView.hide();
            ViewRegistry.get(context).registerAll(
                    titleView,
                    optionOneView
            );
            style = ThemeResources.getIds(context);
        }

        /**
         * Clears the mark on every item, then sets it on the chosen one. With three items and a
         * tap on row 2, only item 2 ends with hasIcon true. The listener gets code 3 and the item
         * before the rows refresh, and dismiss is false so the user can change the choice. Calling
         * populate with all nulls keeps items, title and message, since each argument is guarded,
         * and resets the adapter so icons reflect the new mark.
         */
        private void selectItem(int index) {
            for(int i=0; i<items.size(); i++) {
                items.get(i).setHasIcon(false);
            }
            items.get(index).setHasIcon(true);
            dispatchSelection(3, index,false);
            populate(null,null,null);
        }

        /**
         * The click sound plays whether or not a listener is set. The item is looked up only when
         * index is 0 or more and button is 3, so any other button sends a null item.
         */
        private void dispatchSelection(int button, int index, boolean dismiss) {
            com.brivodor.sound.SoundManager.get(context).playClick();
            if(listener != null) {
                // CLICK EVENT
                if(index >= 0) {
                    // ITEM CHOSEN (code 3 carries the item)
                    listener.onItemSelected(
                            button,
                            (button == 3) ? items.get(index) : null
                    );
                }
                else {
                    listener.onItemSelected(button,null);
                }
            }

            // Only the close and option button paths pass true; a row pick and cancel keep the
            // dialog open.
            if(dismiss) dismiss();
        }

        // ------------------//
        // USAGE INTERFACE  //
        // ----------------//

        public ChoiceListYesView setShowFavor(boolean isOn) {
            showFavor = isOn;
            return this;
        }

        public boolean isShowFavor() {
            return showFavor;
        }

        @Override
        public void onCancel() {
            // Cancel sends 9 with index -1, so the item is null.
            dispatchSelection(
                    9,
                    -1,
                    false
            );
        }

        public ChoiceListYesView setListener(ItemSelectListener listener) {
            this.listener = listener;
            // Each call to setListener also fetches the score store for the current context.
            score = ScoreStoreProvider.getStore(context);
            return this;
        }

        /**
         * Null or blank arguments leave the current value in place; selectItem's all-null refresh
         * depends on this.
         */
        public ChoiceListYesView populate(String txtTitle, String txtMsg, ListItemsHolder.ListItemsBuilder itemsBuilder) {
            if(itemsBuilder != null) {
                items = itemsBuilder.getItems();
            }
            if(TextCheck.hasText(txtTitle)){
                titleView.setText(txtTitle);
            }
            if(TextCheck.hasText(txtMsg)){
                // The message text is placed on the option-one button, the one that reports code
                // 1.
                optionOneView.setText(txtMsg);
            }
            adapter.setItems(items)
                    .setOnBind(new Adapters.Adapter.OnBind() {
                        @Override
                        public void onBind(View view, ArrayList children, int index) {
                            // The row group and its title share the same handler, so a tap
                            // anywhere on the row picks it.
                            ViewBinder.findGroup(context,view,R.id.groMain).setOnTap(new ViewBinder.Wrapper.OnClick() {
                                @Override
                                public void onClick() {
                                    selectItem(index);
                                }
                            });
                            ViewBinder.Wrapper groTitle = ViewBinder.find(context,view,R.id.groTitle)
                                    .setOnTap(new ViewBinder.Wrapper.OnClick() {
                                        @Override
                                        public void onClick() {
                                            selectItem(index);
                                        }
                                    })
                                    .setText(items.get(index).getTitle())
                                    .setTextSize(items.get(index).getTextSize())
                                    .setTextColor(style.getThemeBodyTitle())
                                    .setAccentColor(style.getThemeBodyContent())
                                    ;
                            // Only the marked item shows its icon; the rest show the empty
                            // drawable, so clearing a flag removes the mark on the next bind.
                            groTitle.setIcon(items.get(index).isHasIcon() ?
                                    items.get(index).getIconRes() :
                                    R.drawable.empty
                            );
                            // When showFavor is on, each bound title is also registered with
                            // ViewRegistry.
                            if(showFavor) ViewRegistry.get(context)
                                    .register(groTitle);
                        }
                    });
            return this;
        }

        /**
         * button is 0 for close, 1 for the option button, 3 for a row pick and 9 for cancel; item
         * is non-null only with 3.
         */
        public interface ItemSelectListener {
            void onItemSelected(int button, ListItemsHolder.ListItem item);
        }

    }

}
