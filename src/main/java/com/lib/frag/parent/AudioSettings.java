package com.lib.frag.parent;

import android.content.Context;
import android.media.AudioManager;

/** The device's sound state as the app sees it. */
public class AudioSettings {

	public static Settings get(Context context) {
		return new Settings(context);
	}

	public static class Settings {
		private final AudioManager audio;

		Settings(Context context) {
			audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		}
		/** True while the ringer is silent or on vibrate. */
		public boolean isMuted() {
			return audio.getRingerMode() != AudioManager.RINGER_MODE_NORMAL;
		}
	}
}
