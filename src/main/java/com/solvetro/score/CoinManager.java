package com.solvetro.score;

import android.content.Context;

import com.lib.base.cont.PrefStore;

/**
 * The player's gold, kept in the preferences: rewarded ads and gold packs add to it, the item
 * shop spends it. A round also keeps the gold it has earned (its coin).
 */
public class CoinManager extends PrefStore {
	public static final int AD_REWARD = 300;
	public static final int SMALL_PACK = 4000;
	public static final int LARGE_PACK = 12000;

	private CoinManager(Context context) {
		super(context);
	}
	public static CoinManager get(Context context) {
		return new CoinManager(context);
	}

	public int getGold() {
		return getInt("gold", 0);
	}
	public int getCoins() { return getGold(); }
	public void setCoins(int gold) {
		putInt("gold", gold);
	}
	public void addCoins(int gold) {
		setCoins(getGold() + gold);
	}
	public void addAdReward() { addCoins(AD_REWARD); }
	public void addSmallPack() { addCoins(SMALL_PACK); }
	public void addLargePack() { addCoins(LARGE_PACK); }
	public void addPaidGold() { addSmallPack(); }

	public boolean hasEnough(int cost) {
		return getGold() >= cost;
	}
	/** Takes the cost when there is enough gold; false leaves the gold as it was. */
	public boolean spend(int cost) {
		if (!hasEnough(cost)) return false;
		setCoins(getGold() - cost);
		return true;
	}

	/** The gold a round earns for its reward percent: one gold a point, added to the round's coin. */
	public int computeCoin(int point) {
		setCoin(getInt("roundCoin", 0) + point);
		return point;
	}
	/** The round's coin; a new round starts it at 0. */
	public void setCoin(int coin) {
		putInt("roundCoin", coin);
	}
}
