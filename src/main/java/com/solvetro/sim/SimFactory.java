/*
 * Lists or samples orderings of the letters in a grid text. setup splits the content into one
 * symbol per character and builds a solution string from Grid rows. solve then seeds one
 * single-symbol Combination per symbol. With maxSolutions 0 it grows every seed to full length;
 * otherwise it draws random orderings until that many distinct ones are held. setup must run
 * before solve, because solve reads symbols.
 */
package com.solvetro.sim;

import com.lib.with.ctil.Grid;
import com.lib.with.ctil.Lines;
import com.lib.with.ctil.Numbers;
import com.lib.with.ctil.WordText;
import com.lib.with.test.Debug;
import com.lib.with.util.Compare;
import com.lib.with.util.Randoms;

import java.util.ArrayList;

public class SimFactory
{
	private static SimFactory instance;

	private SimFactory()
	{
	}

	private SimSolver createSolver()
	{
		return new SimSolver();
	}

	public static SimSolver getSolver()
	{
		if (instance == null)
			instance = new SimFactory();
		return instance.createSolver();
	}

	/**
	 * An ordered list of symbols that counts as full once it holds size items; addItem does not
	 * check that limit.
	 */
	public static class Combination
	{
		int size;
		ArrayList<String> items = new ArrayList<String>();

		public Combination(int size, String firstElement)
		{
			this.size = size;
			items.add(firstElement);
		}

		/**
		 * Copies element by element, so the new Combination can grow without touching the source
		 * list.
		 */
		public Combination(int size, ArrayList<String> items)
		{
			this.size = size;
			this.items = new ArrayList<String>();
			for (int i = 0; i < items.size(); i++)
			{
				this.items.add(items.get(i));
			}
		}

		public Combination addItem(String element)
		{
			items.add(element);
			return this;
		}

		public void log(String solution)
		{
			Debug.log(toKey(), solution);
		}

		public Combination copy()
		{
			return new Combination(size, items);
		}

		public String toKey()
		{
			return Lines.of(items).text();
		}

		public ArrayList<String> getItems()
		{
			return items;
		}

		public boolean containsItem(String item)
		{
			return Compare.contains(item, items);
		}

		/**
		 * Only equal positions are compared, so the check covers the shorter of the two lists; a
		 * list that is a prefix of the other one matches.
		 */
		public boolean matchesWith(Combination c)
		{
			ArrayList<String> items2 = c.getItems();
			for (int i1 = 0; i1 < items.size(); i1++)
			{
				for (int i2 = 0; i2 < items2.size(); i2++)
				{
					if (i1 == i2)
					{
						if (!Compare.same(items.get(i1), items2.get(i2)))
						{
							return false;
						}
					}
				}
			}
			return true;
		}

		public boolean isFull()
		{
			return items.size() == size;
		}
	}

	public class SimSolver
	{
		ArrayList<Combination> partial = new ArrayList<Combination>();
		ArrayList<Combination> solutions = new ArrayList<Combination>();
		ArrayList<String> symbols;
		String letters;
		String solution;
		int cols, rows;

		private SimSolver()
		{
		}

		// Extends every partial combination by each unused symbol until the combinations are full
		private void expand()
		{
			// Each round extends every partial by one symbol it does not yet hold. Three distinct
			// symbols go from 3 to 6 to 6, giving 3! full orderings. Symbols are compared by
			// value, so if the text repeats a letter no combination can reach size, childs ends up
			// empty and solutions stays empty.
			if (partial.size() > 0)
			{
				ArrayList<Combination> childs = new ArrayList<Combination>();
				for (int i1 = 0; i1 < partial.size(); i1++)
				{
					for (int i2 = 0; i2 < symbols.size(); i2++)
					{
						if (!partial.get(i1).containsItem(symbols.get(i2)))
						{
							Combination clone = partial.get(i1).copy().addItem(symbols.get(i2));
							childs.add(clone);
						}
					}
				}
				if (childs.size() > 0)
				{
					partial = childs;
					if (partial.get(0).isFull())
					{
						solutions = partial;
					}
					else
						expand();
				}
			}
		}

		/**
		 * Draws random permutations until maxSolutions distinct ones are held, one loop round per
		 * draw, duplicates included. maxSolutions must not exceed the number of distinct
		 * orderings, or the draws never end.
		 */
		private void sampleSolutions(int maxSolutions)
		{
			while (solutions.size() < maxSolutions)
			{
				// sample a solution
				String first = Randoms.get().pick(symbols);
				Combination c = new Combination(symbols.size(), first);
				while (!c.isFull())
				{
					String pick = Randoms.get().pick(symbols);
					if (!c.containsItem(pick))
						c.addItem(pick);
				}

				// is it unique
				boolean isUnique = true;
				for (int i = 0; i < solutions.size(); i++)
				{
					if (solutions.get(i).matchesWith(c))
					{
						isUnique = false;
						break;
					}
				}
				// if unique append it else continue the search
				if (isUnique)
					solutions.add(c);
			}
		}

		public SimSolver setup(int rows, int cols, String content)
		{
			this.rows = rows;
			this.cols = cols;
			letters = content;

			symbols = new ArrayList<String>();
			// Each character of each line becomes one symbol, in reading order.
			ArrayList<String> lines = Lines.parse(letters).list();
			for (int i1 = 0; i1 < lines.size(); i1++)
			{
				for (int i2 = 0; i2 < lines.get(i1).length(); i2++)
				{
					String letter = WordText.of(lines.get(i1)).letterAt(i2);
					symbols.add(letter);
				}
			}

			// create the solution
			ArrayList<Integer> solTemp = new ArrayList<Integer>();
			for (int i1 = 0; i1 < lines.size(); i1++)
			{
				// Appends one Grid row per input line; the rows are joined into the solution
				// string that each Combination logs beside its key.
				solTemp.addAll(Grid.of(rows, cols).row(i1));
			}
			solution = Numbers.of(solTemp).join();

			return this;
		}

		public SimSolver logSolutions()
		{
			Debug.log("cupEtiesSol Size: " + solutions.size());
			for (int i = 0; i < solutions.size(); i++)
			{
				solutions.get(i).log(solution);
			}
			Debug.log("cupEtiesSol Size: " + solutions.size());
			return this;
		}

		public SimSolver solve(int maxSolutions)
		{
			for (int i1 = 0; i1 < symbols.size(); i1++)
			{
				partial.add(new Combination(symbols.size(), symbols.get(i1)));
			}
			// A count of 0 selects full enumeration, and any other count selects random sampling.
			if (maxSolutions == 0)
				expand();
			else
				sampleSolutions(maxSolutions);
			return this;
		}

		public ArrayList<Combination> getSolutions()
		{
			return solutions;
		}

		public String getSolution()
		{
			return solution;
		}
	}
}
