package com.dalvirex.baseproject;

public final class R {

    public static final class anim {
        public static final int base_loading_large_anim = 2131034122;
    }

    public static final class color {
        public static final int transparent = 2131427444;
        public static final int transparent_black = 2131427445;
        public static final int transparent_gray = 2131427446;
        public static final int wihte = 2131427460;
    }

    public static final class drawable {
        public static final int black_corner_shap_8dp = 2130837601;
        public static final int loding0 = 2130837655;
        public static final int loding1 = 2130837656;
        public static final int loding2 = 2130837657;
        public static final int loding3 = 2130837658;
        public static final int selector_dialog_bg = 2130837693;
        public static final int test_juhua = 2130837711;
    }

    public static final class id {
        public static final int empty_tv = 2131493104;
        public static final int ivWife = 2131493105;
        public static final int item_progress_ll = 2131493181;
        public static final int loading_imag = 2131493103;
        public static final int reg_req_code_gif_view = 2131493182;
        public static final int rlRoot = 2131493106;
    }

    public static final class layout {
        public static final int dialog = 2130968647;
        public static final int empty_page = 2130968649;
        public static final int error_loading = 2130968650;
        public static final int error_wifi = 2130968651;
        public static final int item_progress = 2130968686;
        public static final int loading_wihte = 2130968699;
        public static final int loadpage_empty = 2130968700;
    }

    public static final class string {
        public static final int app_name = 2131099862;
    }

    public static final class style {
        public static final int selectorDialog = 2131231096;
    }
}
