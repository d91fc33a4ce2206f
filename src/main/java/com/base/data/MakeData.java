package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.base.cont.ContentRouter;

import java.util.ArrayList;

/**
 * SimData as the Make screen sees it: the key is a title, an entry is one of its rows (its type
 * is the row id, its keys the five words) and the selection is the title's stars.
 */
public class MakeData {
	private final Context context;

	public MakeData(Context context) {
		this.context = context;
	}

	public ArrayList<Entry> findByKey(String key) {
		return SimData.get(context).select("title = ?", key);
	}
	/** Stores the selection on every row of the key. */
	public void updateSelection(String key, String selection) {
		ContentValues values = new ContentValues();
		values.put("stars", selection);
		SimData.get(context).getWritableDatabase().update(SimData.TABLE, values, "title = ?", new String[]{key});
	}
	/** How often the dictionary has seen the word; 0 for a word it lacks. */
	public int scoreOf(String word) {
		DictionaryDaoFactory.WordEntry entry = ContentRouter.get(context).wordDic().findWord(word);
		return entry == null ? 0 : entry.getMany();
	}

	public static class Entry extends SimData.Row {
		Entry(Cursor cursor) { super(cursor); }

		public int getType() { return getId(); }
		public String getSelection() { return getStars(); }
		public String getFirstKey() { return getFirstWord(); }
		public String getSecondKey() { return getSecondWord(); }
		public String getThirdKey() { return getThirdWord(); }
		public String getFourthKey() { return getFourthWord(); }
		public String getFifthKey() { return getFifthWord(); }
	}
}
