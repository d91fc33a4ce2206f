/*
 * The reset button on the game bar. A click moves the bound QuestFlow into the EndFail phase and
 * then reports index 0 to the listener. bindEvent only stores the flow, and the click needs it, so
 * bindEvent must run before the button is pressed.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.lib.view.views.GroupView;
import com.lib.with.vtil.Views;
import com.mcu.game.cross.quiz.free.R;

public class ResetBarFactory {

	private ResetBarFactory() {
	}

	public static ResetBarView create(Context faContext, ViewGroup faParent) {
		return new ResetBarView(faContext, faParent);
	}

	public static class ResetBarView extends GroupView {

		Views.Holder resetButton;

		private ResetBarView(final Context faContext, ViewGroup faParent) {
			super(faContext, faParent, R.layout.game_bar);

			// The button is looked up in faParent, not in the layout this view inflated.
			resetButton = Views.find(faContext, faParent, R.id.groReset).setClickAction(new Views.Holder.ClickListener() {

				@Override
				public void onClick() {
					// A reset ends the round as a fail, and the phase is changed before the
					// listener hears of it.
					event.enterPhase(GamePhase.EndFail);
					notifyListener(0);
				}
			}).setImage(ThemeResources.getIds(faContext).getGameBarReset());
			ViewRegistry.of(faContext).apply(resetButton);
		}

		public interface ResetListener {
			void onReset(int faIndex);
		}

		ResetListener listener;

		private void notifyListener(int faIndex) {
			if (listener != null) {
				listener.onReset(faIndex);
			}
		}

		public ResetBarView setListener(ResetListener faListener) {
			this.listener = faListener;
			return this;
		}

		QuestFlow event;

		public ResetBarView bindEvent(QuestFlow faEvent) {
			this.event = faEvent;
			return this;
		}
	}
}
