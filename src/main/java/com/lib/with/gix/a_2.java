package com.lib.with.gix;

/** CellData under the short names its callers use. */
public class a_2 extends CellData {
	public a_2(int group, int slot, int background, int offset, int count) {
		super(group, slot, background, offset, count);
	}

	public int p() { return getOffset(); }
	public void J(int slot) { setSlot(slot); }
	public int e() { return getCount(); }
	public int d() { return getCount(); }
	public int c() { return getSlot(); }
}
