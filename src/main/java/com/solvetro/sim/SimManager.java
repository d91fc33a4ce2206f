/*
 * Packs dictionary words of one length into groups of words that do not overlap, then prints each
 * group with its letters shuffled and a key. setRange must run first, since generateGroups reads
 * minLen, maxLen and the exclusion list. writeAll then finishes each group with a fresh key from
 * buildKey.
 */
package com.solvetro.sim;

import android.content.Context;

import com.base.cont.ContentRouter;
import com.base.data.GameDbFactory;
import com.base.data.DictionaryDaoFactory;
import com.lib.with.ctil.Grid;
import com.lib.with.ctil.Letters;
import com.lib.with.ctil.Lines;
import com.lib.with.ctil.Numbers;
import com.lib.with.ctil.WordText;
import com.lib.with.util.Compare;
import com.lib.with.util.ListOps;
import com.lib.with.util.Printer;
import com.lib.with.util.Randoms;

import java.util.ArrayList;

public class SimManager
{
	private static SimManager instance;

	private SimManager()
	{
	}

	private SimBuilder createBuilder(Context context)
	{
		return new SimBuilder(context);
	}

	public static SimBuilder getBuilder(Context context)
	{
		if (instance == null)
			instance = new SimManager();
		return instance.createBuilder(context);
	}

	public class SimBuilder
	{
		ArrayList<String> excluded;
		ArrayList<SimGroup> groups;
		int minLen, maxLen;
		Context context;

		private SimBuilder(Context context)
		{
			this.context = context;
		}

		public SimBuilder setRange(int minLen, int maxLen)
		{
			this.minLen = minLen;
			this.maxLen = maxLen;
			excluded = new ArrayList<String>();
			ArrayList<GameDbFactory.GameRecord> dones = ContentRouter.get(context).stages().findAll();
			for (int i = 0; i < dones.size(); i++)
			{
			}

			return this;
		}

		/**
		 * Takes maxLen + 1 rows of a Grid sized maxLen + 1 by minLen, drops one row at random and
		 * joins the rest one per line, so each key has maxLen lines and differs between calls.
		 */
		private String buildKey()
		{
			ArrayList<ArrayList<Integer>> comb = new ArrayList<ArrayList<Integer>>();
			for (int i = 0; i < maxLen + 1; i++)
			{
				comb.add(Grid.of(maxLen + 1, minLen).row(i));
			}
			comb.remove(Randoms.get().nextInt(comb.size()));
			Lines.Builder t = Lines.builder();
			for (int c = 0; c < comb.size(); c++)
				t.add(Numbers.of(comb.get(c)).join());
			return t.text();
		}

		public SimBuilder writeAll()
		{
			for (int i = 0; i < groups.size(); i++)
				groups.get(i).finish(buildKey());
			return this;
		}

		/**
		 * Each word of length minLen is offered to the current packer. When tryAdd reports the
		 * packer full, a copy is saved and a new packer starts, and the word that was offered is
		 * not placed. The loop stops once more than count groups exist, giving up to count + 1
		 * groups; a packer still partly filled at the end is not added.
		 */
		public SimBuilder generateGroups(int count)
		{
			this.groups = new ArrayList<SimGroup>();
			ArrayList<DictionaryDaoFactory.WordEntry> words = ContentRouter.get(context).wordDic().getWordsByLength(minLen);
			SimGroup packer = new SimGroup(maxLen);
			for (int i = 0; i < words.size(); i++)
			{
				if (!Compare.contains(words.get(i).getWord(), excluded) && packer.tryAdd(words.get(i).getWord()))
				{
					groups.add(packer.copy());
					packer = new SimGroup(maxLen);
				}
				if (groups.size() > count)
					break;
			}
			return this;
		}

		public ArrayList<SimGroup> getGroups()
		{
			return groups;
		}
	}

	public static class SimGroup
	{
		int capacity;
		ArrayList<String> words;

		public SimGroup(int capacity)
		{
			this.capacity = capacity;
			words = new ArrayList<String>();
		}

		public SimGroup copy()
		{
			SimGroup group = new SimGroup(capacity);
			ArrayList<String> subs = new ArrayList<String>();
			for (int i = 0; i < words.size(); i++)
			{
				subs.add(words.get(i));
			}
			group.setWords(subs);
			return group;
		}

		// Returns true only once the group is already full; the word is then not added
		public boolean tryAdd(String word)
		{
			// A word that overlaps one already held, or that WordText marks excluded, is skipped;
			// both return false, just as an accepted word does.
			if (words.size() == capacity)
				return true;
			for (int i = 0; i < words.size(); i++)
			{
				if (WordText.of(word).overlaps(words.get(i)))
				{
					return false;
				}
			}
			if (WordText.of(word).isExcluded())
			{
				return false;
			}
			else
			{
				words.add(word);
				return false;
			}
		}

		public ArrayList<String> getWords()
		{
			return words;
		}

		public void setWords(ArrayList<String> words)
		{
			this.words = words;
		}

		public void finish(String key)
		{
			// The pool holds the letters of every word in the group, shuffled; it is printed
			// together with the word lines and the key.
			ArrayList letters = ListOps.of(Letters.of(words).letters()).shuffled();
			for (int i = 0; i < words.size(); i++)
			{
				// draw a new letter list for as long as the current one spells this word, then
				// check every word again from the first
				while (Letters.of(letters).spells(words.get(i)))
				{
					letters = ListOps.of(letters).shuffled();
					i = 0;
				}
			}
			Printer.printRow(Lines.of(words).text(), letters, key);
		}
	}
}
