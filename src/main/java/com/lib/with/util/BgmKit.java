/*
 * Plays one raw resource through a MediaPlayer made on demand: play creates and starts it, pause
 * holds the place, and stop and release drop it so the next play starts over.
 */
package com.lib.with.util;

import android.content.Context;
import android.media.MediaPlayer;

/** Background music from one raw resource. */
public class BgmKit {

	public static Player create(Context context, int rawId) {
		return new Player(context, rawId);
	}

	/** The MediaPlayer is made on the first play and again after a stop or release. */
	public static class Player {
		public interface OnCompletionListener extends MediaPlayer.OnCompletionListener { }

		private final Context context;
		private final int rawId;
		private MediaPlayer media;
		/**
		 * Kept here so a player made later still gets the completion listener.
		 */
		private OnCompletionListener listener;

		Player(Context context, int rawId) {
			this.context = context;
			this.rawId = rawId;
		}

		public void setOnCompletionListener(OnCompletionListener listener) {
			this.listener = listener;
			if (media != null) media.setOnCompletionListener(listener);
		}
		public void play() {
			if (media == null) {
				media = MediaPlayer.create(context, rawId);
				// MediaPlayer.create returns null when the resource cannot be prepared; play then
				// does nothing and tries again on the next call.
				if (media == null) return;
				media.setOnCompletionListener(listener);
			}
			media.start();
		}
		public void pause() {
			if (media != null && media.isPlaying()) media.pause();
		}
		public void stop() {
			if (media == null) return;
			media.stop();
			release();
		}
		public void release() {
			if (media != null) media.release();
			media = null;
		}
	}
}
