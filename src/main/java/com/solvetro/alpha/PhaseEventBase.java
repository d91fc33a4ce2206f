package com.solvetro.alpha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The round's phase loop. A phase handed to handlePhase reaches onEvent on the main looper once
 * the one before it is done, so a phase entered while views are bound waits its turn. While the
 * player may act, the loop counts the seconds of play and shows them in the typing view.
 */
public abstract class PhaseEventBase {
	protected Context context;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private TextTyping typingView;
	private int seconds;

	public PhaseEventBase(Context context) {
		this.context = context;
	}

	/** A round begins (Create). */
	public abstract void onStart();
	/** The flow is closed. */
	public abstract void onStop();

	public void setTypingView(TextTyping view) {
		typingView = view;
	}

	public void handlePhase(GamePhase phase) {
		handler.post(() -> onEvent(phase, phase.getInputMode() == 1, seconds, isOver(phase)));
	}

	/** Starts, counts or stops the clock for the phase. */
	public void onEvent(GamePhase current, boolean isUserInput, int secondsPlayed, boolean isGameOver) {
		handler.removeCallbacks(tick);
		if (current == GamePhase.Create) {
			seconds = 0;
			onStart();
		} else if (current == GamePhase.Close) {
			onStop();
		}
		if (isUserInput) handler.postDelayed(tick, 1000);
		typingView.setText(String.valueOf(seconds));
	}

	/** Every phase but Close goes on to the views. */
	public boolean shouldDispatch(boolean isUserInput, GamePhase current) {
		return current != GamePhase.Close;
	}

	private static boolean isOver(GamePhase phase) {
		return phase == GamePhase.EndClear || phase == GamePhase.EndFail || phase == GamePhase.EndTime || phase == GamePhase.Close;
	}
	/** Counts while the typing view is on screen; the loop ends with the screen. */
	private void tick() {
		if (!typingView.isAttachedToWindow()) return;
		seconds++;
		typingView.setText(String.valueOf(seconds));
		handler.postDelayed(tick, 1000);
	}
}
