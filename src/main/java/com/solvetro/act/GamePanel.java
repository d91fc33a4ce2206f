/*
 * Owns the game fragment and the event flow that drives it. buildFragment must run first: it
 * creates the GameFragment, whose createBody builds the TypingBarView. bindEvent then starts one
 * EventFlows flow on that typing bar. Back, pause and resume reach the typing bar only once the
 * flow exists. TypingBarView inflates the game layout, builds the main bar and the game body, and
 * hands each QuestFlow it receives to both.
 */
package com.solvetro.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvetro.act.GameBodyFactory.GameBodyView;
import com.solvetro.act.MainBarFactory.MainBarView;
import com.solvetro.alpha.TextTyping;
import com.solvetro.event.EventFlows;
import com.solvetro.event.QuestEvents.QuestFlow;
import com.solvetro.score.GamesManager;
import com.brivodor.sound.SoundManager;
import com.lib.frag.parent.FragmentPanel;
import com.lib.frag.parent.PanelFragment;
import com.lib.view.views.LayoutView;
import com.mcu.game.cross.quiz.free.R;

public class GamePanel extends FragmentPanel {

	GameFragment fragment;
	EventFlows.EventFlow event;

	public GamePanel(Context faContext) {
		super(faContext);
	}

	@Override
	public void onCreate(Bundle faInstanceState) {
		GamesManager.getClient(context).syncScores();
	}

	/**
	 * Back opens the settings menu. refresh calls mainBar.reset, which calls settingBar.reset, and
	 * that shows the menu popup.
	 */
	public void handleBack() {
		// Until bindEvent has created the flow, back, pause and resume do nothing.
		if (event != null) {
			fragment.typingBar.refresh();
		}
	}

	public void pause() {
		if (event != null) {
			fragment.typingBar.pause();
		}
	}

	public void resume() {
		if (event != null) {
			fragment.typingBar.resume();
		}
	}

	public PanelFragment buildFragment() {
		fragment = GameFragment.createFor(context);
		return addFragment(fragment);
	}

	public void bindEvent() {
		if (event == null) {
			// The typing bar is passed as the flow's target; it implements
			// TypingBarController.Callback.
			event = EventFlows.create(context).start(fragment.typingBar);
		}
	}

	public static class TypingBarFactory {

		private TypingBarFactory() {
		}

		public static TypingBarView create(Context faContext, View faParent) {
			return new TypingBarView(faContext, faParent);
		}

		public static class TypingBarView extends LayoutView implements TypingBar.TypingBarController.Callback {

			TextTyping typingView;

			private TypingBarView(Context faContext, View faParent) {
				super(faContext, faParent, R.layout.game);

				setMode(1);
				typingView = root.findViewById(R.id.textTyping);
				// Both listeners ignore their index, so the bar and body act only through the flow
				// handed to setEvent.
				mainBar = MainBarFactory.create(faContext, root)
						.setListener(new MainBarView.BarListener() {

							@Override
							public void onBarAction(int faIndex) {
							}
						});
				body = GameBodyFactory.create(faContext, root)
						.setListener(new GameBodyView.GameBodyListener() {

							@Override
							public void onSelect(int faIndex) {
							}
						});
			}

			public void refresh() {
				mainBar.reset();
			}

			public void pause() {
				// Pausing also pauses the background music, and resume restarts it.
				SoundManager.get(context).pauseBgm();
				mainBar.pause();
				body.pause();
			}

			public void resume() {
				SoundManager.get(context).resumeBgm();
				mainBar.resume();
				body.resume();
			}

			MainBarView mainBar;
			GameBodyView body;
			QuestFlow event;

			/**
			 * Hands the flow to the main bar and the body. The main bar then acts on the flow's current
			 * phase.
			 */
			public void setEvent(QuestFlow faEvent) {
				// The flow is stored before it is passed on, so the main bar's handlers read the
				// same flow later.
				event = faEvent;
				mainBar.bindEvent(event);
				body.bind(event);
			}

			public void release() {
			}

			public TextTyping getTypingView() {
				return typingView;
			}
		}
	}

	public static class GameFragment extends PanelFragment {

		public static GameFragment createFor(Context faContext) {
			GameFragment result = new GameFragment();
			// The fragment is built with the no-argument constructor, so the context is set here.
			// createBody needs it.
			result.context = faContext;
			return result;
		}

		public TypingBarFactory.TypingBarView typingBar;

		@Override
		public View createBody(LayoutInflater inflater, ViewGroup container) {
			View body = inflateBody(R.layout.a_body_linear);
			// typingBar stays null until the fragment's body has been created.
			typingBar = TypingBarFactory.create(context, body);
			return body;
		}
	}
}
