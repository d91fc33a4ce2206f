package com.base.cont;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.data.DictionaryDaoFactory;
import com.base.data.FeedbackStore;
import com.base.data.GameDbFactory;
import com.base.data.GameMeanDbFactory;
import com.base.data.MakeData;
import com.base.data.KeywordTable;
import com.base.data.RankDbFactory;
import com.base.data.SimData;
import com.base.data.WordDatabase;
import com.lib.fram.database.BaseDao;
import com.lib.fram.database.DbManager;
import com.lib.with.util.AssetReader;

import java.util.ArrayList;

/** The app's one database and the DAOs over its tables. */
public class ContentRouter {
	/** Stage rows shipped in assets: a tab-separated table whose first line names the columns. */
	private static final String STAGE_FILE = "stages.tsv";
	private static ContentRouter instance;

	private final Context context;
	private final GameDbFactory.GameDao stages;
	private final GameMeanDbFactory.GameMeanDao means;
	private final RankDbFactory.RankDao ranks;
	private final DictionaryDaoFactory.WordDicDao wordDic;
	private final WordDatabase.WordTable words;

	private ContentRouter(Context context) {
		this.context = context;
		SQLiteOpenHelper helper = new SQLiteOpenHelper(context, "quiz.db", null, 1) {
			@Override public void onCreate(SQLiteDatabase db) {
				for (BaseDao dao : new BaseDao[]{stages, means, ranks, wordDic, words}) dao.createTable(db);
			}

			@Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				// Only version 1 exists.
			}
		};
		DbManager.Connection connection = new DbManager.Connection(helper);
		stages = GameDbFactory.getDao(helper, connection);
		means = GameMeanDbFactory.getDao(helper, connection);
		ranks = RankDbFactory.getDao(helper, connection);
		wordDic = DictionaryDaoFactory.getInstance(helper, connection);
		words = WordDatabase.getTable(helper, connection);
	}

	/** The holder of the running application (a new application gets a new holder). */
	public static synchronized ContentRouter get(Context context) {
		Context app = context.getApplicationContext();
		if (instance == null || instance.context != app) instance = new ContentRouter(app);
		return instance;
	}

	public static ContentRouter of(Context context) { return get(context); }

	public static ContentRouter from(Context context) { return get(context); }

	/** Opens the database, which makes the tables, and fills the stage table the first time. */
	public void prepare() {
		if (!stages.hasRows()) stages.insertAll(readRows(STAGE_FILE));
	}

	/** The rows of a tab-separated asset whose first line names the columns. */
	public ArrayList<ContentValues> readRows(String file) {
		ArrayList<ContentValues> rows = new ArrayList<>();
		String[] lines = AssetReader.of(context).read(file).split("\n");
		String[] names = lines[0].split("\t");
		for (int i = 1; i < lines.length; i++) {
			String[] cells = lines[i].split("\t");
			ContentValues row = new ContentValues();
			for (int k = 0; k < names.length; k++) row.put(names[k].trim(), cells[k].trim());
			rows.add(row);
		}
		return rows;
	}

	/** Stage rows (DGameEty). */
	public GameDbFactory.GameDao stages() { return stages; }

	/** Word meanings (DGameMeanEty). */
	public GameMeanDbFactory.GameMeanDao means() { return means; }

	/** Remote rank cache per stage (DRankEty). */
	public RankDbFactory.RankDao timeTable() { return ranks; }

	/** The Korean dictionary (DWordDicEty). */
	public DictionaryDaoFactory.WordDicDao wordDic() { return wordDic; }

	/** Word meanings (DWordMeanEty). */
	public WordDatabase.WordTable words() { return words; }

	/** The Sim list's word sets (DSimEty). */
	public SimData simData() { return SimData.get(context); }

	public MakeData makeDao() { return new MakeData(context); }

	/** Local copies of players' opinions. */
	public FeedbackStore feedback() { return FeedbackStore.of(context); }

	/** The keyword groups texts are ranked against. */
	public KeywordTable keywords() { return new KeywordTable(context); }
}
