/*
 * Builds dictionary popups that are tied to an anchor view and shown either as a normal popup or
 * as an overlay. The four factory methods differ only in whether the anchor comes from a View or
 * from a ViewFinder.Holder, and whether the overlay flag is set. setup() stores the anchor,
 * gravity and overlay flag that show() later passes to showAt(), and styles the border and close
 * control. searchWord() loads a dictionary search for a word into the popup's web view. dismiss()
 * runs the base dismissal and then tells an optional listener.
 */
package com.dalritix;

import android.content.Context;
import android.view.View;

import com.lib.view.views.BasePopup;
import com.lib.with.util.TextCodec;
import com.lib.with.vtil.ViewFinder;
import com.lib.with.vtil.WebFinder;
import com.mcu.game.cross.quiz.free.R;

public class DictPopupFactory {

    private DictPopupFactory() {
    }

    /**
     * Non-overlay popup anchored to the given panel. createOverlay differs only by passing true
     * for the overlay flag.
     */
    public static DictPopup create( Context context, View panel, int gravity) {
        return new DictPopup( context, panel, gravity, false);
    }

    public static DictPopup createFromPanel( Context context, ViewFinder.Holder holder, int gravity) {
        return new DictPopup( context, holder, gravity, false);
    }

    public static DictPopup createOverlay( Context context, View panel, int gravity) {
        return new DictPopup( context, panel, gravity, true);
    }

    public static DictPopup createOverlayFromPanel( Context context, ViewFinder.Holder holder, int gravity) {
        return new DictPopup( context, holder, gravity, true);
    }

    /**
     * Only the static factory methods can create it, because both constructors are private. The
     * setters and actions return this so calls can chain.
     */
    public static class DictPopup extends BasePopup {

        public ViewFinder.Holder contentGroup;
        private DismissListener dismissListener;
        private View anchorView;
        private int gravity;
        private boolean isOverlay;

        private DictPopup( Context context, View panel, int gravity, boolean isOverlay) {
            super(context);
            setup(panel, gravity, isOverlay);
        }

        private DictPopup( Context context, ViewFinder.Holder holder, int gravity, boolean isOverlay) {
            super(context);
            // The holder's view becomes the anchor, so this path behaves the same as passing that
            // view directly.
            setup(holder.getView(), gravity, isOverlay);
        }

        private void notifyDismiss() {
            if (dismissListener != null) dismissListener.onDismiss();
        }

        /**
         * Must run after the base constructor, because it styles views found in contentView, which
         * belongs to the base class.
         */
        private void setup( View panel, int gravity, boolean isOverlay) {
            this.anchorView = panel;
            this.gravity = gravity;
            this.isOverlay = isOverlay;

            ViewFinder.layout(context, contentView, R.id.linPop)
                    .setPadding(0)
                    .setBorder(-1, 0xFF81A8B8, 1.0f);

            // Shows the close control and tints it in the border colour. Tapping it goes through
            // this class's dismiss(), so the dismiss listener is told as well.
            ViewFinder.combo(context, contentView, R.id.linVisC, R.id.relC, R.id.textC, R.id.btnC)
                    .show()
                    .setTint(0xFF81A8B8)
                    .setOnClick(new ViewFinder.Holder.OnClick() {
                        @Override
                        public void onClick() { DictPopup.this.dismiss(); }
                    });
        }

        @Override
        public int getLayoutId() {
            return R.layout.testbody_popweb;
        }

        public DictPopup setDismissListener( DismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        /**
         * Tells the dismiss listener, and returns DictPopup so calls keep chaining.
         */
        @Override
        public DictPopup dismiss() {
            super.dismiss();
            // The listener runs only after the base class has finished dismissing.
            notifyDismiss();
            return this;
        }

        @Override
        public DictPopup attach( View panel) {
            super.attach(panel);
            return this;
        }

        public DictPopup show() {
            // Uses the anchor, overlay flag and gravity stored by setup(), so each show() places
            // the popup in the same way.
            showAt(anchorView, isOverlay, gravity);
            return this;
        }

        public DictPopup toggle() {
            // Depends on the base class's isShowing() to choose: a showing popup is dismissed, and
            // the listener is told, otherwise the popup is shown.
            if (isShowing()) dismiss();
            else show();
            return this;
        }

        public DictPopup searchWord( String word) {
            // The word is encoded with TextCodec before it is appended as the query parameter.
            // JavaScript is enabled before the page is loaded.
            WebFinder.find(context, contentView, R.id.webView)
                    .setJavaScript(true)
                    .load("https://opendict.korean.go.kr/search/searchResult?query="
                            + TextCodec.of(word).encode()
                            + "&dicType=1&wordMatch=Y&searchType=&currentPage=1&cateCode=&fieldCode=&spCode=&divSearch=search&infoType=confirm&rowsperPage=10&sort=W");
            return this;
        }

        public interface DismissListener {
            void onDismiss();
        }
    }
}
