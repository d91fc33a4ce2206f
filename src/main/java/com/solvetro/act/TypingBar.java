package com.solvetro.act;

import com.solvetro.alpha.TextTyping;
import com.solvetro.event.QuestEvents;

/** The game screen's bar as the round's phase loop sees it. */
public class TypingBar {
	private TypingBar() { }

	public static class TypingBarController {
		private TypingBarController() { }

		/** Gets every phase of the flow; its typing view shows the seconds played. */
		public interface Callback {
			void setEvent(QuestEvents.QuestFlow event);
			TextTyping getTypingView();
			void release();
		}
	}
}
