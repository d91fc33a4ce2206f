package com.lib.with.vtil;

/** Rows of a shop list. */
public class ItemRowView {
	private ItemRowView() { }

	/** The row an item is offered in. */
	public static class Row {
	}
}
