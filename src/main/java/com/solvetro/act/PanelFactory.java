/*
 * Shows up to twelve answer panels and turns taps on them into steps of the shared QuestFlow. bind
 * collects the panel buttons by name and wires their clicks, optionally playing a hand animation
 * first. refresh hides every panel in the Create phase and in other phases lets each PanelItem
 * from the flow style and label its own button. A pick is sent to the flow's tryStep only while
 * input is enabled, and the result either finishes the quest as clear or asks for input again.
 * bind must run before refresh or applyItems, since both use the button list it builds.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.ConfigStore;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.lib.view.views.LayoutView;
import com.lib.with.util.TextCheck;
import com.lib.with.vtil.ViewTool;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class PanelFactory {

    private PanelFactory() {
    }

    public static PanelGridView create(Context context, ViewGroup container) {
        return new PanelGridView(context, container);
    }

    /**
     * Grid of twelve panels. A pick counts only while input is enabled.
     */
    public static class PanelGridView extends LayoutView {

        QuestFlow gameState;
        PanelGridListener listener;
        ArrayList<ViewTool.Item> panelButtons;

        public interface PanelGridListener {
            void onPanelSelected(int index);
        }

        private PanelGridView(Context context, ViewGroup container) {
            super(context, container, R.layout.game_body_2panel6);
        }

        /**
         * A pick is ignored while input is disabled or when its tile changes no slot. Otherwise a
         * complete flow finishes clear, and an incomplete one asks for input again.
         */
        final void tryPick(int index, Context context) {
            // Input must be enabled and tryStep must return false before anything else happens;
            // any other combination leaves the flow as it is.
            if (gameState.isInputEnabled() && !gameState.getGameFlow().tryStep(index)) {
                // After a step has been applied, a finished flow ends as clear and an unfinished
                // one goes back to waiting for input.
                if (gameState.getGameFlow().isFinished()) {
                    gameState.finishClear();
                } else {
                    gameState.requestInput();
                }
            }
        }

        private void notifyListener(int index) {
            if (listener != null) {
                listener.onPanelSelected(index);
            }
        }

        // ── public interface ──────────────────────────────────────────

        public PanelGridView setListener(PanelGridListener listener) {
            this.listener = listener;
            return this;
        }

        public PanelGridView bind(QuestFlow gameState, PanelGridListener listener) {
            this.listener = listener;
            this.gameState = gameState;
            // Each bind builds a fresh list, so the buttons found earlier are dropped and refresh
            // uses the new ones.
            panelButtons = new ArrayList<>();
            for (int i = 0; i < 12; i++) {
                // Panels are looked up by the names groPanel0 to groPanel11 and hidden until
                // refresh or applyItems shows them.
                ViewTool.Item btn = ViewTool.findByName(context, root, "groPanel" + i).hide();
                panelButtons.add(btn);
                // A separate final copy of i per pass, so each click handler picks its own panel
                // index.
                final int position = i;
                panelButtons.get(i).setOnClick(new ViewTool.Item.OnClick() {
                    @Override
                    public void onClick() {
                        // With animations on, the pick waits until the hand movie reaches the
                        // panel and finishes; with them off, it happens at once.
                        if (ConfigStore.animationEnabled) {
                            HelpHandMovie.create(context, root)
                                    .setListener(new HelpHandMovie.MovieHand.FinishListener() {
                                        @Override
                                        public void onFinished(int unused, int unused2, int unused3) {
                                            tryPick(position, context);
                                        }
                                    })
                                    .animateTo(panelButtons.get(position), 50, 0);
                        } else {
                            tryPick(position, context);
                        }
                    }
                });
            }
            return this;
        }

        public PanelGridView refresh(QuestFlow gameState) {
            this.gameState = gameState;
            // In Create every panel is hidden and the method returns early, so applyItems does not
            // run in that phase.
            if (gameState.isInPhase(GamePhase.Create)) {
                for (int i = 0; i < panelButtons.size(); i++) {
                    panelButtons.get(i).hide();
                }
                return this;
            } else if (gameState.isInPhase(GamePhase.Start)) {
                // empty
            } else if (gameState.isInPhase(GamePhase.UserInput)) {
                // empty
            }
            applyItems();
            return this;
        }

        public void applyItems() {
            // Step k is paired with panel button k, so the flow must not hold more than twelve
            // steps. Each paired button is shown before it is restyled.
            ArrayList<PanelFactory.PanelItem> items = gameState.getGameFlow().getSteps();
            for (int k = 0; k < items.size(); k++) {
                items.get(k).setView(panelButtons.get(k).show())
                        .applyImageStyle()
                        .applyText();
            }
        }
    }

    public static class PanelItem {

        ViewTool.Item view;
        String text;

        public PanelItem(String text) {
            this.text = text;
        }

        /**
         * setView must be called first, since both apply methods draw on the stored view.
         */
        public PanelItem applyImageStyle() {
            view.setImage(R.drawable.game_panel_img)
                    .setTextBackground(R.drawable.game_panel_text)
                    .setTextColorRes(R.color.this_white)
                    .setBackground(R.drawable.empty);
            return this;
        }

        public PanelItem applyText() {
            // A step with text shows it; one without text gets the delete background instead and
            // no text is set.
            if (TextCheck.notEmpty(text)) {
                view.setText(text);
            } else {
                view.setTextBackground(R.drawable.game_panel_del);
            }
            return this;
        }

        public ViewTool.Item getView() {
            return view;
        }

        public String getText() {
            return text;
        }

        public boolean hasText() {
            return TextCheck.notEmpty(text);
        }

        public PanelItem setView(ViewTool.Item view) {
            this.view = view;
            return this;
        }
    }
}
