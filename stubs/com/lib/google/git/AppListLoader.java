// Stand-in for the loader of the maker's app list, which a server would send: it serves the
// list file kept with the stand-ins (stubs/applist.json, on the class path). The list arrives on
// the main looper; null if the file cannot be read.
package com.lib.google.git;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class AppListLoader {
	private AppListLoader() {
	}

	public static Request with(Context context) {
		return new Request();
	}

	public static class Request {
		private Callback callback;

		private Request() {
		}

		public Request setCallback(Callback callback) {
			this.callback = callback;
			return this;
		}

		public void load() {
			new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(read()));
		}

		private ArrayList<AppInfo> read() {
			try (InputStream in = AppListLoader.class.getResourceAsStream("/applist.json")) {
				JSONArray items = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				ArrayList<AppInfo> apps = new ArrayList<>();
				for (int i = 0; i < items.length(); i++) apps.add(new AppInfo(items.getJSONObject(i)));
				return apps;
			} catch (Exception e) {
				return null;
			}
		}

		public interface Callback {
			void onLoaded(ArrayList<AppInfo> apps);
		}
	}

	public static class AppInfo {
		private final JSONObject item;

		private AppInfo(JSONObject item) {
			this.item = item;
		}

		public String getName() { return item.optString("name"); }
		public String getDescription() { return item.optString("description"); }
		public String getIconUrl() { return item.optString("iconUrl"); }
		public String getLink() { return item.optString("link"); }
		/** 1 marks a new app. */
		public int getNewFlag() { return item.optInt("newFlag"); }
	}
}
