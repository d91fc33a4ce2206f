package com.lib.with.util;

import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

/** A store price as text, in won: 1990 gives "₩1,990". */
public class PriceText {
	private final NumberFormat currency = NumberFormat.getCurrencyInstance(Locale.KOREA);

	private PriceText() { }
	public static PriceText get(Context context) {
		return new PriceText();
	}

	/** The price of the product in the given slot of the store list (1, 2, 3). */
	public String format(int price, int slot) {
		return currency.format(price);
	}
}
