// Stand-in for the remote document database's query client. Documents live in the in-process
// FireStore (by group and key, fields as ContentValues); every answer comes back once, on the
// main looper, through onQueryResult with last set.
package com.lib.google.fire;

import android.content.ContentValues;
import android.content.Context;

import com.lib.fram.database.DbEntity;

import java.util.ArrayList;

public abstract class FireQueryBase {
	protected Context context;

	public FireQueryBase(Context context) {
		this.context = context;
	}

	/** An empty entity of the kind this query's documents hold. */
	public abstract DbEntity newEntity();

	public abstract void delete(String key);

	public abstract void query(String key);

	/** ok: the call succeeded; base: the document (null when there is none); list: the documents
	 * answered (base alone, or none). */
	public abstract boolean onQueryResult(boolean ok, ContentValues base, ArrayList<ContentValues> list, boolean last);

	public void queryIn(String key, String group) {
		FireStore.of(context).query(group, key, this::answer);
	}

	public void deleteIn(String key, String group) {
		FireStore.of(context).delete(group, key, this::answer);
	}

	/** Merges the entity's values into the document, creating it when absent. */
	public void insert(DbEntity entity, String key, String group) {
		FireStore.of(context).insert(group, key, entity.toValues(), this::answer);
	}

	/** Merges the entity's values into the document; fails when there is none. */
	public void update(DbEntity entity, String key, String group) {
		FireStore.of(context).update(group, key, entity.toValues(), this::answer);
	}

	private void answer(boolean ok, ContentValues doc, ArrayList<ContentValues> list) {
		onQueryResult(ok, doc, list, true);
	}
}
