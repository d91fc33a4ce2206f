package com.lib.with.util;

import android.content.Context;
import android.media.SoundPool;

import java.util.ArrayList;

/** Short sound clips kept in one SoundPool and played by their position in the list. */
public class SoundPoolKit {

	public static Pool create(Context context, int... rawIds) {
		return new Pool(context, rawIds);
	}
	public static Pool fromList(Context context, ArrayList<Integer> rawIds) {
		int[] ids = new int[rawIds.size()];
		for (int i = 0; i < ids.length; i++) ids[i] = rawIds.get(i);
		return new Pool(context, ids);
	}

	public static class Pool {
		final SoundPool sounds;
		private final int[] soundIds;
		private final ArrayList<Integer> streams = new ArrayList<>();

		/** A raw id of 0 keeps its place but loads nothing. */
		Pool(Context context, int[] rawIds) {
			sounds = new SoundPool.Builder().setMaxStreams(Math.max(1, rawIds.length)).build();
			soundIds = new int[rawIds.length];
			for (int i = 0; i < rawIds.length; i++)
				soundIds[i] = rawIds[i] == 0 ? 0 : sounds.load(context, rawIds[i], 1);
		}

		/** Plays clip {@code index} at {@code volume} (0.0 silent to 1.0 full). */
		public void play(double volume, int index) {
			streams.add(sounds.play(soundIds[index], (float) volume, (float) volume, 1, 0, 1f));
		}
		public void release() {
			sounds.release();
		}
		/** Every stream this pool has started. */
		public Streams all() {
			return new Streams();
		}

		public class Streams {
			public Streams stop() {
				for (int stream : streams) sounds.stop(stream);
				return this;
			}
			/** Forgets the streams and hands back the pool. */
			public Pool done() {
				streams.clear();
				return Pool.this;
			}
		}
	}
}
