package com.lib.with.gix;

/**
 * One cell of a board: its group, its slot in the group, its background number, and the answer
 * part it covers (offset of its first letter and number of letters).
 */
public class CellData {
	private final int group;
	private final int background;
	private final int offset;
	private final int count;
	private int slot;

	public CellData(int group, int slot, int background, int offset, int count) {
		this.group = group;
		this.slot = slot;
		this.background = background;
		this.offset = offset;
		this.count = count;
	}

	public int getGroup() { return group; }
	public int getSlot() { return slot; }
	public void setSlot(int slot) { this.slot = slot; }
	public int getBackground() { return background; }
	public int getOffset() { return offset; }
	public int getCount() { return count; }
}
