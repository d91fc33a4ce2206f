package com.lib.with.vtil;

/** ItemAdapter's binder under the name its callers use. */
public class AdapterKit {
	public static class Adapter {
		public interface OnBindListener extends ItemAdapter.Builder.Binder { }
	}
}
