/*
 * Maps fixed image and colour names to Android resource ids and colour values for the current
 * theme, which is a key kept in app settings with KEY_Y as the default. Each getter passes one
 * name to findDrawable or findThemeValue. Both first look for the name with an underscore and the
 * theme key appended, then fall back to the plain name. The theme key is read again on every
 * lookup, so setThemeName affects the next call without rebuilding anything. Callers get a fresh
 * ThemeResourceIds from getIds for each context.
 */
package com.comm.init;

import android.content.Context;

import com.base.cont.ThemeColors;
import com.lib.with.util.RandomPicker;
import com.lib.with.util.ResourceFinder;
import com.mcu.game.cross.quiz.free.R;

import java.util.ArrayList;

public class ThemeResources {

	/**
	 * Theme keys, used as the suffix in resource names; KEY_Y applies when no theme has been
	 * saved.
	 */
	public static final String KEY_W = "w";
	public static final String KEY_B = "b";
	public static final String KEY_Y = "y";
	public static final String KEY_C = "c";

	private static ThemeResources instance;

	private ThemeResources() {

	}
	
	private ThemeResourceIds createIds(Context context) {
		return new ThemeResourceIds(context);
	}

	/**
	 * Creates the outer instance once, because the inner ThemeResourceIds class needs one, and
	 * returns a new lookup object on each call.
	 */
	public static ThemeResourceIds getIds(Context context) {
		if (instance == null) instance = new ThemeResources();
		return instance.createIds(context);
	}

	public class ThemeResourceIds {
		
		Context context;
		ArrayList<String> keys  = new ArrayList<>();
		/**
		 * Colour palette that turns a colour resource id into the actual colour value.
		 */
		ThemeColors.Palette store;

		private  ThemeResourceIds(Context context) {
			this.context = context;
			keys.add(KEY_W);
			keys.add(KEY_B);
			keys.add(KEY_Y);
			keys.add(KEY_C);
			store = ThemeColors.from(context);
		}
		
		// themed variant first, then the plain name, else an empty image
		private int findDrawable(String name) {
			// With theme key b, main_bar is looked up first as main_bar_b and then as main_bar; an
			// id of 0 means that name was not found.
			int resultId = ResourceFinder.from(context).getDrawableId(themedKey(name));
			if (resultId != 0) return resultId;
			resultId = ResourceFinder.from(context).getDrawableId(name);
			if (resultId != 0) return resultId;
			return R.drawable.empty;
		}
		
		/**
		 * Uses the same two-step lookup as findDrawable, but for colour resources. It returns the
		 * resolved colour from the palette rather than the id, and returns 0 when neither name
		 * exists.
		 */
		private int findThemeValue(String name) {
			int resultId = ResourceFinder.from(context).getColorId(themedKey(name));
			if (resultId != 0) {
				return store.getColor(resultId);
			}
			resultId = ResourceFinder.from(context).getColorId(name);
			if (resultId != 0) {
				return store.getColor(resultId);
			}
			return 0;
		}
		
		/**
		 * Reads the saved theme on every call, so this object caches no theme.
		 */
		private String themedKey(String name) {
			return name+"_"+getThemeName();
		}

		public int getMainBar() {
			return findDrawable("main_bar");
		}

		public int getMainBarGold() {
			return findDrawable("main_bar_gold");
		}

		public int getMainBarMenu() {
			return findDrawable("main_bar_menu");
		}

		public int getMainBarRank() {
			return findDrawable("main_bar_rank");
		}

		public int getMainBarScore() {
			return findDrawable("main_bar_score");
		}

		public int getMainStage() {
			return findDrawable("main_stage");
		}

		public int getMainStart() {
			return findDrawable("main_start");
		}

		public int getStageBack() {
			return findDrawable("stage_back");
		}

		public int getStageBackGrid() {
			return findDrawable("stage_back_grid");
		}

		public int getStageGrixClose() {
			return findDrawable("stage_grix_close");
		}

		public int getStageGrixNow() {
			return findDrawable("stage_grix_now");
		}

		public int getStageGrixOpen() {
			return findDrawable("stage_grix_open");
		}

		public int getStageGrixTop() {
			return findDrawable("stage_grix_top");
		}

		public int getStageStar1() {
			return findDrawable("stage_star1");
		}

		public int getStageStar2() {
			return findDrawable("stage_star2");
		}

		public int getStageStar3() {
			return findDrawable("stage_star3");
		}

		public int getStageTabBack3() {
			return findDrawable("stage_tab_back3");
		}

		public int getStageTabBack4() {
			return findDrawable("stage_tab_back4");
		}

		public int getStageTabNow3() {
			return findDrawable("stage_tab_now3");
		}

		public int getStageTabNow4() {
			return findDrawable("stage_tab_now4");
		}

		public int getStageWay0() {
			return findDrawable("stage_way_0");
		}

		public int getStageWay03() {
			return findDrawable("stage_way_03");
		}

		public int getStageWay09() {
			return findDrawable("stage_way_09");
		}

		public int getStageWay3() {
			return findDrawable("stage_way_3");
		}

		public int getStageWay36() {
			return findDrawable("stage_way_36");
		}

		public int getStageWay6() {
			return findDrawable("stage_way_6");
		}

		public int getDitBack800() {
			return findDrawable("dit_back_800");
		}

		public int getStageWay69() {
			return findDrawable("stage_way_69");
		}

		public int getDitBack1000() {
			return findDrawable("dit_back_1000");
		}

		public int getStageWay9() {
			return findDrawable("stage_way_9");
		}

		public int getDitBack1200() {
			return findDrawable("dit_back_1200");
		}

		public int getStageWayCenter() {
			return findDrawable("stage_way_center");
		}

		public int getDitBack1300() {
			return findDrawable("dit_back_1300");
		}

		/**
		 * Returns a colour value, not a resource id, as every getter backed by findThemeValue
		 * does; it returns 0 when no matching colour exists.
		 */
		public int getThemeText() {
			return findThemeValue("theme_text");
		}

		public int getDitBack1500() {
			return findDrawable("dit_back_1500");
		}

		public int getThemeBodyContent() {
			return findThemeValue("theme_bodyContent");
		}

		public int getDitBack1600() {
			return findDrawable("dit_back_1600");
		}

		public int getThemeBodyTitle() {
			return findThemeValue("theme_bodyTitle");
		}

		public int getDitBtnYes260() {
			return findDrawable("dit_btn_yes260");
		}

		public int getThemeBtnNo() {
			return findThemeValue("theme_btnNo");
		}

		public int getDitBtnClose() {
			return findDrawable("dit_btn_close");
		}

		public int getThemeBtnTitle() {
			return findThemeValue("theme_btnTitle");
		}

		public int getDitBtnCloseEnding() {
			return findDrawable("dit_btn_close_ending");
		}

		public int getThemeBtnYes() {
			return findThemeValue("theme_btnYes");
		}

		public int getDitBtnNo() {
			return findDrawable("dit_btn_no");
		}

		/**
		 * getStageClose, getStageNow, getStageOpen, getStageTabBack and getStageTabNow go through
		 * findThemeValue, so they return colour values, unlike nearby stage image getters such as
		 * getStageTabBack3.
		 */
		public int getStageClose() {
			return findThemeValue("stage_close");
		}

		public int getDitBtnYes() {
			return findDrawable("dit_btn_yes");
		}

		public int getStageNow() {
			return findThemeValue("stage_now");
		}

		public int getDitMusicOn() {
			return findDrawable("dit_music_on");
		}

		public int getStageOpen() {
			return findThemeValue("stage_open");
		}

		public int getDitMusicOff() {
			return findDrawable("dit_music_off");
		}

		public int getStageTabBack() {
			return findThemeValue("stage_tab_back");
		}

		public int getDitSoundOff() {
			return findDrawable("dit_sound_off");
		}

		public int getStageTabNow() {
			return findThemeValue("stage_tab_now");
		}

		public int getDitSoundOn() {
			return findDrawable("dit_sound_on");
		}

		public int getThemeTitle() {
			return findThemeValue("theme_title");
		}

		public int getDitTag() {
			return findDrawable("dit_tag");
		}
		
		public int getGameBarCheck() {
			return findDrawable("game_bar_check");
	    }

		/**
		 * Stored under the settings key theme; an unset value yields KEY_Y.
		 */
		public String getThemeName() {
			return AppSettings.from(context).getString("theme", ThemeResources.KEY_Y);
		}

		public int getGameBar() {
			return findDrawable("game_bar");
	    }

		/**
		 * Stores any string as given; a key with no matching themed resources makes every lookup
		 * fall back to the plain names.
		 */
		public void setThemeName(String key) {
			AppSettings.from(context).putString("theme", key);
		}
		
		public int getGameBarHint() {
			return findDrawable("game_bar_hint");
		}

		public int getGameBarHome() {
			return findDrawable("game_bar_home");
		}

		public int getGameBarReset() {
			return findDrawable("game_bar_reset");
		}

		public int getGameBarSetting() {
			return findDrawable("game_bar_setting");
		}

		public int getGameBarStart() {
			return findDrawable("game_bar_start");
		}

		public int getGameEndAd() {
			return findDrawable("game_end_ad");
		}
		
		/**
		 * Builds the list of seven names on each call, lets RandomPicker choose one, and resolves
		 * it like any other image, including the themed variant and the empty fallback.
		 */
		public int getGameEndMessage() {
			ArrayList<String> goodMessages = new ArrayList<>();
			goodMessages.add("game_end_fantastic");
			goodMessages.add("game_end_great");
			goodMessages.add("game_end_cool");
			goodMessages.add("game_end_fabulous");
			goodMessages.add("game_end_terrific");
			goodMessages.add("game_end_brilliant");
			goodMessages.add("game_end_awesome");
			return findDrawable(RandomPicker.getInstance().pick(goodMessages));
		}
		
	}
}
