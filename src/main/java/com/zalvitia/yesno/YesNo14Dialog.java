/*
 * Shows a title, a message and up to two option buttons. Every exit goes to YesNo14Listener as a
 * code: 8 outside, 0 close, 1 first option, 2 second option, all dismissing, and 9 on cancel
 * without dismissing. The option buttons start hidden; setThreeTexts shows the first and
 * setFourTexts shows both. setStyleIndex and setSizeValues pass through to BaseDialog.
 */
package com.zalvitia.yesno;

import android.content.Context;

import com.comm.init.ViewRegistry;
import com.comm.view.BaseDialog;
import com.lib.with.vtil.ViewBinder;
import com.mcu.game.cross.quiz.free.R;

public class YesNo14Dialog {
    private YesNo14Dialog() {}

    public static YesNo14DialogView create(Context context) {
        return new YesNo14DialogView(context);
    }


    // -------------- //
    // VIEW INTERFACE //
    // -------------- //
    public static class YesNo14DialogView extends BaseDialog {

        YesNo14Listener listener;
        private YesNo14DialogView(Context context) {
            super(context, R.layout.dit_yesno14, 0);
            initDialog();
            // An outside tap sends 8 and closes.
            outsideView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(8, true);
                }
            });
            closeView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(0, true);
                }
            });
            // The click handler is set before hide, so later show calls need no rewiring.
            optionTwoView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(2, true);
                }
            }).hide();
            // Option one stays hidden until a text setter reveals it.
            optionOneView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(1, true);
                }
            }).hide();
            // Registers all three views, including the still-hidden option buttons.
            ViewRegistry.get(context).registerAll(
                    titleView,
                    optionOneView,
                    optionTwoView
            );
        }

        /**
         * The click sound plays before the listener check, so it sounds even with no listener.
         */
        private void dispatchSelection(int index, boolean dismiss) {
            com.brivodor.sound.SoundManager.get(context).playClick();
            if(listener != null) {
                listener.onOptionSelected(index);
            }

            // Dismiss follows the callback; cancel passes false.
            if(dismiss) dismiss();
        }

        // ------------------//
        // USAGE INTERFACE //
        // ----------------//
        public YesNo14DialogView hideSecondary(){
            // Registers messageView with ViewRegistry; no view is hidden by this method itself.
            ViewRegistry.get(context).registerAll(messageView);
            return this;
        }
        public YesNo14DialogView setStyleIndex(int index){
            super.applyStyle(index);
            return this;
        }

        @Override
        public void onCancel() {
            // Cancel sends 9 and keeps the dialog open.
            dispatchSelection(
                    9,
                    false
            );
        }

        public YesNo14DialogView setListener(YesNo14Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Option buttons are left untouched by this setter.
         */
        public YesNo14DialogView setTwoTexts(String txtTitle, String txtBig){
            titleView.setText(txtTitle);
            messageView.setText(txtBig);
            return this;
        }
        public YesNo14DialogView setThreeTexts(String txtTitle, String txtBig, String txtOne){
            titleView.setText(txtTitle);
            messageView.setText(txtBig);
            // Shows option one, which reports 1.
            optionOneView.setText(txtOne).show();
            return this;
        }
        public YesNo14DialogView setFourTexts(String txtTitle, String txtBig, String txtOne, String txtTwo){
            titleView.setText(txtTitle);
            messageView.setText(txtBig);
            optionOneView.setText(txtOne).show();
            // Shows option two, which reports 2.
            optionTwoView.setText(txtTwo).show();
            return this;
        }

        public YesNo14DialogView setSizeValues(int v1, int v2) {
            // The values are passed unchanged to BaseDialog.resize.
            super.resize(v1, v2);
            return this;
        }

        public interface YesNo14Listener {
            /**
             * Receives 8, 0, 1, 2 or 9 from the handlers and onCancel.
             */
            void onOptionSelected(int option);
        }

    }
}
