/*
 * Collects display rows for the selection panels. builder hands out a fresh ListItemsBuilder whose
 * add methods append ListItem objects to its own list, and the panels read that list through
 * getItems. The holder is created lazily once and kept only because ListItemsBuilder is an inner
 * class, which needs an enclosing instance.
 */
package com.zalvitia.list;

import java.util.ArrayList;

public class ListItemsHolder {
	private static ListItemsHolder instance = null;

	/**
	 * Each call returns a new builder with an empty list, so items never carry over from one
	 * builder to the next.
	 */
	public static ListItemsBuilder builder() {
		if (instance == null) {
			instance = new ListItemsHolder();
		}
		return instance.newBuilder();
	}

	private ListItemsHolder() {
	}

	private ListItemsBuilder newBuilder() {
		return new ListItemsBuilder();
	}

	public class ListItemsBuilder {
		ArrayList<ListItem> items;

		private ListItemsBuilder() {
			items = new ArrayList<ListItem>();
		}

		public ListItemsBuilder addTyped(int type, String title) {
			items.add(new ListItem(title).setType(type));
			return this;
		}

		public ListItemsBuilder addDetailed(int type, String title, int textSize, int iconRes, boolean hasIcon) {
			items.add(new ListItem(title).setType(type).setTextSize(textSize).setIconRes(iconRes).setHasIcon(hasIcon));
			return this;
		}

		public ListItemsBuilder addTitle(String title) {
			items.add(new ListItem(title));
			return this;
		}

		public ListItemsBuilder addSized(String title, int textSize) {
			items.add(new ListItem(title).setTextSize(textSize));
			return this;
		}

		public ListItemsBuilder addWithSubtitle(String title, String subtitle) {
			items.add(new ListItem(title, subtitle));
			return this;
		}

		/**
		 * Returns the builder's own list rather than a copy, so items added afterwards also show
		 * up in whatever already holds it.
		 */
		public ArrayList<ListItem> getItems() {
			return items;
		}
	}

	/**
	 * Fields left unset keep Java defaults. For example, addTitle("A") yields type 0, textSize 0,
	 * iconRes 0, hasIcon false, and null subtitle, hint and detail.
	 */
	public static class ListItem {
		String title;
		String subtitle;
		String hint;
		int iconRes;
		int type;
		String detail;
		int textSize;
		boolean hasIcon;

		public ListItem(String t) {
			title = t;
		}

		public ListItem(String t, String m) {
			title = t;
			subtitle = m;
		}

		public int getType() {
			return type;
		}

		public String getDetail() {
			return detail;
		}

		public int getTextSize() {
			return textSize;
		}

		public int getIconRes() {
			return iconRes;
		}

		public String getHint() {
			return hint;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getTitle() {
			return title;
		}

		public boolean isHasIcon() {
			return hasIcon;
		}

		/**
		 * Each setter returns the same item so the builder methods can chain several settings in
		 * one expression.
		 */
		public ListItem setType(int type) {
			this.type = type;
			return this;
		}

		public ListItem setDetail(String detail) {
			this.detail = detail;
			return this;
		}

		public ListItem setTextSize(int textSize) {
			this.textSize = textSize;
			return this;
		}

		public ListItem setIconRes(int iconRes) {
			this.iconRes = iconRes;
			return this;
		}

		public ListItem setHint(String hint) {
			this.hint = hint;
			return this;
		}

		public ListItem setHasIcon(boolean hasIcon) {
			this.hasIcon = hasIcon;
			return this;
		}

		public ListItem setSubtitle(String subtitle) {
			this.subtitle = subtitle;
			return this;
		}

		public ListItem setTitle(String title) {
			this.title = title;
			return this;
		}
	}
}
