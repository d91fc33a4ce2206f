/*
 * Holds integer identifiers as compile-time constants, grouped into nested holder classes that
 * cannot be instantiated, one holder per kind of resource; StyleableIds also pairs small index
 * values with int arrays. Every field is static final with a literal initializer, so the compiler
 * copies each value into any class that reads it, and a changed number here reaches
 * already-compiled callers only after they are rebuilt. Several StyleableIds arrays hold the same
 * numbers as LayoutIds constants, so a change to one group may need the same change in the other.
 */
package app.res.ids;

/**
 * 리소스 식별자 테이블
 */
public final class AppRes {
	/**
	 * Private and empty, as in every nested holder below, so these classes serve only as
	 * namespaces and are never instantiated.
	 */
	private AppRes() {
	}

	public static final class LayoutIds {
		public static final int LAYOUT_A_LOWER = 2130903084;
		public static final int LAYOUT_B_LOWER = 2130903151;
		public static final int LAYOUT_C_LOWER = 2130903185;
		public static final int LAYOUT_D_LOWER = 2130903187;
		public static final int LAYOUT_E_LOWER = 2130903188;
		public static final int LAYOUT_F_LOWER = 2130903189;
		public static final int LAYOUT_G_LOWER = 2130903190;
		public static final int LAYOUT_H_LOWER = 2130903191;
		public static final int LAYOUT_I_LOWER = 2130903192;
		public static final int LAYOUT_J_LOWER = 2130903194;
		public static final int LAYOUT_K_LOWER = 2130903195;
		public static final int LAYOUT_L_LOWER = 2130903196;
		public static final int LAYOUT_M_LOWER = 2130903214;
		public static final int LAYOUT_N_LOWER = 2130903222;
		public static final int LAYOUT_O_LOWER = 2130903223;
		public static final int LAYOUT_P_LOWER = 2130903224;
		public static final int LAYOUT_Q_LOWER = 2130903225;
		public static final int LAYOUT_R_LOWER = 2130903226;
		public static final int LAYOUT_S_LOWER = 2130903227;
		public static final int LAYOUT_T_LOWER = 2130903301;
		public static final int LAYOUT_U_LOWER = 2130903353;

		private LayoutIds() {
		}
	}

	/**
	 * Values are not contiguous: A to C are consecutive, D stands alone and E to G are consecutive
	 * again, so a new entry is not simply the previous value plus one.
	 */
	public static final class StringIds {
		public static final int STRING_A_LOWER = 2131034309;
		public static final int STRING_B_LOWER = 2131034310;
		public static final int STRING_C_LOWER = 2131034311;
		public static final int STRING_D_LOWER = 2131034322;
		public static final int STRING_E_LOWER = 2131034343;
		public static final int STRING_F_LOWER = 2131034344;
		public static final int STRING_G_LOWER = 2131034345;

		private StringIds() {
		}
	}

	/**
	 * A through V and W through Z form two consecutive runs; AppResLegacy.ColorIdsLegacy repeats A
	 * through V with the same names and values but has no W through Z.
	 */
	public static final class ColorIds {
		public static final int COLOR_A_LOWER = 2131099731;
		public static final int COLOR_B_LOWER = 2131099732;
		public static final int COLOR_C_LOWER = 2131099733;
		public static final int COLOR_D_LOWER = 2131099734;
		public static final int COLOR_E_LOWER = 2131099735;
		public static final int COLOR_F_LOWER = 2131099736;
		public static final int COLOR_G_LOWER = 2131099737;
		public static final int COLOR_H_LOWER = 2131099753;
		public static final int COLOR_I_LOWER = 2131099754;
		public static final int COLOR_J_LOWER = 2131099755;
		public static final int COLOR_K_LOWER = 2131099756;
		public static final int COLOR_L_LOWER = 2131099757;
		public static final int COLOR_M_LOWER = 2131099758;
		public static final int COLOR_N_LOWER = 2131099759;
		public static final int COLOR_O_LOWER = 2131099760;
		public static final int COLOR_P_LOWER = 2131099761;
		public static final int COLOR_Q_LOWER = 2131099762;
		public static final int COLOR_R_LOWER = 2131099763;
		public static final int COLOR_S_LOWER = 2131099764;
		public static final int COLOR_T_LOWER = 2131099765;
		public static final int COLOR_U_LOWER = 2131099766;
		public static final int COLOR_V_LOWER = 2131099767;
		public static final int COLOR_W_LOWER = 2131102328;
		public static final int COLOR_X_LOWER = 2131102329;
		public static final int COLOR_Y_LOWER = 2131102330;
		public static final int COLOR_Z_LOWER = 2131102331;

		private ColorIds() {
		}
	}


	/**
	 * Twelve consecutive values from 2131165531 to 2131165542; AppResLegacy.DimenIdsLegacy holds
	 * the same numbers under names shifted one letter (B_LOWER through M_LOWER), so matching names
	 * across the two classes do not mean matching values.
	 */
	public static final class DimenIds {
		public static final int DIMEN_A_LOWER = 2131165531;
		public static final int DIMEN_B_LOWER = 2131165532;
		public static final int DIMEN_C_LOWER = 2131165533;
		public static final int DIMEN_D_LOWER = 2131165534;
		public static final int DIMEN_E_LOWER = 2131165535;
		public static final int DIMEN_F_LOWER = 2131165536;
		public static final int DIMEN_G_LOWER = 2131165537;
		public static final int DIMEN_H_LOWER = 2131165538;
		public static final int DIMEN_I_LOWER = 2131165539;
		public static final int DIMEN_J_LOWER = 2131165540;
		public static final int DIMEN_K_LOWER = 2131165541;
		public static final int DIMEN_L_LOWER = 2131165542;

		private DimenIds() {
		}
	}


	/**
	 * VIEW_A to VIEW_N ascend from 2131231595, and every _LOWER value lies below VIEW_A; all
	 * values in this class are distinct, so any two of them can be case labels in the same switch.
	 */
	public static final class ViewIds {
		public static final int VIEW_A = 2131231595;
		public static final int VIEW_B = 2131231625;
		public static final int VIEW_C = 2131231626;
		public static final int VIEW_D = 2131231627;
		public static final int VIEW_E = 2131231657;
		public static final int VIEW_F = 2131231658;
		public static final int VIEW_G = 2131231671;
		public static final int VIEW_H = 2131231672;
		public static final int VIEW_I = 2131231673;
		public static final int VIEW_J = 2131231676;
		public static final int VIEW_K = 2131231678;
		public static final int VIEW_L = 2131231710;
		public static final int VIEW_M = 2131231711;
		public static final int VIEW_N = 2131231714;
		public static final int VIEW_A_LOWER = 2131230759;
		public static final int VIEW_B_LOWER = 2131230767;
		public static final int VIEW_C_LOWER = 2131230769;
		public static final int VIEW_D_LOWER = 2131230770;
		public static final int VIEW_E_LOWER = 2131230776;
		public static final int VIEW_F_LOWER = 2131230777;
		public static final int VIEW_G_LOWER = 2131230785;
		public static final int VIEW_H_LOWER = 2131230788;
		public static final int VIEW_I_LOWER = 2131230789;
		public static final int VIEW_J_LOWER = 2131230807;
		public static final int VIEW_K_LOWER = 2131230813;
		public static final int VIEW_L_LOWER = 2131230830;
		public static final int VIEW_M_LOWER = 2131230831;
		public static final int VIEW_N_LOWER = 2131230837;
		public static final int VIEW_O_LOWER = 2131231549;
		public static final int VIEW_P_LOWER = 2131231550;
		public static final int VIEW_Q_LOWER = 2131231560;
		public static final int VIEW_R_LOWER = 2131231561;
		public static final int VIEW_S_LOWER = 2131231565;
		public static final int VIEW_T_LOWER = 2131231576;
		public static final int VIEW_U_LOWER = 2131231577;
		public static final int VIEW_V_LOWER = 2131231586;
		public static final int VIEW_W_LOWER = 2131231591;
		public static final int VIEW_X_LOWER = 2131231592;
		public static final int VIEW_Y_LOWER = 2131231593;
		public static final int VIEW_Z_LOWER = 2131231594;

		private ViewIds() {
		}
	}


	/**
	 * ANIM_B_LOWER has the same value as AppResLegacy.AnimIdsLegacy.ANIM_A_LOWER.
	 */
	public static final class AnimIds {
		public static final int ANIM_A_LOWER = 2131296258;
		public static final int ANIM_B_LOWER = 2131296261;

		private AnimIds() {
		}
	}


	/**
	 * Fifteen consecutive values, 2131427509 through 2131427523, in alphabetical order of name, so
	 * each is the previous one plus one.
	 */
	public static final class MenuIds {
		public static final int MENU_A_LOWER = 2131427509;
		public static final int MENU_B_LOWER = 2131427510;
		public static final int MENU_C_LOWER = 2131427511;
		public static final int MENU_D_LOWER = 2131427512;
		public static final int MENU_E_LOWER = 2131427513;
		public static final int MENU_F_LOWER = 2131427514;
		public static final int MENU_G_LOWER = 2131427515;
		public static final int MENU_H_LOWER = 2131427516;
		public static final int MENU_I_LOWER = 2131427517;
		public static final int MENU_J_LOWER = 2131427518;
		public static final int MENU_K_LOWER = 2131427519;
		public static final int MENU_L_LOWER = 2131427520;
		public static final int MENU_M_LOWER = 2131427521;
		public static final int MENU_N_LOWER = 2131427522;
		public static final int MENU_O_LOWER = 2131427523;

		private MenuIds() {
		}
	}

	/**
	 * Same value as AppResLegacy.BoolIdsLegacy.BOOL_A_LOWER.
	 */
	public static final class BoolIds {
		public static final int BOOL_A_LOWER = 2131624089;

		private BoolIds() {
		}
	}


	/**
	 * A through J are consecutive from 2131689708; K through M restart at 2131689826.
	 */
	public static final class RawIds {
		public static final int RAW_A_LOWER = 2131689708;
		public static final int RAW_B_LOWER = 2131689709;
		public static final int RAW_C_LOWER = 2131689710;
		public static final int RAW_D_LOWER = 2131689711;
		public static final int RAW_E_LOWER = 2131689712;
		public static final int RAW_F_LOWER = 2131689713;
		public static final int RAW_G_LOWER = 2131689714;
		public static final int RAW_H_LOWER = 2131689715;
		public static final int RAW_I_LOWER = 2131689716;
		public static final int RAW_J_LOWER = 2131689717;
		public static final int RAW_K_LOWER = 2131689826;
		public static final int RAW_L_LOWER = 2131689827;
		public static final int RAW_M_LOWER = 2131689828;

		private RawIds() {
		}
	}

	public static final class StyleableIds {
		/**
		 * STYLEABLE_A through H start at 2 rather than 0 and end at 9. Many names share a value
		 * (STYLEABLE_B and STYLEABLE_M are both 3), so two such constants cannot both be case
		 * labels in one switch.
		 */
		public static final int STYLEABLE_A = 2;
		public static final int STYLEABLE_B = 3;
		public static final int STYLEABLE_C = 4;
		public static final int STYLEABLE_D = 5;
		public static final int STYLEABLE_E = 6;
		public static final int STYLEABLE_F = 7;
		public static final int STYLEABLE_G = 8;
		public static final int STYLEABLE_H = 9;
		public static final int STYLEABLE_J = 0;
		public static final int STYLEABLE_K = 1;
		public static final int STYLEABLE_L = 2;
		public static final int STYLEABLE_M = 3;
		public static final int STYLEABLE_N = 4;
		public static final int STYLEABLE_O = 5;
		public static final int STYLEABLE_P = 6;
		public static final int STYLEABLE_Q = 7;
		public static final int STYLEABLE_R = 8;
		public static final int STYLEABLE_S = 9;
		public static final int STYLEABLE_T = 10;
		public static final int STYLEABLE_U = 11;
		public static final int STYLEABLE_W = 0;
		public static final int STYLEABLE_X = 1;
		public static final int STYLEABLE_B_LOWER = 0;
		public static final int STYLEABLE_C_LOWER = 1;
		public static final int STYLEABLE_D_LOWER = 2;
		public static final int STYLEABLE_F_LOWER = 0;
		public static final int STYLEABLE_G_LOWER = 1;
		public static final int STYLEABLE_I_LOWER = 0;
		public static final int STYLEABLE_J_LOWER = 1;
		public static final int STYLEABLE_K_LOWER = 2;
		public static final int STYLEABLE_L_LOWER = 3;
		public static final int STYLEABLE_M_LOWER = 4;
		public static final int STYLEABLE_N_LOWER = 5;
		public static final int STYLEABLE_O_LOWER = 6;
		public static final int STYLEABLE_Q_LOWER = 0;
		public static final int STYLEABLE_R_LOWER = 1;
		public static final int STYLEABLE_S_LOWER = 2;
		public static final int STYLEABLE_T_LOWER = 3;
		public static final int STYLEABLE_U_LOWER = 4;
		public static final int STYLEABLE_V_LOWER = 5;
		public static final int STYLEABLE_W_LOWER = 6;
		public static final int STYLEABLE_Y_LOWER = 0;
		public static final int STYLEABLE_Z_LOWER = 1;
		/**
		 * The last entry equals LayoutIds.LAYOUT_A_LOWER; the first two match no constant in this
		 * class, and 16843173 also opens STYLEABLE_V_ARRAY.
		 */
		public static final int[] STYLEABLE_A_ARRAY = {16843173, 16843551, 2130903084};
		public static final int[] STYLEABLE_E_ARRAY = {2130903214, 2130903301};
		/**
		 * Position 0 matches no named constant; positions 1 to 6 equal LAYOUT_N_LOWER through
		 * LAYOUT_S_LOWER in order.
		 */
		public static final int[] STYLEABLE_H_ARRAY = {16842931, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227};
		public static final int[] STYLEABLE_P_ARRAY = {2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193};
		/**
		 * Five entries without a name come first, then the LAYOUT C, J, K, L and U LOWER values in
		 * ascending order at positions 5 to 9, ten entries in all.
		 */
		public static final int[] STYLEABLE_X_ARRAY = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903185, 2130903194, 2130903195, 2130903196, 2130903353};
		/**
		 * Twelve entries, none equal to a LayoutIds value; the same twelve numbers in the same
		 * order form AppResLegacy's STYLEABLE_M_ARRAY.
		 */
		public static final int[] STYLEABLE_I_ARRAY = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		/**
		 * As with every array here, final fixes only the reference, so an element written by any
		 * caller is seen by every later reader of the field.
		 */
		public static final int[] STYLEABLE_V_ARRAY = {16843173, 16844052};

		private StyleableIds() {
		}
	}
}
