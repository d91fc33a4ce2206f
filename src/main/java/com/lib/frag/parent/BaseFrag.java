package com.lib.frag.parent;

/** BaseFragment under the name its callers use. */
public class BaseFrag extends BaseFragment {
	public BaseFrag() { }
}
