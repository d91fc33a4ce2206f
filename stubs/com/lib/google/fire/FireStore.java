// Stand-in for the remote document database: an in-process store of documents by group and key,
// fields as ContentValues. Each application instance gets its own empty store. The work is done
// at the call; the answer is posted on the main looper, as a remote answer would arrive.
package com.lib.google.fire;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public class FireStore {
	private static FireStore store;

	private final Context app;
	private final HashMap<String, HashMap<String, ContentValues>> groups = new HashMap<>();

	private FireStore(Context app) {
		this.app = app;
	}

	/** The store of the context's application. */
	public static FireStore of(Context context) {
		Context app = context.getApplicationContext();
		if (store == null || store.app != app) store = new FireStore(app);
		return store;
	}

	/** An answer: doc is the document the call touched (null when there is none); list holds
	 * that document, or nothing. */
	public interface Answer {
		void onAnswer(boolean ok, ContentValues doc, ArrayList<ContentValues> list);
	}

	/** Answers the document under key (null if absent) and a list holding it. */
	public void query(String group, String key, Answer answer) {
		ContentValues doc = docs(group).get(key);
		post(answer, true, doc);
	}

	/** Answers every document of the group, in the list (doc is null). */
	public void queryAll(String group, Answer answer) {
		ArrayList<ContentValues> list = new ArrayList<>();
		for (ContentValues doc : docs(group).values()) list.add(new ContentValues(doc));
		new Handler(Looper.getMainLooper()).post(() -> answer.onAnswer(true, null, list));
	}

	/** Merges the fields into the document under key, creating it when absent. */
	public void insert(String group, String key, ContentValues fields, Answer answer) {
		ContentValues doc = docs(group).computeIfAbsent(key, k -> new ContentValues());
		doc.putAll(fields);
		post(answer, true, doc);
	}

	/** Merges the fields into an existing document; fails when there is none. */
	public void update(String group, String key, ContentValues fields, Answer answer) {
		ContentValues doc = docs(group).get(key);
		if (doc != null) doc.putAll(fields);
		post(answer, doc != null, doc);
	}

	/** Removes the document under key and answers the removed document. */
	public void delete(String group, String key, Answer answer) {
		post(answer, true, docs(group).remove(key));
	}

	private HashMap<String, ContentValues> docs(String group) {
		return groups.computeIfAbsent(group, g -> new HashMap<>());
	}

	/** Posts a copy of doc, alone in the list as well, to the answer if there is one. */
	private void post(Answer answer, boolean ok, ContentValues doc) {
		if (answer == null) return;
		ContentValues copy = doc == null ? null : new ContentValues(doc);
		ArrayList<ContentValues> list = new ArrayList<>();
		if (copy != null) list.add(new ContentValues(copy));
		new Handler(Looper.getMainLooper()).post(() -> answer.onAnswer(ok, copy, list));
	}
}
