/*
 * Shows the current answer as four solution slots drawn from the shared QuestFlow's choices. bind
 * finds and styles the slots and makes any press step the flow back and redraw. refresh hides
 * every slot, then shows one per choice, with a filled or empty text background depending on
 * whether that choice has text. bind must run before refresh, because refresh walks the slot list
 * that bind builds.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.base.cont.ColorKit;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.brivodor.sound.SoundManager;
import com.lib.view.views.LayoutView;
import com.lib.with.util.TextCheck;
import com.lib.with.vtil.ViewTool;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class SolutionGridFactory {

    private SolutionGridFactory() {
    }

    public static SolutionGridView create(Context context, ViewGroup container) {
        return new SolutionGridView(context, container);
    }

    public static class SolutionGridView extends LayoutView {

        QuestFlow gameState;
        SolutionListener listener;
        ArrayList<ViewTool.Item> solButtons;

        public interface SolutionListener {
            void onResult(int first, int second, int third);
        }

        private SolutionGridView(Context context, ViewGroup container) {
            super(context, container, R.layout.game_body_sol_grix5);
        }

        private void notifyListener(int first, int second, int third) {
            if (listener != null) {
                listener.onResult(first, second, third);
            }
        }

        // ── public interface ──────────────────────────────────────────

        public SolutionGridView setListener(SolutionListener listener) {
            this.listener = listener;
            return this;
        }

        public SolutionGridView bind(QuestFlow gameState, SolutionListener listener) {
            this.listener = listener;
            this.gameState = gameState;
            solButtons = new ArrayList<>();
            // Slots are found by the names groSol0 to groSol3, start hidden and use the empty text
            // background until refresh fills them.
            for (int i = 0; i < 4; i++) {
                ViewTool.Item btn = ViewTool.findByName(context, root, "groSol" + i).hide();
                solButtons.add(btn);
                solButtons.get(i)
                        .setImage(R.drawable.game_sol_i)
                        .setTextBackground(R.drawable.game_sol_t_empty)
                        .setBackground(R.drawable.empty)
                        .setTextColor(ColorKit.get(context).getColor(R.color.white))
                        .setOnPress(new ViewTool.Item.OnClick() {
                            @Override
                            public void onClick() {
                                // Pressing any slot clears the last filled one, then redraws
                                // from the updated state.
                                SoundManager.get(context).playSelect();
                                // The handler uses the gameState passed to this bind, so after a
                                // later bind the older handlers still act on the earlier flow.
                                gameState.getGameFlow().advanceStep();
                                refresh(gameState);
                            }
                        });
            }
            return this;
        }

        public SolutionGridView refresh(QuestFlow gameState) {
            this.gameState = gameState;
            // Hiding every slot first means a slot whose choice was removed stays hidden after the
            // redraw.
            for (int i = 0; i < solButtons.size(); i++) {
                solButtons.get(i).hide();
            }
            ArrayList<String> assignments = gameState.getGameFlow().getChoices();
            // Choice j goes to slot j, so the flow may hold at most four choices. An empty choice
            // still shows its slot, but with no text and the empty background.
            for (int j = 0; j < assignments.size(); j++) {
                solButtons.get(j).show()
                        .setText(assignments.get(j));
                ViewTool.Item btn;
                if (TextCheck.notEmpty(assignments.get(j))) {
                    btn = solButtons.get(j).setText(assignments.get(j));
                    btn.setTextBackground(R.drawable.game_sol_t);
                } else {
                    btn = solButtons.get(j).setText("");
                    btn.setTextBackground(R.drawable.game_sol_t_empty);
                }
            }
            return this;
        }
    }
}
