package com.comm.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import com.base.cont.ContentRouter;
import com.lib.google.fire.FireStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** J19: the dictionary tools on the shipped export and the remote store. */
@RunWith(RobolectricTestRunner.class)
public class WordDicToolTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/** The logged line that starts with label, spaces collapsed. */
	private static String logged(String label) {
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			String line = item.msg.replaceAll("\\s+", " ");
			if (line.startsWith(label)) return line;
		}
		return null;
	}

	@Test
	public void importFillsTheDictionaryAndStatsCountIt() {
		// The shipped export holds 8 words, 5 of them of the normal type (8).
		WordDicTool.getInstance(context).importWords().printStats();

		assertEquals(8, ContentRouter.of(context).wordDic().count());
		assertEquals("둥글고 붉은 과일.", ContentRouter.of(context).wordDic().findWord("사과").getMean1());
		assertEquals("Total: 8", logged("Total:"));
		assertEquals("TYPE_normal: 5", logged("TYPE_normal:"));
	}

	@Test
	public void increaseWordCountStoresTheWordRemotelyWithItsCount() {
		WordDicTool.getInstance(context).importWords();
		WordFire.WordFireManager manager = WordFire.createManager(context);
		ContentValues[] doc = new ContentValues[1];
		FireStore.Answer read = (ok, found, list) -> doc[0] = found;

		// Not yet remote: the dictionary check finds it and the word is stored with count 0.
		manager.increaseWordCount("사과", null);
		shadowOf(Looper.getMainLooper()).idle();
		FireStore.of(context).query("com.mcu.game.word.end.zero.free", "사과", read);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("둥글고 붉은 과일.", doc[0].getAsString("mean1"));
		assertEquals(0, (int) doc[0].getAsInteger("many"));

		boolean[] done = new boolean[1];
		manager.increaseWordCount("사과", (result, entry) -> done[0] = result);
		shadowOf(Looper.getMainLooper()).idle();
		FireStore.of(context).query("com.mcu.game.word.end.zero.free", "사과", read);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done[0]);
		assertEquals(1, (int) doc[0].getAsInteger("many"));
	}
}
