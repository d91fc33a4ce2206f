/*
 * The hint button on the game bar. bindEvent stores the current QuestFlow and clears hintUsed when
 * the flow is in the Create phase. It shows the stored hint count as "x" plus the count, or "+"
 * when none are left. A click works only while the flow accepts input. It asks ItemUsageHelper to
 * consume a hint item, and a result of 0 marks the hint as used, asks the flow for a hint and
 * reports index 1.
 */
package com.solvetro.act;

import android.content.Context;
import android.view.ViewGroup;

import com.comm.init.ThemeResources;
import com.comm.init.ViewRegistry;
import com.solvetro.alpha.GamePhase;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.solvetro.score.ItemStoreProvider;
import com.solvetro.score.ItemStoreProvider.Item;
import com.solvetro.score.ItemUsageHelper;
import com.solvetro.score.ItemUsageHelper.ItemUsageFlow;
import com.lib.view.views.GroupView;
import com.lib.with.vtil.Views;
import com.mcu.game.cross.quiz.free.R;

public class HintBarFactory {

	private HintBarFactory() {
	}

	public static HintBarView create(Context faContext, ViewGroup faParent) {
		return new HintBarView(faContext, faParent);
	}

	public static class HintBarView extends GroupView {

		Views.Holder hintButton;

		private HintBarView(final Context faContext, ViewGroup faParent) {
			super(faContext, faParent, R.layout.game_bar);

			hintButton = Views.find(faContext, faParent, R.id.groHint).setClickAction(new Views.Holder.ClickListener() {

				@Override
				public void onClick() {
					// Needs bindEvent to have run first, because the click reads event.
					if (event.isInputEnabled()) {
						// Once a hint is used, hintUsed lets the round's later hints use no item.
						ItemUsageHelper.create(faContext).consumeItem(ItemStoreProvider.ITEM_TYPE_1, true, hintUsed, new ItemUsageFlow.UsageCallback() {
							@Override
							public void onResult(int result) {
								// Any result other than 0 leaves hintUsed, the flow and the
								// listener untouched.
								if (result == 0) {
									hintUsed = true;
									event.requestHint();
									notifyListener(1);
								}
							}
						});
					}
				}
			}).setTextColor(ThemeResources.getIds(faContext).getThemeText()).setDrawable(ThemeResources.getIds(faContext).getGameBarHint());
			ViewRegistry.of(faContext).apply(hintButton);
		}

		public interface HintListener {
			void onHintUsed(int faIndex);
		}

		HintListener listener;

		private void notifyListener(int faIndex) {
			if (listener != null) {
				listener.onHintUsed(faIndex);
			}
		}

		public HintBarView setListener(HintListener faListener) {
			this.listener = faListener;
			return this;
		}

		QuestFlow event;
		/**
		 * Static, so all instances share it. The main bar builds a new HintBarView on every
		 * bindEvent, so an instance field would start false each time.
		 */
		static boolean hintUsed;

		public HintBarView bindEvent(QuestFlow faEvent) {
			this.event = faEvent;
			if (event.isInPhase(GamePhase.Create)) {
				hintUsed = false;
			}

			Item item = ItemStoreProvider.getStore(context).getItem(ItemStoreProvider.ITEM_TYPE_1);
			// A stored value of 3 shows "x3". A value of 0 or less shows "+".
			if (item.getValue() > 0) {
				this.hintButton.setText("x" + item.getValue());
			} else {
				this.hintButton.setText("+");
			}

			return this;
		}
	}
}
