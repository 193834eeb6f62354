package com.lanrotro.update_app;

public final class R {
    public static final class anim {
        public static final int update_app_window_in = 2130772079;
        public static final int update_app_window_out = 2130772080;

        private anim() {
        }
    }

    public static final class attr {
        public static final int progress_current = 2130969714;
        public static final int progress_max = 2130969715;
        public static final int progress_reached_bar_height = 2130969716;
        public static final int progress_reached_color = 2130969717;
        public static final int progress_text_color = 2130969718;
        public static final int progress_text_offset = 2130969719;
        public static final int progress_text_size = 2130969720;
        public static final int progress_text_visibility = 2130969721;
        public static final int progress_unreached_bar_height = 2130969722;
        public static final int progress_unreached_color = 2130969723;

        private attr() {
        }
    }

    public static final class color {
        public static final int black_06050a = 2131099685;
        public static final int green_2ec267 = 2131099887;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher = 2131231367;
        public static final int lib_update_app_info_bg = 2131231668;
        public static final int lib_update_app_update_btn_bg = 2131231669;
        public static final int shape_update_cancel_bg = 2131231945;
        public static final int shape_update_confirm_bg = 2131231946;
        public static final int update_bg = 2131232050;
        public static final int update_top_logo = 2131232051;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_ok = 2131361948;
        public static final int invisible = 2131362310;
        public static final int iv_top = 2131362473;
        public static final int ll_top = 2131363177;
        public static final int npb = 2131363320;
        public static final int tv_close = 2131363785;
        public static final int tv_new_version = 2131363882;
        public static final int tv_update_info = 2131363960;
        public static final int visible = 2131364036;

        private id() {
        }
    }

    public static final class layout {
        public static final int lib_update_app_dialog = 2131558829;

        private layout() {
        }
    }

    public static final class style {
        public static final int UpdateAppDialog = 2132017799;
        public static final int UpdateAppNumberProgressBar_Red = 2132017800;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] UpdateAppNumberProgressBar = new int[]{2130969714, 2130969715, 2130969716, 2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723};
        public static final int UpdateAppNumberProgressBar_progress_current = 0;
        public static final int UpdateAppNumberProgressBar_progress_max = 1;
        public static final int UpdateAppNumberProgressBar_progress_reached_bar_height = 2;
        public static final int UpdateAppNumberProgressBar_progress_reached_color = 3;
        public static final int UpdateAppNumberProgressBar_progress_text_color = 4;
        public static final int UpdateAppNumberProgressBar_progress_text_offset = 5;
        public static final int UpdateAppNumberProgressBar_progress_text_size = 6;
        public static final int UpdateAppNumberProgressBar_progress_text_visibility = 7;
        public static final int UpdateAppNumberProgressBar_progress_unreached_bar_height = 8;
        public static final int UpdateAppNumberProgressBar_progress_unreached_color = 9;

        private styleable() {
        }
    }

    public static final class xml {
        public static final int new_app_file_paths = 2132213769;

        private xml() {
        }
    }
}
