package com.lib.with.vtil;

/** Adapters under the name its callers use. */
public class AdapterKit {

	private AdapterKit() { }

	public interface Adapter {
		interface OnBindListener extends Adapters.Adapter.OnBind { }
	}
}
