package com.lanrotro.basicmodule;

public final class R {
    public static final class anim {
        public static final int fade_in = 0x7f010044;
        public static final int fade_out = 0x7f010045;
        public static final int slide_bottom_in_slow = 0x7f01005e;
        public static final int slide_bottom_out = 0x7f01005f;
        public static final int slide_bottom_in = 0x7f01005d;
        public static final int slide_right_in = 0x7f010066;
        public static final int slide_right_out = 0x7f010067;
        public static final int slide_top_in = 0x7f010068;
        public static final int slide_top_out = 0x7f010069;
        public static final int toast_in = 0x7f01006b;
        public static final int toast_out = 0x7f01006c;
        private anim() {}
    }

    public static final class attr {
        public static final int colorBg = 0x7f040103;

        public static final int textInputSignInStyle = 0x7f0405ab;
        public static final int textColorSecondary = 0x7f0405a7;
        public static final int nv_text = 0x7f040410;
        public static final int nv_icon = 0x7f04040f;
        public static final int limit_maxHeight = 0x7f04035a;


        public static final int selectDrawable = 0x7f0404b4;

        public static final int colorBg2 = 0x7f040104;
        public static final int colorBg3 = 0x7f040105;
        public static final int colorBg4 = 0x7f040106;
        public static final int colorCardBg = 0x7f040108;
        public static final int colorDivider = 0x7f04010c;
        public static final int colorEditBg = 0x7f04010d;
        public static final int colorFloatingBtnBg = 0x7f04010f;
        public static final int colorGroupTitle = 0x7f040110;
        public static final int colorIcon = 0x7f040111;
        public static final int colorIconDeep = 0x7f040112;
        public static final int colorMainShadow = 0x7f040113;
        public static final int colorPrimaryHint = 0x7f04011c;
        public static final int colorPrimaryLightBg = 0x7f04011d;
        public static final int colorPrimaryText = 0x7f04011f;
        public static final int colorSecondaryText = 0x7f040122;
        public static final int colorTagBorder = 0x7f040126;
        public static final int colorThemeBlue = 0x7f040127;
        public static final int colorThemeBrown = 0x7f040128;
        public static final int colorThemeCyan = 0x7f040129;
        public static final int colorThemeDarkBlue = 0x7f04012a;
        public static final int colorThemeDefault = 0x7f04012b;
        public static final int colorThemeGray = 0x7f04012c;
        public static final int colorThemeGreen = 0x7f04012d;
        public static final int colorThemeOrange = 0x7f04012e;
        public static final int colorThemePink = 0x7f04012f;
        public static final int colorThemePurple = 0x7f040130;
        public static final int colorThemeRed = 0x7f040131;
        public static final int colorThemeYellow = 0x7f040132;
        public static final int colorWindowBg = 0x7f040133;
        public static final int iconAdd = 0x7f04024b;
        public static final int iconAdd48 = 0x7f04024c;
        public static final int iconBack = 0x7f04024d;
        public static final int iconClose = 0x7f04024e;
        public static final int iconDown = 0x7f04024f;
        public static final int iconEdit = 0x7f040250;
        public static final int iconEmpty = 0x7f040251;
        public static final int iconItemMore = 0x7f040254;
        public static final int iconMedical = 0x7f040255;
        public static final int iconMedicalGroup = 0x7f040256;
        public static final int iconSave = 0x7f040258;
        public static final int iconSelected = 0x7f040259;
        public static final int iconTag = 0x7f04025d;
        public static final int iconUp = 0x7f040260;
        private attr() {}
    }

    public static final class color {
        public static final int colorAccent = 0x7f06004b;

        public static final int colorPrimary = 0x7f060077;
        public static final int colorPrimaryDark = 0x7f060078;
        public static final int common_bg_gray = 0x7f0600a8;
        public static final int colorAuxiliary = 0x7f06004d;
        public static final int colorBD = 0x7f06004e;
        public static final int progressBarBackground = 0x7f060192;
        public static final int transparent = 0x7f0601b6;
        public static final int colorBillIncomeText = 0x7f060054;
        public static final int colorDelete = 0x7f06005e;
        public static final int colorDividerLine = 0x7f060061;
        public static final int colorEm = 0x7f060062;
        public static final int colorEmDeep = 0x7f060063;
        public static final int colorGrayTextLight9E = 0x7f060066;
        public static final int colorIncomeIconSelect = 0x7f06006c;
        public static final int colorInviteItemBg = 0x7f06006d;
        public static final int colorNotifyRed = 0x7f06006f;
        public static final int colorPrimaryText21 = 0x7f06007b;
        public static final int colorSecondaryText42 = 0x7f06007e;
        public static final int colorTheme = 0x7f060082;
        public static final int colorTheme_50 = 0x7f060084;
        public static final int colorTheme_60 = 0x7f060085;
        public static final int colorThirdText61 = 0x7f060086;
        public static final int colorVipLevelV1Bg = 0x7f060088;
        public static final int colorVipLevelV1Theme = 0x7f060089;
        public static final int colorVipLevelV1ThemeDeep = 0x7f06008a;
        public static final int colorVipLevelV2Bg = 0x7f06008b;
        public static final int colorVipLevelV2Theme = 0x7f06008c;
        public static final int colorVipLevelV2ThemeDeep = 0x7f06008d;
        public static final int colorVipLevelV3Bg = 0x7f06008e;
        public static final int colorVipLevelV3Theme = 0x7f06008f;
        public static final int colorVipLevelV3ThemeDeep = 0x7f060090;
        public static final int colorVipLevelV4Bg = 0x7f060091;
        public static final int colorVipLevelV4Theme = 0x7f060092;
        public static final int colorVipLevelV4ThemeDeep = 0x7f060093;
        public static final int colorVipLevelV5Bg = 0x7f060094;

        public static final int colorVipLevelV5Theme = 0x7f060095;
        public static final int colorVipLevelV5ThemeDeep = 0x7f060096;
        public static final int colorWhiteTextFa = 0x7f060098;
        public static final int category_color_1 = 0x7f060045;
        public static final int category_color_2 = 0x7f060046;
        public static final int category_color_3 = 0x7f060047;
        public static final int category_color_4 = 0x7f060048;
        public static final int category_color_5 = 0x7f060049;
        public static final int colorAccentDark = 0x7f06004c;

        public static final int colorBgDark = 0x7f060050;
        public static final int colorBgDark2 = 0x7f060051;
        public static final int colorBgLight = 0x7f060052;
        public static final int colorBgLight2 = 0x7f060053;
        public static final int colorBottomDialogBg = 0x7f060055;
        public static final int colorBottomDialogLine = 0x7f060056;
        public static final int colorCalendarNormalBg = 0x7f060057;
        public static final int colorCalendarSelectedBg = 0x7f060058;
        public static final int colorCardBgDark = 0x7f060059;
        public static final int colorCardBgLight = 0x7f06005a;
        public static final int colorCategoryBgDefault = 0x7f06005b;
        public static final int colorCommonBgDark = 0x7f06005c;
        public static final int colorCommonBgLight = 0x7f06005d;
        public static final int colorDividerDark = 0x7f06005f;
        public static final int colorDividerLight = 0x7f060060;
        public static final int colorFloatingBtnBgDark = 0x7f060064;
        public static final int colorFloatingBtnBgLight = 0x7f060065;
        public static final int colorHomeTabDefault = 0x7f060067;
        public static final int colorHomeTabSelected = 0x7f060068;
        public static final int colorHomeTargetText = 0x7f060069;
        public static final int colorIconDark = 0x7f06006a;
        public static final int colorIconLight = 0x7f06006b;
        public static final int colorInviteNumText = 0x7f06006e;
        public static final int colorPreviewIncomeBg = 0x7f060070;
        public static final int colorPreviewIncomeText = 0x7f060071;
        public static final int colorPreviewPayBg = 0x7f060072;
        public static final int colorPreviewTabContainerBg = 0x7f060073;
        public static final int colorPreviewTabSelectedBg = 0x7f060074;
        public static final int colorPreviewTabSelectedText = 0x7f060075;
        public static final int colorPreviewTabUnselectedText = 0x7f060076;
        public static final int colorPrimaryHintDark = 0x7f060079;
        public static final int colorPrimaryHintLight = 0x7f06007a;
        public static final int colorPrimaryTextDark = 0x7f06007c;
        public static final int colorPrimaryTextLight = 0x7f06007d;
        public static final int colorSecondaryTextDark = 0x7f06007f;
        public static final int colorSecondaryTextLight = 0x7f060080;
        public static final int colorTextGrey = 0x7f060081;
        public static final int colorThemeOld = 0x7f060083;
        public static final int colorVipPriceText = 0x7f060097;
        public static final int colorWhiteTextFa_50 = 0x7f060099;
        public static final int colorWhiteTextFa_80 = 0x7f06009a;
        public static final int colorWindowsBg = 0x7f06009b;
        public static final int color_E0F7FB = 0x7f06009c;
        public static final int colorTransparent = 0x7f060087;
        private color() {}
    }

    public static final class dimen {
        public static final int common_margin_left_right = 0x7f070059;
        public static final int common_inner_margin = 0x7f070058;
        public static final int dimen_24dp = 0x7f070097;
        public static final int common_content_size = 0x7f070057;
        public static final int common_tag_size = 0x7f07005a;
        public static final int common_title_size = 0x7f07005b;
        private dimen() {}
    }

    public static final class drawable {
        public static final int ic_account_circle = 0x7f080265;

        public static final int shape_edit_bg = 0x7f080493;

        public static final int splash_bg = 0x7f0804f4;
        public static final int enable_selector_normal_confirm_bg = 0x7f0801ea;
        public static final int ic_add_blue_big = 0x7f080267;
        public static final int ic_add_grey_24dp = 0x7f080268;
        public static final int ic_add_white_big = 0x7f080269;
        public static final int ic_arrow_upward_white_24dp = 0x7f080271;
        public static final int ic_baseline_search_white_24 = 0x7f080276;
        public static final int ic_group_add_grey_24 = 0x7f080283;
        public static final int ic_help_outline_grey_24dp = 0x7f080284;
        public static final int ic_menu_grey_24dp = 0x7f080288;
        public static final int ic_settings_outline_grey = 0x7f0802a2;
        public static final int ic_vip = 0x7f0802a3;
        public static final int shape_dialog_common_bg = 0x7f080490;
        public static final int shape_normal_cancel_bg = 0x7f0804af;
        public static final int shape_normal_confirm_bg = 0x7f0804b0;
        public static final int shape_normal_confirm_income_bg = 0x7f0804b1;
        public static final int shape_normal_confirm_red_bg = 0x7f0804b2;
        public static final int shape_normal_no_enable_confirm_bg = 0x7f0804b3;
        public static final int shape_normal_window_bg = 0x7f0804b4;
        private drawable() {}
    }

    public static final class id {
        public static final int toolbar_save = 0x7f0a0713;
        public static final int cvConfirm = 0x7f0a00ec;

        public static final int et_name = 0x7f0a013b;
        public static final int fl_back = 0x7f0a0198;
        public static final int fl_common_title = 0x7f0a01a0;
        public static final int cl_empty = 0x7f0a00c0;

        public static final int et_content = 0x7f0a0136;
        public static final int iv_hand = 0x7f0a026f;
        public static final int iv_head = 0x7f0a0270;
        public static final int iv_img = 0x7f0a0274;
        public static final int iv_loading = 0x7f0a027b;
        public static final int iv_back = 0x7f0a024f;
        public static final int rv_list = 0x7f0a066b;
        public static final int srl_list = 0x7f0a06cb;
        public static final int tv_content = 0x7f0a07ce;
        public static final int tv_positive = 0x7f0a0840;
        public static final int tv_title = 0x7f0a086c;
        public static final int web_view = 0x7f0a08cc;
        public static final int tv_message = 0x7f0a081b;
        public static final int tv_agree = 0x7f0a0795;
        public static final int tv_notify = 0x7f0a0830;
        public static final int ivDeleteLogo = 0x7f0a021c;
        public static final int tv_disagree = 0x7f0a07e9;
        public static final int toolbar_edit = 0x7f0a0712;
        public static final int tv_retry = 0x7f0a0848;
        public static final int tv_tips = 0x7f0a086b;
        public static final int tv_negative = 0x7f0a0829;
        public static final int tv_know = 0x7f0a080f;
        public static final int ll_common_choose = 0x7f0a054a;
        public static final int view_progress = 0x7f0a08b8;
        public static final int view_network = 0x7f0a08b2;
        public static final int view_empty_list = 0x7f0a08ad;

        private id() {}
    }

    public static final class layout {
        public static final int dialog_loading = 0x7f0d0087;

        public static final int dialog_edit = 0x7f0d0078;
        public static final int include_common_list = 0x7f0d00c2;
        public static final int include_common_title = 0x7f0d00c3;
        public static final int include_common_title_translate = 0x7f0d00c4;

        public static final int activity_h5 = 0x7f0d0033;

        public static final int dialog_common_edit = 0x7f0d0076;

        public static final int dialog_common = 0x7f0d0075;

        public static final int dialog_disclaimer = 0x7f0d0077;

        public static final int refresh_header = 0x7f0d020d;
        public static final int view_network_error = 0x7f0d0230;
        public static final int view_empty_list = 0x7f0d022f;
        private layout() {}
    }

    public static final class menu {
        public static final int toolbars_save_menu = 0x7f0e0004;
        public static final int toolbars_edit_menu = 0x7f0e0003;
        private menu() {}
    }

    public static final class mipmap {
        public static final int avatar_default = 0x7f0f0000;

        public static final int title_back_white = 0x7f0f0015;
        public static final int ic_load_placeholder = 0x7f0f000d;
        public static final int dialog_delete_title = 0x7f0f0002;
        public static final int ic_load_error = 0x7f0f000c;
        public static final int empty_icon = 0x7f0f0003;
        public static final int ic_launcher = 0x7f0f0008;
        public static final int net_error_icon = 0x7f0f0012;
        public static final int refresh = 0x7f0f0013;
        public static final int title_back = 0x7f0f0014;
        private mipmap() {}
    }

    public static final class string {
        public static final int common_save = 0x7f13006f;

        public static final int confirm = 0x7f130070;
        public static final int error_unknow = 0x7f1300a6;
        public static final int go_update = 0x7f1300e1;
        public static final int help_and_feedback = 0x7f1300e5;
        public static final int network_parse_error = 0x7f13018a;
        public static final int network_error = 0x7f130187;
        public static final int network_error_notify = 0x7f130188;
        public static final int network_ssl_error = 0x7f13018c;
        public static final int retry = 0x7f1301c2;
        public static final int network_unknown_error = 0x7f13018e;
        public static final int network_sql_error = 0x7f13018b;
        public static final int app_name = 0x7f130044;
        public static final int qq_group = 0x7f1301ba;
        public static final int error_handler_server = 0x7f1300a3;
        public static final int tips = 0x7f130215;
        public static final int cancel = 0x7f13005a;
        public static final int network_http_error = 0x7f130189;
        public static final int path_share = 0x7f13019f;
        public static final int setting = 0x7f1301ec;
        public static final int update_title = 0x7f130255;
        public static final int path_add = 0x7f130199;
        public static final int network_time_out = 0x7f13018d;
        public static final int path_clear = 0x7f13019a;
        private string() {}
    }

    public static final class style {
        public static final int splash_activity_theme = 0x7f14036e;

        public static final int MyDialog = 0x7f140141;
        public static final int DialogBottomAnim = 0x7f1400f3;
        public static final int DialogStyle = 0x7f1400f7;
        public static final int LightAppTheme = 0x7f140128;
        public static final int AppTheme_FullScreen = 0x7f14000b;

        public static final int ToastAnim = 0x7f140281;
        public static final int Transparent = 0x7f140283;
        public static final int DialogTopAnim = 0x7f1400fc;

        public static final int DialogStyleFullScreen = 0x7f1400f8;

        private style() {}
    }

    public static final class styleable {

        public static final int[] MaxHeightRecyclerView;
        public static final int[] MDNavigationView;
        public static final int MDNavigationView_nv_text = 1;
        public static final int MaxHeightRecyclerView_limit_maxHeight = 0;
        public static final int MDNavigationView_nv_icon = 0;

        static {
            MaxHeightRecyclerView = new int[]{0x7f04035a};
            MDNavigationView = new int[]{0x7f04040f, 0x7f040410};
        }

        private styleable() {}

    }

    public static final class transition {
        public static final int change_bounds = 0x7f160000;

        private transition() {}
    }

    public static final class xml {
        public static final int base_file_paths = 0x7f170001;

        public static final int provider_paths = 0x7f17000a;

        private xml() {}

    }

}
