/*
 * Shows a title, a message and up to two option buttons, reporting each exit as a code to
 * YesNo9Listener. An outside tap sends 8, close sends 0, and the options send 1 and 2; all of
 * these dismiss. Cancel sends 9 and stays open. The options start hidden until setThreeTexts or
 * setFourTexts shows them. Style, color and size setters forward to BaseDialog.
 */
package com.zalvitia.yesno;

import android.content.Context;

import com.comm.init.ViewRegistry;
import com.comm.view.BaseDialog;
import com.lib.with.vtil.ViewBinder;
import com.mcu.game.cross.quiz.free.R;

public class YesNo9Dialog {
    private YesNo9Dialog() {}

    public static YesNo9DialogView create(Context context) {
        return new YesNo9DialogView(context);
    }


    // -------------- //
    // VIEW INTERFACE //
    // -------------- //
    public static class YesNo9DialogView extends BaseDialog {

        YesNo9Listener listener;
        private YesNo9DialogView(Context context) {
            super(context, R.layout.dit_yesno09, 0);
            initDialog();
            // An outside tap is a reported exit: code 8, then dismiss.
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
            // The handler is wired before hide, so a later show is enough.
            optionTwoView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(2, true);
                }
            }).hide();
            // Hidden until a setter that takes option text.
            optionOneView.setOnClick(new ViewBinder.Wrapper.OnClick() {
                @Override
                public void onClick() {
                    dispatchSelection(1, true);
                }
            }).hide();
            // The option buttons are registered even while hidden.
            ViewRegistry.get(context).registerAll(
                    titleView,
                    optionOneView,
                    optionTwoView
            );
        }

        /**
         * The click sound plays whether or not a listener is present.
         */
        private void dispatchSelection(int index, boolean dismiss) {
            com.brivodor.sound.SoundManager.get(context).playClick();
            if(listener != null) {
                listener.onOptionSelected(index);
            }

            // The listener runs first; only cancel skips dismiss.
            if(dismiss) dismiss();
        }

        // ------------------//
        // USAGE INTERFACE //
        // ----------------//
        public YesNo9DialogView hideSecondary(){
            // Registers messageView with ViewRegistry without changing its visibility here.
            ViewRegistry.get(context).registerAll(messageView);
            return this;
        }
        public YesNo9DialogView setStyleIndex(int index){
            super.applyStyle(index);
            return this;
        }
        /**
         * Passes the index straight to BaseDialog.applyColor.
         */
        public YesNo9DialogView setColorIndex(int index){
            super.applyColor(index);
            return this;
        }

        @Override
        public void onCancel() {
            // Cancel sends 9 and does not dismiss.
            dispatchSelection(
                    9,
                    false
            );
        }

        public YesNo9DialogView setListener(YesNo9Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Option buttons keep whatever visibility they already had.
         */
        public YesNo9DialogView setTwoTexts(String txtTitle, String txtBig){
            titleView.setText(txtTitle);
            messageView.setText(txtBig);
            return this;
        }
        public YesNo9DialogView setThreeTexts(String txtTitle, String txtBig, String txtOne){
            titleView.setText(txtTitle);
            messageView.setText(txtBig);
            // show makes option one tappable with code 1.
            optionOneView.setText(txtOne).show();
            return this;
        }
        public YesNo9DialogView setFourTexts(String txtTitle, String txtBig, String txtOne, String txtTwo){
            titleView.setText(txtTitle);
            messageView.setText(txtBig);
            optionOneView.setText(txtOne).show();
            // Both options become visible, giving codes 1 and 2.
            optionTwoView.setText(txtTwo).show();
            return this;
        }

        public YesNo9DialogView setSizeValues(int v1, int v2) {
            // The values go unchanged to BaseDialog.resize.
            super.resize(v1, v2);
            return this;
        }

        public interface YesNo9Listener {
            /**
             * option is 8, 0, 1, 2 or 9.
             */
            void onOptionSelected(int option);
        }

    }
}
