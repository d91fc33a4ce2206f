package com.base.cont;

import android.content.Context;

import com.mcu.game.cross.quiz.free.R;

/**
 * The app's switches, off as in a release, and its ad unit ids, loaded from the resources.
 */
public class ConfigStore {
	public static boolean skipStartup;
	public static boolean debug;
	public static boolean debugGold;
	public static boolean noAds;
	public static boolean skipScoreReport;
	public static boolean testMode;
	public static boolean enabled;
	public static boolean animationEnabled;
	public static boolean isPurchased;
	public static int adOption;

	private static ConfigStore instance;
	private Context context;
	private String bannerAdUnit;
	private String rewardAdUnit;

	private ConfigStore() { }

	public static ConfigStore get(Context context) {
		if (instance == null) instance = new ConfigStore();
		instance.context = context.getApplicationContext();
		return instance;
	}
	public static ConfigStore getInstance(Context context) { return get(context); }

	/** Reads the ad unit ids; a loaded store is read again only when reload is set. */
	public ConfigStore load(Context context, boolean reload) {
		if (bannerAdUnit == null || reload) {
			bannerAdUnit = context.getString(R.string.ad_unit_banner);
			rewardAdUnit = context.getString(R.string.ad_unit_reward);
		}
		return this;
	}
	/** Loads the ad unit ids as the start-up does. */
	public ConfigStore initialize() {
		return load(context, false);
	}

	public String getBannerAdUnit() { return bannerAdUnit; }
	public String getRewardAdUnit() { return rewardAdUnit; }
}
