/*
 * Shows a yes/no dialog whose yes choice is a themed button found at groYesGold, with option two
 * as the no button. Exits are reported to YesNoGoldListener as 8 for outside, 0 for close, 1 for
 * yes and 2 for no, each dismissing, and 9 for cancel without dismissing. No click sound plays on
 * dispatch, unlike the numbered yes/no dialogs. setTexts fills the title, the body and both button
 * labels; the yes button shows a fixed "Yes" label with the caller's text as its subtext.
 */
package com.zalvitia.yesno;

import android.content.Context;

import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.comm.view.BaseDialog;
import com.lib.with.vtil.ViewBinder;
import com.mcu.game.cross.quiz.free.R;

public class YesNoGoldDialog {
    private YesNoGoldDialog() {}

    public static YesNoGoldDialogView create(Context context) {
        return new YesNoGoldDialogView(context);
    }


    // -------------- //
    // VIEW INTERFACE //
    // -------------- //
    public static class YesNoGoldDialogView extends BaseDialog {

        /**
         * The body text group, colored at construction; setTexts and hideBody use it.
         */
        ViewBinder.Wrapper bodyGroup;
        /**
         * Takes the place of option one, which is hidden, and reports code 1.
         */
        ViewBinder.Wrapper yesButton;
        YesNoGoldListener listener;
        private YesNoGoldDialogView(Context context) {
            super(context, R.layout.dit_yesno_gold, 0);

            initDialog();

            // Used only during construction, for the yes button and body colors.
            ThemeResources.ThemeResourceIds style = ThemeResources.getIds(context);

            outsideView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(8,true);
                }
            });
            closeView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(0,true);
                }
            });
            // Option two stays visible here and is the No button, code 2.
            optionTwoView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(2,true);
                }
            });
            optionOneView.hide();
            // The background, text and accent colors all come from the theme.
            yesButton = ViewBinder.find(context,rootView,R.id.groYesGold)
                    .setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(1,true);
                }
            })
                    .setBackground(style.getDitBtnYes())
                    .setTextColor(style.getThemeBtnYes())
                    .setAccentColor(style.getThemeBtnTitle())
            ;
            bodyGroup = ViewBinder.find(context,rootView,R.id.groBody)
                    .setTextColor(style.getThemeBodyContent());

            // The yes button is registered in place of the hidden option one.
            ViewRegistry.get(context).registerAll(
                    titleView,
                    optionTwoView,
                    yesButton
            );
        }

        /**
         * No click sound plays here; the code goes to the listener if one is set, then the dialog
         * dismisses when asked.
         */
        private void dispatchSelection(int index, boolean dismiss) {
            if(listener != null) {
                // CLICK EVENT
                listener.onOptionSelected(index);
            }

            if(dismiss) dismiss();

        }

        // ------------------//
        // USAGE INTERFACE //
        // ----------------//


        @Override
        public void onCancel() {
            // Cancel sends 9 and stays open.
            dispatchSelection(
                    9,
                    false
            );
        }

        public YesNoGoldDialogView setListener(YesNoGoldListener listener) {
            this.listener = listener;
            return this;
        }

        public YesNoGoldDialogView setTexts(String txtTitle, String txtBody, String txtYes){
            titleView.setText(txtTitle);
            bodyGroup.setText(txtBody);
            // The label is always "Yes"; the caller's text appears only as its subtext.
            yesButton.setText("Yes").setSubText(txtYes);
            // The No label is fixed, whatever the caller's texts.
            optionTwoView.setText("No");
            return this;
        }
        public YesNoGoldDialogView setSizeValues(int v1, int v2) {
            // The values go unchanged to BaseDialog.resize.
            super.resize(v1, v2);
            return this;
        }
        public YesNoGoldDialogView hideBody(){
            // Registers bodyGroup with ViewRegistry; visibility is not changed by this method.
            ViewRegistry.get(context).registerAll(bodyGroup);
            return this;
        }
        public YesNoGoldDialogView setStyleIndex(int index){
            super.applyStyle(index);
            return this;
        }

        public interface YesNoGoldListener {
            /**
             * option is 8, 0, 1, 2 or 9.
             */
            void onOptionSelected(int option);
        }

    }
}
