package com.base.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.base.cont.ContentRouter;

import java.util.ArrayList;

/**
 * The word sets of the Sim list. A title has one row per candidate set: five words, one for each
 * star slot. The rows are shipped in assets/sim.tsv and loaded when the table is made; the stars
 * (the row id picked for each slot, -1 while unset) start unset.
 */
public class SimData extends SQLiteOpenHelper {
	static final String TABLE = "DSimEty";
	private static final String[] COLUMNS = {"id", "title", "subtitle", "key", "value", "stars",
			"word1", "word2", "word3", "word4", "word5"};
	private static SimData instance;
	private final Context app;

	private SimData(Context app) {
		super(app, "sim.db", null, 1);
		this.app = app;
	}

	public static SimData get(Context context) {
		if (instance == null || instance.app != context.getApplicationContext()) {
			instance = new SimData(context.getApplicationContext());
		}
		return instance;
	}

	@Override public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, title TEXT, subtitle TEXT, key TEXT,"
				+ " value TEXT, stars TEXT DEFAULT '-1,-1,-1,-1,-1', word1 TEXT, word2 TEXT, word3 TEXT, word4 TEXT, word5 TEXT)");
		for (ContentValues row : ContentRouter.get(app).readRows("sim.tsv")) db.insert(TABLE, null, row);
	}

	@Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

	/** Rows matching where (with ? arguments), by id. */
	ArrayList<MakeData.Entry> select(String where, String... args) {
		ArrayList<MakeData.Entry> rows = new ArrayList<>();
		try (Cursor cursor = getReadableDatabase().query(TABLE, COLUMNS, where, args, null, null, "id")) {
			while (cursor.moveToNext()) rows.add(new MakeData.Entry(cursor));
		}
		return rows;
	}

	public ArrayList<Row> getAll() {
		return new ArrayList<>(select(null));
	}
	/** The first row of each title. */
	public ArrayList<Row> getSimList() {
		return new ArrayList<>(select("id IN (SELECT MIN(id) FROM " + TABLE + " GROUP BY title)"));
	}
	public ArrayList<Row> getByTitle(String title) {
		return new ArrayList<>(select("title = ?", title));
	}
	public Row getById(int id) {
		ArrayList<MakeData.Entry> rows = select("id = ?", String.valueOf(id));
		return rows.isEmpty() ? null : rows.get(0);
	}

	public static class Row {
		private final int id;
		private final String title, subtitle, key, value, stars;
		private final String[] words = new String[5];

		Row(Cursor cursor) {
			id = cursor.getInt(0);
			title = cursor.getString(1);
			subtitle = cursor.getString(2);
			key = cursor.getString(3);
			value = cursor.getString(4);
			stars = cursor.getString(5);
			for (int i = 0; i < 5; i++) words[i] = cursor.getString(6 + i);
		}

		public int getId() { return id; }
		public String getTitle() { return title; }
		public String getSubtitle() { return subtitle; }
		public String getKey() { return key; }
		public String getValue() { return value; }
		/** The row id picked for each of the five slots, comma-separated; -1 is unset. */
		public String getStars() { return stars; }
		public String getFirstWord() { return words[0]; }
		public String getSecondWord() { return words[1]; }
		public String getThirdWord() { return words[2]; }
		public String getFourthWord() { return words[3]; }
		public String getFifthWord() { return words[4]; }
	}
}
