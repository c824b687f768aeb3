package com.next.core_ng;

public final class R {

    public static final class anim {
        public static final int dialog_dismiss = 2130968581;
        public static final int dialog_show = 2130968582;
        public static final int error_frame_in = 2130968583;
        public static final int error_x_in = 2130968584;
        public static final int fade_in = 2130968585;
        public static final int modal_in = 2130968586;
        public static final int modal_out = 2130968587;
        public static final int progress_round = 2130968588;
        public static final int push_bottom_in_1 = 2130968589;
        public static final int push_left_in = 2130968590;
        public static final int push_left_out = 2130968591;
        public static final int push_right_in = 2130968592;
        public static final int push_right_out = 2130968593;
        public static final int success_bow_roate = 2130968596;
        public static final int success_mask_layout = 2130968597;
    }

    public static final class attr {
        public static final int fromDeg = 2130771969;
        public static final int insetBottom = 2130771993;
        public static final int insetLeft = 2130771990;
        public static final int insetRight = 2130771991;
        public static final int insetTop = 2130771992;
        public static final int offDrawable = 2130771974;
        public static final int onDrawable = 2130771973;
        public static final int pivotX = 2130771971;
        public static final int pivotY = 2130771972;
        public static final int rollType = 2130771968;
        public static final int thumbDrawable = 2130771975;
        public static final int thumb_height = 2130771982;
        public static final int thumb_margin = 2130771976;
        public static final int thumb_marginBottom = 2130771978;
        public static final int thumb_marginLeft = 2130771979;
        public static final int thumb_marginRight = 2130771980;
        public static final int thumb_marginTop = 2130771977;
        public static final int thumb_width = 2130771981;
        public static final int toDeg = 2130771970;
        public static final int checkbox_color = 2130772001;
        public static final int checkbox_checked_color = 2130772002;
        public static final int baseColor = 2130771994;
        public static final int primaryColor = 2130771995;
        public static final int floatingLabel = 2130771996;
        public static final int errorColor = 2130771997;
        public static final int maxCharacters = 2130771998;
        public static final int singleLineEllipsis = 2130771999;
        public static final int lineColor = 2130772000;
        public static final int measureFactor = 2130771989;
        public static final int offColor = 2130771984;
        public static final int animationVelocity = 2130771987;
        public static final int radius = 2130771988;
        public static final int onColor = 2130771983;
        public static final int thumbColor = 2130771985;
        public static final int thumbPressedColor = 2130771986;
    }

    public static final class color {
        public static final int Gray = 2131034131;
        public static final int Gray_stroke = 2131034134;
        public static final int black = 2131034128;
        public static final int black_drak = 2131034133;
        public static final int black_light = 2131034132;
        public static final int bgColor = 2131034120;
        public static final int white_ligght = 2131034135;
        public static final int white_grey = 2131034136;
        public static final int typeBlack = 2131034137;
        public static final int listItem = 2131034138;
        public static final int listGray = 2131034139;
        public static final int c_ffbd3e = 2131034140;
        public static final int c_progressbarBg = 2131034141;
        public static final int dialogColor = 2131034142;
        public static final int dialogTxtColor = 2131034143;
        public static final int newsInfoList = 2131034144;
        public static final int radio_color = 2131034145;
        public static final int radio_checked_color = 2131034146;
        public static final int checkbox_color = 2131034147;
        public static final int checkbox_checked_color = 2131034148;
        public static final int checkbox_mark_color = 2131034149;
        public static final int paper_text_color = 2131034150;
        public static final int paper_button_color = 2131034151;
        public static final int paper_button_shadow_color = 2131034152;
        public static final int float_transparent = 2131034153;
        public static final int sweet_dialog_bg_color = 2131034154;
        public static final int button_text_color = 2131034155;
        public static final int gray_btn_bg_color = 2131034156;
        public static final int gray_btn_bg_pressed_color = 2131034157;
        public static final int blue_btn_bg_color = 2131034158;
        public static final int blue_btn_bg_pressed_color = 2131034159;
        public static final int red_btn_bg_color = 2131034160;
        public static final int red_btn_bg_pressed_color = 2131034161;
        public static final int error_stroke_color = 2131034162;
        public static final int success_stroke_color = 2131034163;
        public static final int trans_success_stroke_color = 2131034164;
        public static final int warning_stroke_color = 2131034165;
        public static final int full_transparent = 2131034127;
        public static final int green = 2131034129;
        public static final int red = 2131034130;
    }

    public static final class dimen {
        public static final int radio_width = 2131230720;
        public static final int radio_height = 2131230721;
        public static final int radio_border_radius = 2131230722;
        public static final int radio_thumb_radius = 2131230723;
        public static final int radio_ripple_radius = 2131230724;
        public static final int radio_stroke_width = 2131230725;
        public static final int checkbox_width = 2131230726;
        public static final int checkbox_height = 2131230727;
        public static final int checkbox_thumb_size = 2131230728;
        public static final int checkbox_corner_radius = 2131230729;
        public static final int checkbox_border_width = 2131230730;
        public static final int checkbox_mark_width = 2131230731;
        public static final int checkbox_ripple_radius = 2131230732;
        public static final int checkbox_mark_left_right_padding = 2131230733;
        public static final int checkbox_mark_top_padding = 2131230734;
        public static final int checkbox_mark_bottom_padding = 2131230735;
        public static final int paper_text_size = 2131230736;
        public static final int paper_button_corner_radius = 2131230737;
        public static final int paper_padding = 2131230738;
        public static final int default_padding_top = 2131230739;
        public static final int default_padding_bottom = 2131230740;
        public static final int inner_padding_left = 2131230741;
        public static final int inner_padding_right = 2131230742;
        public static final int floating_label_text_size = 2131230743;
        public static final int inner_components_spacing = 2131230744;
        public static final int bottom_ellipsis_height = 2131230745;
        public static final int activity_horizontal_margin = 2131230746;
        public static final int activity_vertical_margin = 2131230747;
        public static final int padding10 = 2131230748;
        public static final int historyscore_tb = 2131230749;
    }

    public static final class drawable {
        public static final int md_thumb = 2130837657;
        public static final int search_clear_normal = 2130837688;
        public static final int search_clear_pressed = 2130837689;
        public static final int delete_selector = 2130837551;
        public static final int md_back_off = 2130837650;
        public static final int md_back_on = 2130837651;
        public static final int md_switch_thumb_disable = 2130837652;
        public static final int md_switch_thumb_off_normal = 2130837653;
        public static final int md_switch_thumb_off_pressed = 2130837654;
        public static final int md_switch_thumb_on_normal = 2130837655;
        public static final int md_switch_thumb_on_pressed = 2130837656;
        public static final int toast_bg = 2130837723;
        public static final int dialog_background = 2130837552;
        public static final int sweetdialog_background = 2130837715;
        public static final int loading_dialog_bg = 2130837642;
        public static final int mask = 2130837649;
        public static final int progress_1 = 2130837661;
        public static final int progress_2 = 2130837662;
        public static final int progress_3 = 2130837663;
        public static final int progress_4 = 2130837664;
        public static final int progress_5 = 2130837665;
        public static final int progress_6 = 2130837666;
        public static final int progress_7 = 2130837667;
        public static final int progress_8 = 2130837668;
        public static final int success_bow = 2130837713;
        public static final int success_circle = 2130837714;
        public static final int progressbar_bg = 2130837678;
        public static final int error_center_x = 2130837565;
        public static final int error_circle = 2130837566;
        public static final int frame = 2130837567;
        public static final int warning_circle = 2130837724;
        public static final int warning_sigh = 2130837725;
        public static final int dialog_selector_left = 2130837560;
        public static final int dialog_selector_right = 2130837561;
        public static final int dialog_selector = 2130837559;
        public static final int actionsheet_bottom2_selector = 2130837504;
        public static final int actionsheet_bottom_selector = 2130837505;
        public static final int actionsheet_center_selector = 2130837506;
        public static final int actionsheet_top_selector = 2130837507;
        public static final int bottom = 2130837522;
        public static final int bt_bgd = 2130837523;
        public static final int bt_calendar_last = 2130837524;
        public static final int bt_calendar_next = 2130837525;
        public static final int bt_nobgd = 2130837526;
        public static final int btn_pressed = 2130837535;
        public static final int btn_unpressed = 2130837537;
        public static final int calendar_last_unfocused = 2130837545;
        public static final int calendar_last_focused = 2130837544;
        public static final int calendar_next_unfocused = 2130837547;
        public static final int calendar_next_focused = 2130837546;
        public static final int calendar_bg = 2130837540;
        public static final int calendar_bg_tag = 2130837541;
        public static final int calendar_day_bg = 2130837543;
        public static final int calendar_date_focused = 2130837542;
        public static final int red_button_background = 2130837684;
        public static final int blue_button_background = 2130837519;
        public static final int gray_button_background = 2130837568;
        public static final int stroke_dialog_down = 2130837701;
        public static final int stroke_dialog = 2130837700;
        public static final int stroke_dialog_down_right = 2130837703;
        public static final int stroke_dialog_down_left = 2130837702;
    }

    public static final class id {
        public static final int toast = 2131296304;
        public static final int divider1 = 2131296305;
        public static final int ok = 2131296306;
        public static final int confirm = 2131296309;
        public static final int title_text = 2131296281;
        public static final int content_text = 2131296282;
        public static final int loading = 2131296272;
        public static final int custom_image = 2131296273;
        public static final int error_frame = 2131296274;
        public static final int error_x = 2131296275;
        public static final int success_frame = 2131296276;
        public static final int mask_right = 2131296277;
        public static final int mask_left = 2131296278;
        public static final int success_tick = 2131296279;
        public static final int warning_frame = 2131296280;
        public static final int cancel_button = 2131296283;
        public static final int confirm_button = 2131296284;
        public static final int point = 2131296303;
        public static final int cancel = 2131296307;
        public static final int divider = 2131296308;
        public static final int title = 2131296313;
        public static final int dialogLayout = 2131296314;
        public static final int img_loading = 2131296315;
        public static final int tv_msg = 2131296316;
        public static final int x = 2131296258;
        public static final int y = 2131296259;
        public static final int z = 2131296260;
        public static final int highlight = 2131296261;
        public static final int none = 2131296262;
        public static final int normal = 2131296263;
        public static final int tv_drop = 2131296574;
        public static final int ll_footlayout = 2131296592;
        public static final int foot_progressBar = 2131296593;
        public static final int tv_load_more = 2131296594;
        public static final int tv_nodata_tips = 2131296595;
        public static final int ll_tip_main = 2131296608;
        public static final int ll_tip = 2131296609;
        public static final int tips_icon = 2131296610;
        public static final int tips_msg = 2131296611;
    }

    public static final class layout {
        public static final int alert_dialog = 2130903044;
        public static final int dialog_doublekey = 2130903050;
        public static final int dialog_onekey = 2130903053;
        public static final int dialog_progress = 2130903054;
        public static final int toast_bg = 2130903111;
        public static final int item_drop_mail = 2130903096;
        public static final int lv_load_more = 2130903106;
        public static final int lv_no_data = 2130903107;
        public static final int activity_main = 2130903041;
    }

    public static final class string {
        public static final int cancel = 2131099650;
        public static final int app_name = 2131099661;
        public static final int hello_world = 2131099662;
        public static final int action_settings = 2131099663;
        public static final int pointMessage = 2131099664;
        public static final int confirm = 2131099665;
        public static final int dialog_default_title = 2131099666;
        public static final int dialog_ok = 2131099667;
        public static final int dialog_cancel = 2131099668;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
        public static final int DialogStyle = 2131165187;
        public static final int dialogAnim = 2131165188;
        public static final int divider_horizontal = 2131165189;
        public static final int divider_vertical = 2131165190;
        public static final int dialog = 2131165191;
        public static final int alert_dialog = 2131165192;
        public static final int dialog_blue_button = 2131165193;
        public static final int MDSwitchButton = 2131165194;
    }

    public static final class styleable {
        public static final int[] Rotate3dAnimation = {R.attr.rollType, R.attr.fromDeg, R.attr.toDeg, R.attr.pivotX, R.attr.pivotY};
        public static final int[] CheckBox = {R.attr.checkbox_color, R.attr.checkbox_checked_color};
        public static final int[] MaterialEditText = {R.attr.baseColor, R.attr.primaryColor, R.attr.floatingLabel, R.attr.errorColor, R.attr.maxCharacters, R.attr.singleLineEllipsis, R.attr.lineColor};
        public static final int[] MaterialSwitchButton = {R.attr.onDrawable, R.attr.offDrawable, R.attr.thumbDrawable, R.attr.thumb_margin, R.attr.thumb_marginTop, R.attr.thumb_marginBottom, R.attr.thumb_marginLeft, R.attr.thumb_marginRight, R.attr.thumb_width, R.attr.thumb_height, R.attr.onColor, R.attr.offColor, R.attr.thumbColor, R.attr.thumbPressedColor, R.attr.animationVelocity, R.attr.radius, R.attr.measureFactor, R.attr.insetLeft, R.attr.insetRight, R.attr.insetTop, R.attr.insetBottom};
        public static final int Rotate3dAnimation_rollType = 0;
        public static final int Rotate3dAnimation_fromDeg = 1;
        public static final int Rotate3dAnimation_toDeg = 2;
        public static final int Rotate3dAnimation_pivotX = 3;
        public static final int Rotate3dAnimation_pivotY = 4;
        public static final int CheckBox_checkbox_color = 0;
        public static final int CheckBox_checkbox_checked_color = 1;
        public static final int MaterialEditText_baseColor = 0;
        public static final int MaterialEditText_primaryColor = 1;
        public static final int MaterialEditText_floatingLabel = 2;
        public static final int MaterialEditText_errorColor = 3;
        public static final int MaterialEditText_maxCharacters = 4;
        public static final int MaterialEditText_singleLineEllipsis = 5;
        public static final int MaterialEditText_lineColor = 6;
        public static final int MaterialSwitchButton_onDrawable = 0;
        public static final int MaterialSwitchButton_offDrawable = 1;
        public static final int MaterialSwitchButton_thumbDrawable = 2;
        public static final int MaterialSwitchButton_thumb_margin = 3;
        public static final int MaterialSwitchButton_thumb_marginTop = 4;
        public static final int MaterialSwitchButton_thumb_marginBottom = 5;
        public static final int MaterialSwitchButton_thumb_marginLeft = 6;
        public static final int MaterialSwitchButton_thumb_marginRight = 7;
        public static final int MaterialSwitchButton_thumb_width = 8;
        public static final int MaterialSwitchButton_thumb_height = 9;
        public static final int MaterialSwitchButton_onColor = 10;
        public static final int MaterialSwitchButton_offColor = 11;
        public static final int MaterialSwitchButton_thumbColor = 12;
        public static final int MaterialSwitchButton_thumbPressedColor = 13;
        public static final int MaterialSwitchButton_animationVelocity = 14;
        public static final int MaterialSwitchButton_radius = 15;
        public static final int MaterialSwitchButton_measureFactor = 16;
        public static final int MaterialSwitchButton_insetLeft = 17;
        public static final int MaterialSwitchButton_insetRight = 18;
        public static final int MaterialSwitchButton_insetTop = 19;
        public static final int MaterialSwitchButton_insetBottom = 20;
    }
}
