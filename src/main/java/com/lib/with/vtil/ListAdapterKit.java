package com.lib.with.vtil;

/** ItemAdapter's binder under the name its callers use. */
public class ListAdapterKit {
	public static class Adapter {
		public interface ItemBinder extends ItemAdapter.Builder.Binder { }
	}
}
