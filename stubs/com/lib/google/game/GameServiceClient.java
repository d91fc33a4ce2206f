// Stand-in for the game service client (player sign-in and leaderboards). The player is a local
// one that is always at hand; published scores are kept per leaderboard in this app's
// preferences and read back into the score arrays. Results arrive on the main looper.
package com.lib.google.game;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public abstract class GameServiceClient {
	private static final String PLAYER = "Player";

	protected Context context;
	/** Per leaderboard: the player's best score, the board's top score, the number of scores published. */
	protected long[] scores, maxScores, totalScores;
	private String accountName;
	private Account account;

	public GameServiceClient(Context context) {
		this.context = context;
		int boards = getLeaderboardIds().length;
		scores = new long[boards];
		maxScores = new long[boards];
		totalScores = new long[boards];
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/** Leaderboard string resources; the first one is the board openLeaderboard and publishScore use. */
	public abstract int[] getLeaderboardIds();

	/** 1 error, 2 signed in, 3 signed out. */
	public abstract void onStateChanged(int state);

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getAccountName() {
		return accountName;
	}

	public void setAccount(Account account) {
		this.account = account;
	}

	/** Signs the local player in, reads the kept scores, then reports state 2. */
	public void startSignIn() {
		new Handler(Looper.getMainLooper()).post(() -> {
			account = new Account(PLAYER, context.getPackageName());
			accountName = PLAYER;
			readScores();
			onStateChanged(2);
		});
	}

	/** The local player needs no prompt, so a silent sign-in is a sign-in. */
	public void silentSignIn() {
		startSignIn();
	}

	public void startSignOut() {
		new Handler(Looper.getMainLooper()).post(() -> {
			account = null;
			accountName = null;
			onStateChanged(3);
		});
	}

	public void openLeaderboard() {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromParts("leaderboard", board(0), null)));
	}

	/** With no player signed in, the publish is refused with the error state, 1. */
	public void publishScore(int score) {
		if (!publishRecord(score, 0)) new Handler(Looper.getMainLooper()).post(() -> onStateChanged(1));
	}

	/** Keeps score on the board at index; false when no player is signed in. */
	public boolean publishRecord(int score, int index) {
		if (account == null) return false;
		String board = board(index);
		SharedPreferences prefs = prefs();
		prefs.edit().putLong(board + ".best", Math.max(score, prefs.getLong(board + ".best", 0)))
				.putLong(board + ".count", prefs.getLong(board + ".count", 0) + 1).apply();
		readScores();
		return true;
	}

	/** With the local player alone on each board, the board's top score is the player's best. */
	private void readScores() {
		for (int k = 0; k < scores.length; k++) {
			scores[k] = maxScores[k] = prefs().getLong(board(k) + ".best", 0);
			totalScores[k] = prefs().getLong(board(k) + ".count", 0);
		}
	}

	private String board(int index) {
		return context.getString(getLeaderboardIds()[index]);
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences("game_service", Context.MODE_PRIVATE);
	}
}
