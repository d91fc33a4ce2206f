/*
 * Holds a second table of integer identifiers in the same nested-holder layout as
 * app.res.ids.AppRes, where many values coincide but sit under different letters. Most fields are
 * compile-time constants copied into callers at compile time. DIMEN_A_LOWER, many
 * StyleableIdsLegacy ints and every StyleableIdsLegacy array are instead blank finals filled by a
 * static initializer. Their values are set when the holder is initialised, and those ints cannot
 * be switch case labels.
 */
package legacy;

/**
 * 리소스 식별자 테이블
 */
public final class AppResLegacy {

    /**
     * Private and empty, as in each nested holder, so none of these classes is ever instantiated.
     */
    private AppResLegacy() {
    }

    /**
     * Same values as AppRes.LayoutIds without B and M through T, relettered in sequence:
     * LAYOUT_B_LOWER here is 2130903185, AppRes's LAYOUT_C_LOWER, and LAYOUT_L_LOWER equals
     * AppRes's LAYOUT_U_LOWER, so match entries between the two classes by value, not by name.
     */
    public static final class LayoutIdsLegacy {
        public static final int LAYOUT_A_LOWER = 2130903084;
        public static final int LAYOUT_B_LOWER = 2130903185;
        public static final int LAYOUT_C_LOWER = 2130903187;
        public static final int LAYOUT_D_LOWER = 2130903188;
        public static final int LAYOUT_E_LOWER = 2130903189;
        public static final int LAYOUT_F_LOWER = 2130903190;
        public static final int LAYOUT_G_LOWER = 2130903191;
        public static final int LAYOUT_H_LOWER = 2130903192;
        public static final int LAYOUT_I_LOWER = 2130903194;
        public static final int LAYOUT_J_LOWER = 2130903195;
        public static final int LAYOUT_K_LOWER = 2130903196;
        public static final int LAYOUT_L_LOWER = 2130903353;

        private LayoutIdsLegacy() {
        }
    }

    /**
     * A and B match AppRes.StringIds A and B; C and D carry AppRes's E and G values.
     */
    public static final class StringIdsLegacy {
        public static final int STRING_A_LOWER = 2131034309;
        public static final int STRING_B_LOWER = 2131034310;
        public static final int STRING_C_LOWER = 2131034343;
        public static final int STRING_D_LOWER = 2131034345;

        private StringIdsLegacy() {
        }
    }

    /**
     * A through V are identical in name and value to AppRes.ColorIds A through V.
     */
    public static final class ColorIdsLegacy {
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

        private ColorIdsLegacy() {
        }
    }


    public static final class DimenIdsLegacy {
        /**
         * Blank here and assigned in the static block, so unlike its neighbours it is not a
         * constant expression: it is not copied into callers and cannot be a case label. Its value
         * appears nowhere in AppRes.
         */
        public static final int DIMEN_A_LOWER;
        /**
         * B through M equal AppRes.DimenIds A through L, one letter apart.
         */
        public static final int DIMEN_B_LOWER = 2131165531;
        public static final int DIMEN_C_LOWER = 2131165532;
        public static final int DIMEN_D_LOWER = 2131165533;
        public static final int DIMEN_E_LOWER = 2131165534;
        public static final int DIMEN_F_LOWER = 2131165535;
        public static final int DIMEN_G_LOWER = 2131165536;
        public static final int DIMEN_H_LOWER = 2131165537;
        public static final int DIMEN_I_LOWER = 2131165538;
        public static final int DIMEN_J_LOWER = 2131165539;
        public static final int DIMEN_K_LOWER = 2131165540;
        public static final int DIMEN_L_LOWER = 2131165541;
        public static final int DIMEN_M_LOWER = 2131165542;

        static {
            // A blank static final must be assigned exactly once by the class initializer; without
            // this line the class does not compile.
            DIMEN_A_LOWER = 2131165262;
        }

        private DimenIdsLegacy() {
        }
    }


    /**
     * Three runs: VIEW_A to VIEW_Z, VIEW_A_LOWER to VIEW_Z_LOWER, and VIEW_A0_LOWER to
     * VIEW_O0_LOWER; all values are distinct across the three.
     */
    public static final class ViewIdsLegacy {
        /**
         * VIEW_A to VIEW_G (2131230752 to 2131230758) follow straight on from VIEW_Z_LOWER
         * (2131230751); from VIEW_H the values jump, and at VIEW_R they drop to 2131231549, so
         * this run does not ascend.
         */
        public static final int VIEW_A = 2131230752;
        public static final int VIEW_B = 2131230753;
        public static final int VIEW_C = 2131230754;
        public static final int VIEW_D = 2131230755;
        public static final int VIEW_E = 2131230756;
        public static final int VIEW_F = 2131230757;
        public static final int VIEW_G = 2131230758;
        /**
         * Every value from VIEW_H to VIEW_Z except VIEW_P repeats an AppRes.ViewIds _LOWER value
         * under another letter; for example, VIEW_H here equals AppRes's VIEW_B_LOWER.
         */
        public static final int VIEW_H = 2131230767;
        public static final int VIEW_I = 2131230769;
        public static final int VIEW_J = 2131230770;
        public static final int VIEW_K = 2131230776;
        public static final int VIEW_L = 2131230777;
        public static final int VIEW_M = 2131230785;
        public static final int VIEW_N = 2131230788;
        public static final int VIEW_O = 2131230813;
        public static final int VIEW_P = 2131230824;
        public static final int VIEW_Q = 2131230837;
        public static final int VIEW_R = 2131231549;
        public static final int VIEW_S = 2131231550;
        public static final int VIEW_T = 2131231560;
        public static final int VIEW_U = 2131231561;
        public static final int VIEW_V = 2131231576;
        public static final int VIEW_W = 2131231577;
        public static final int VIEW_X = 2131231592;
        public static final int VIEW_Y = 2131231593;
        public static final int VIEW_Z = 2131231594;

        /**
         * Twenty-six consecutive values, 2131230726 to 2131230751, one per letter in order; none
         * appears in AppRes.
         */
        public static final int VIEW_A_LOWER = 2131230726;
        public static final int VIEW_B_LOWER = 2131230727;
        public static final int VIEW_C_LOWER = 2131230728;
        public static final int VIEW_D_LOWER = 2131230729;
        public static final int VIEW_E_LOWER = 2131230730;
        public static final int VIEW_F_LOWER = 2131230731;
        public static final int VIEW_G_LOWER = 2131230732;
        public static final int VIEW_H_LOWER = 2131230733;
        public static final int VIEW_I_LOWER = 2131230734;
        public static final int VIEW_J_LOWER = 2131230735;
        public static final int VIEW_K_LOWER = 2131230736;
        public static final int VIEW_L_LOWER = 2131230737;
        public static final int VIEW_M_LOWER = 2131230738;
        public static final int VIEW_N_LOWER = 2131230739;
        public static final int VIEW_O_LOWER = 2131230740;
        public static final int VIEW_P_LOWER = 2131230741;
        public static final int VIEW_Q_LOWER = 2131230742;
        public static final int VIEW_R_LOWER = 2131230743;
        public static final int VIEW_S_LOWER = 2131230744;
        public static final int VIEW_T_LOWER = 2131230745;
        public static final int VIEW_U_LOWER = 2131230746;
        public static final int VIEW_V_LOWER = 2131230747;
        public static final int VIEW_W_LOWER = 2131230748;
        public static final int VIEW_X_LOWER = 2131230749;
        public static final int VIEW_Y_LOWER = 2131230750;
        public static final int VIEW_Z_LOWER = 2131230751;

        /**
         * A0, B0, C0 and I0 through O0 equal AppRes.ViewIds VIEW_A, C, D and G through M; D0
         * through H0 have no counterpart there.
         */
        public static final int VIEW_A0_LOWER = 2131231595;
        public static final int VIEW_B0_LOWER = 2131231626;
        public static final int VIEW_C0_LOWER = 2131231627;
        public static final int VIEW_D0_LOWER = 2131231662;
        public static final int VIEW_E0_LOWER = 2131231663;
        public static final int VIEW_F0_LOWER = 2131231664;
        public static final int VIEW_G0_LOWER = 2131231665;
        public static final int VIEW_H0_LOWER = 2131231669;
        public static final int VIEW_I0_LOWER = 2131231671;
        public static final int VIEW_J0_LOWER = 2131231672;
        public static final int VIEW_K0_LOWER = 2131231673;
        public static final int VIEW_L0_LOWER = 2131231676;
        public static final int VIEW_M0_LOWER = 2131231678;
        public static final int VIEW_N0_LOWER = 2131231710;
        public static final int VIEW_O0_LOWER = 2131231711;

        private ViewIdsLegacy() {
        }
    }


    public static final class AnimIdsLegacy {
        /**
         * Same value as AppRes.AnimIds.ANIM_B_LOWER, not ANIM_A_LOWER.
         */
        public static final int ANIM_A_LOWER = 2131296261;

        private AnimIdsLegacy() {
        }
    }

    public static final class MenuIdsLegacy {
        /**
         * MENU_A_LOWER has no counterpart in AppRes.MenuIds; B through G equal AppRes's A, B, I,
         * J, N and O.
         */
        public static final int MENU_A_LOWER = 2131427365;
        public static final int MENU_B_LOWER = 2131427509;
        public static final int MENU_C_LOWER = 2131427510;
        public static final int MENU_D_LOWER = 2131427517;
        public static final int MENU_E_LOWER = 2131427518;
        public static final int MENU_F_LOWER = 2131427522;
        public static final int MENU_G_LOWER = 2131427523;

        private MenuIdsLegacy() {
        }
    }

    public static final class BoolIdsLegacy {
        /**
         * Same value as AppRes.BoolIds.BOOL_A_LOWER.
         */
        public static final int BOOL_A_LOWER = 2131624089;

        private BoolIdsLegacy() {
        }
    }


    public static final class RawIdsLegacy {
        /**
         * A to G equal AppRes.RawIds A, B, D, G, I, K and L.
         */
        public static final int RAW_A_LOWER = 2131689708;
        public static final int RAW_B_LOWER = 2131689709;
        public static final int RAW_C_LOWER = 2131689711;
        public static final int RAW_D_LOWER = 2131689714;
        public static final int RAW_E_LOWER = 2131689716;
        public static final int RAW_F_LOWER = 2131689826;
        public static final int RAW_G_LOWER = 2131689827;

        private RawIdsLegacy() {
        }
    }

    public static final class StyleableIdsLegacy {
        /**
         * Ints restart at 0 in runs (C to L take 0 to 9, N to Y 0 to 11, Q to S lower 0 to 2, U to
         * Z lower 0 to 5), while STYLEABLE_A stands alone at 6; the highest value, 11, is the last
         * position of the 12-entry STYLEABLE_M_ARRAY.
         */
        public static final int STYLEABLE_A = 6;
        public static final int STYLEABLE_C = 0;
        public static final int STYLEABLE_D = 1;
        public static final int STYLEABLE_E = 2;
        public static final int STYLEABLE_F = 3;
        public static final int STYLEABLE_G = 4;
        public static final int STYLEABLE_H = 5;
        public static final int STYLEABLE_I = 6;
        public static final int STYLEABLE_J = 7;
        public static final int STYLEABLE_K = 8;
        public static final int STYLEABLE_L = 9;
        public static final int STYLEABLE_N = 0;
        public static final int STYLEABLE_O = 1;
        public static final int STYLEABLE_P = 2;
        public static final int STYLEABLE_Q = 3;
        public static final int STYLEABLE_R = 4;
        public static final int STYLEABLE_S = 5;
        public static final int STYLEABLE_T = 6;
        public static final int STYLEABLE_U = 7;
        public static final int STYLEABLE_V = 8;
        public static final int STYLEABLE_W = 9;
        public static final int STYLEABLE_X = 10;
        public static final int STYLEABLE_Y = 11;
        public static final int STYLEABLE_A0_LOWER = 0;
        /**
         * From here to STYLEABLE_O_LOWER, fields without an initializer alternate with constants
         * such as STYLEABLE_B0_LOWER = 1; the constants are fixed at compile time, the others only
         * when the static block runs.
         */
        public static final int STYLEABLE_B_LOWER;
        public static final int STYLEABLE_B0_LOWER = 1;
        public static final int STYLEABLE_C_LOWER;
        public static final int STYLEABLE_D_LOWER;
        public static final int STYLEABLE_D0_LOWER;
        public static final int STYLEABLE_E_LOWER;
        public static final int STYLEABLE_E0_LOWER;
        public static final int STYLEABLE_F_LOWER;
        public static final int STYLEABLE_F0_LOWER;
        public static final int STYLEABLE_G_LOWER;
        public static final int STYLEABLE_G0_LOWER;
        public static final int STYLEABLE_H0_LOWER;
        public static final int STYLEABLE_I_LOWER;
        public static final int STYLEABLE_I0_LOWER;
        public static final int STYLEABLE_J_LOWER;
        public static final int STYLEABLE_K0_LOWER;
        public static final int STYLEABLE_L_LOWER;
        public static final int STYLEABLE_M_LOWER;
        public static final int STYLEABLE_N_LOWER;
        public static final int STYLEABLE_O_LOWER;
        public static final int STYLEABLE_Q_LOWER = 0;
        public static final int STYLEABLE_R_LOWER = 1;
        public static final int STYLEABLE_S_LOWER = 2;
        public static final int STYLEABLE_U_LOWER = 0;
        public static final int STYLEABLE_V_LOWER = 1;
        public static final int STYLEABLE_W_LOWER = 2;
        public static final int STYLEABLE_X_LOWER = 3;
        public static final int STYLEABLE_Y_LOWER = 4;
        public static final int STYLEABLE_Z_LOWER = 5;
        public static final int[] STYLEABLE_A_ARRAY;
        public static final int[] STYLEABLE_H_ARRAY;
        public static final int[] STYLEABLE_K_ARRAY;
        public static final int[] STYLEABLE_P_ARRAY;
        public static final int[] STYLEABLE_T_ARRAY;
        public static final int[] STYLEABLE_B_ARRAY;
        public static final int[] STYLEABLE_M_ARRAY;
        public static final int[] STYLEABLE_Z_ARRAY;
        public static final int[] STYLEABLE_C0_ARRAY;
        public static final int[] STYLEABLE_J0_ARRAY;

        static {
            // Two runs are interleaved: B to G lower take 0 to 5 while D0 to I0 take 0 to 5, so
            // STYLEABLE_E_LOWER = 3 sits beside STYLEABLE_E0_LOWER = 1.
            STYLEABLE_B_LOWER = 0;
            STYLEABLE_C_LOWER = 1;
            STYLEABLE_D_LOWER = 2;
            STYLEABLE_D0_LOWER = 0;
            STYLEABLE_E_LOWER = 3;
            STYLEABLE_E0_LOWER = 1;
            STYLEABLE_F_LOWER = 4;
            STYLEABLE_F0_LOWER = 2;
            STYLEABLE_G_LOWER = 5;
            STYLEABLE_G0_LOWER = 3;
            STYLEABLE_H0_LOWER = 4;
            STYLEABLE_I_LOWER = 0;
            STYLEABLE_I0_LOWER = 5;
            STYLEABLE_J_LOWER = 1;
            STYLEABLE_K0_LOWER = 0;
            STYLEABLE_L_LOWER = 0;
            STYLEABLE_M_LOWER = 1;
            STYLEABLE_N_LOWER = 2;
            STYLEABLE_O_LOWER = 3;
            // The arrays are built after the int assignments, in textual order, when the class is
            // first initialised.
            STYLEABLE_A_ARRAY = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            STYLEABLE_H_ARRAY = new int[]{16842960, 16843161};
            STYLEABLE_K_ARRAY = new int[]{16843161, 16843849, 16843850, 16843851};
            // Same numbers in the same order as AppRes.StyleableIds.STYLEABLE_A_ARRAY; the last
            // equals LAYOUT_A_LOWER in both classes.
            STYLEABLE_P_ARRAY = new int[]{16843173, 16843551, 2130903084};
            // Matches AppRes's STYLEABLE_P_ARRAY; 2130903193 at position 6 has no name in
            // LayoutIdsLegacy.
            STYLEABLE_T_ARRAY = new int[]{2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193};
            // Same ten numbers as AppRes's STYLEABLE_X_ARRAY; positions 5 to 9 equal LAYOUT_B, I,
            // J, K and L LOWER in this class.
            STYLEABLE_B_ARRAY = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903185, 2130903194, 2130903195,
                    2130903196, 2130903353};
            // Same twelve numbers, in order, as AppRes's STYLEABLE_I_ARRAY.
            STYLEABLE_M_ARRAY = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                    16844049, 16844050, 16844051};
            // Same two numbers as AppRes's STYLEABLE_V_ARRAY.
            STYLEABLE_Z_ARRAY = new int[]{16843173, 16844052};
            // Built by its own new expression from the same six numbers as STYLEABLE_A_ARRAY, so
            // the two are separate objects and writing an element of one leaves the other
            // unchanged.
            STYLEABLE_C0_ARRAY = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            // One entry, 16843161, which is also position 1 of STYLEABLE_H_ARRAY and position 0 of
            // STYLEABLE_K_ARRAY.
            STYLEABLE_J0_ARRAY = new int[]{16843161};
        }

        private StyleableIdsLegacy() {
        }
    }
}
