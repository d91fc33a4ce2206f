/*
 * Builds TestPopup, a framed popup that is inflated from a base layout and a body layout and
 * anchored to a holder's view. Once the superclass has built those views, setupViews() finds the
 * title, close, main and refill groups in them and wires their clicks. Tapping close dismisses the
 * popup. The create methods differ only in the overlay flag.
 */
package com.dalritix;

import android.content.Context;
import android.view.View;

import com.lib.view.views.FramePopup;
import com.lib.with.vtil.ViewFinder;
import com.mcu.game.cross.quiz.free.R;

public class PopupFactory {

    private PopupFactory() {
    }

    public static TestPopup create( Context context, ViewFinder.Holder holder, int gravity) {
        return new TestPopup( context, holder, gravity, false);
    }

    public static TestPopup createOverlay( Context context, ViewFinder.Holder holder, int gravity) {
        return new TestPopup( context, holder, gravity, true);
    }

    /**
     * Both constructors are private, so instances come only from PopupFactory's static methods.
     */
    public static class TestPopup extends FramePopup {

        public ViewFinder.Holder titleGroup;
        public ViewFinder.Holder closeGroup;
        public ViewFinder.Holder mainGroup;
        public ViewFinder.Holder refillGroup;
        private PopupListener listener;

        private TestPopup( Context context, View anchorView, int gravity, boolean isOverlay) {
            // The first layout fills baseView and the second fills bodyView, which setupViews()
            // searches next.
            super(context, R.layout.testbody_popbase, R.layout.testbody_poptest, anchorView, gravity, isOverlay);
            // Must come after super(), because the lookups use the baseView and bodyView that the
            // superclass sets up.
            setupViews();
        }

        private TestPopup( Context context, ViewFinder.Holder holder, int gravity, boolean isOverlay) {
            // Uses the holder's view as the anchor view.
            this(context, holder.getView(), gravity, isOverlay);
        }

        private void notifyListener(int action) {
            if (listener != null) listener.onSelect(action);
        }

        private void setupViews() {
            // The title and close groups are looked up in baseView, while the main and refill
            // groups are looked up in bodyView.
            titleGroup = ViewFinder.text(context, baseView, R.id.groTitle, R.id.textTitle).singleLine();
            closeGroup = ViewFinder.button(context, baseView, R.id.groClose, R.id.btnClose).setOnClick(new ViewFinder.Holder.OnClick() {
                @Override
                public void onClick() { TestPopup.this.dismiss(); }
            });
            mainGroup = ViewFinder.layout(context, bodyView, R.id.groMain).setOnClick(new ViewFinder.Holder.OnClick() {
                @Override
                public void onClick() {
                }
            });
            // Sets the title text after titleGroup has been assigned, so it replaces whatever text
            // the layout had.
            titleGroup.setText("Buy Gold");
            refillGroup = ViewFinder.button(context, bodyView, R.id.groRefill, R.id.btnRefill).setOnClick(new ViewFinder.Holder.OnClick() {
                @Override
                public void onClick() {
                }
            });
        }

        public TestPopup setListener( PopupListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Returns this popup itself, so build() ends a call chain without creating anything.
         */
        public TestPopup build() {
            return this;
        }

        public interface PopupListener {
            void onSelect( int which);
        }
    }
}
