/*
 * Robolectric tests of ContentRouter's stage and dictionary tables: stages are filled once, scores
 * and words update by row id or game, and a dictionary row without meanings is stored, counted and
 * updated.
 */
package com.base.cont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.base.data.DictionaryDaoFactory;
import com.base.data.GameDbFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContentRouterTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void prepareFillsStagesOnceAndScoresUpdateOneRow() {
		ContentRouter.get(context).prepare();
		// A second prepare must leave the count below at 12, so stages are filled only once.
		ContentRouter.of(context).prepare();
		GameDbFactory.GameDao stages = ContentRouter.get(context).stages();
		assertEquals(12, stages.listByGame(1).size());

		GameDbFactory.GameRecord four = stages.find(1, 4);
		assertEquals(4, four.getStage());
		// The panel is a comma-separated tile list: stage 4 has 11 tiles, and each character of
		// its word must be among them.
		ArrayList<String> tiles = new ArrayList<>(Arrays.asList(four.getPanelCom().split(",")));
		assertEquals(11, tiles.size());
		for (char c : four.getWord().toCharArray()) assertTrue(tiles.contains(String.valueOf(c)));

		assertTrue(stages.updateScore(four.getId(), 80));
		assertEquals(80, stages.find(1, 4).getScore());
		// Stage 5 keeps 0, so updateScore changed only stage 4's row, found by its id.
		assertEquals(0, stages.find(1, 5).getScore());
	}

	@Test
	public void gameLookupsAndWordUpdateGoByTheGameColumn() {
		ContentRouter.get(context).prepare();
		GameDbFactory.GameDao stages = ContentRouter.get(context).stages();
		assertTrue(stages.existsByGame(1));
		// Game 2 has no rows: exists is false and findOneByGame returns null.
		assertFalse(stages.existsByGame(2));
		assertNull(stages.findOneByGame(2));
		assertTrue(stages.updateWordByGame(1, "사과"));
		assertEquals("사과", stages.find(1, 7).getWord());
	}

	@Test
	public void dictionaryRowsWithoutMeaningsMapAndCount() {
		DictionaryDaoFactory.WordDicDao dic = ContentRouter.from(context).wordDic();
		ContentRouter.get(context).prepare();
		ContentValues row = new ContentValues();
		row.put("word", "사과");
		// Type 8 in this column is what countByType(8) counts below.
		row.put("dic0User1Bad9", 8);
		row.put("regDate", "not a column");
		dic.insertAll(new ArrayList<>(Arrays.asList(row)));

		assertEquals(1, dic.count());
		assertEquals(1, dic.countByType(8));
		// No meaning was inserted, so the first meaning reads null.
		assertNull(dic.findWord("사과").getMean1());
		assertTrue(dic.updateBadFlag("사과", 2));
		assertEquals(2, dic.findWord("사과").getBadFlag());
	}
}
