package io.ably.lib;

public final class R {
    private R() {}

    public static final class attr {
        public static final int buttonSize = 0x7f030075;
        public static final int circleCrop = 0x7f0300a7;
        public static final int colorScheme = 0x7f0300c8;
        public static final int font = 0x7f03016f;
        public static final int fontProviderAuthority = 0x7f030171;
        public static final int fontProviderCerts = 0x7f030172;
        public static final int fontProviderFetchStrategy = 0x7f030173;
        public static final int fontProviderFetchTimeout = 0x7f030174;
        public static final int fontProviderPackage = 0x7f030175;
        public static final int fontProviderQuery = 0x7f030176;
        public static final int fontStyle = 0x7f030177;
        public static final int fontWeight = 0x7f030179;
        public static final int imageAspectRatio = 0x7f03019c;
        public static final int imageAspectRatioAdjust = 0x7f03019d;
        public static final int scopeUris = 0x7f0302d4;

        private attr() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 0x7f040000;

        private bool() {}
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f050037;
        public static final int common_google_signin_btn_text_dark_default = 0x7f050038;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f050039;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f05003a;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f05003b;
        public static final int common_google_signin_btn_text_light = 0x7f05003c;
        public static final int common_google_signin_btn_text_light_default = 0x7f05003d;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f05003e;
        public static final int common_google_signin_btn_text_light_focused = 0x7f05003f;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f050040;
        public static final int common_google_signin_btn_tint = 0x7f050041;
        public static final int notification_action_color_filter = 0x7f0500c8;
        public static final int notification_icon_bg_color = 0x7f0500c9;
        public static final int notification_material_background_media_default_color = 0x7f0500ca;
        public static final int primary_text_default_material_dark = 0x7f0500d2;
        public static final int ripple_material_light = 0x7f0500da;
        public static final int secondary_text_default_material_dark = 0x7f0500db;
        public static final int secondary_text_default_material_light = 0x7f0500dc;

        private color() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 0x7f060053;
        public static final int compat_button_inset_vertical_material = 0x7f060054;
        public static final int compat_button_padding_horizontal_material = 0x7f060055;
        public static final int compat_button_padding_vertical_material = 0x7f060056;
        public static final int compat_control_corner_material = 0x7f060057;
        public static final int notification_action_icon_size = 0x7f060148;
        public static final int notification_action_text_size = 0x7f060149;
        public static final int notification_big_circle_margin = 0x7f06014a;
        public static final int notification_content_margin_start = 0x7f06014b;
        public static final int notification_large_icon_height = 0x7f06014c;
        public static final int notification_large_icon_width = 0x7f06014d;
        public static final int notification_main_column_padding_top = 0x7f06014e;
        public static final int notification_media_narrow_margin = 0x7f06014f;
        public static final int notification_right_icon_size = 0x7f060150;
        public static final int notification_right_side_padding_top = 0x7f060151;
        public static final int notification_small_icon_background_padding = 0x7f060152;
        public static final int notification_small_icon_size_as_large = 0x7f060153;
        public static final int notification_subtext_size = 0x7f060154;
        public static final int notification_top_pad = 0x7f060155;
        public static final int notification_top_pad_large_text = 0x7f060156;

        private dimen() {}
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f070085;
        public static final int common_google_signin_btn_icon_dark = 0x7f070086;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f070087;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f070088;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070089;
        public static final int common_google_signin_btn_icon_disabled = 0x7f07008a;
        public static final int common_google_signin_btn_icon_light = 0x7f07008b;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f07008c;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f07008d;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f07008e;
        public static final int common_google_signin_btn_text_dark = 0x7f07008f;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070090;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f070091;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f070092;
        public static final int common_google_signin_btn_text_disabled = 0x7f070093;
        public static final int common_google_signin_btn_text_light = 0x7f070094;
        public static final int common_google_signin_btn_text_light_focused = 0x7f070095;
        public static final int common_google_signin_btn_text_light_normal = 0x7f070096;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f070097;
        public static final int googleg_disabled_color_18 = 0x7f0700a9;
        public static final int googleg_standard_color_18 = 0x7f0700aa;
        public static final int notification_action_background = 0x7f0700fd;
        public static final int notification_bg = 0x7f0700fe;
        public static final int notification_bg_low = 0x7f0700ff;
        public static final int notification_bg_low_normal = 0x7f070100;
        public static final int notification_bg_low_pressed = 0x7f070101;
        public static final int notification_bg_normal = 0x7f070102;
        public static final int notification_bg_normal_pressed = 0x7f070103;
        public static final int notification_icon_background = 0x7f070104;
        public static final int notification_template_icon_bg = 0x7f070105;
        public static final int notification_template_icon_low_bg = 0x7f070106;
        public static final int notification_tile_bg = 0x7f070107;
        public static final int notify_panel_notification_icon_bg = 0x7f070108;

        private drawable() {}
    }

    public static final class id {
        public static final int action0 = 0x7f090031;
        public static final int action_container = 0x7f09003b;
        public static final int action_divider = 0x7f09003d;
        public static final int action_image = 0x7f09003e;
        public static final int action_text = 0x7f090044;
        public static final int actions = 0x7f090045;
        public static final int adjust_height = 0x7f09004a;
        public static final int adjust_width = 0x7f09004b;
        public static final int async = 0x7f090059;
        public static final int auto = 0x7f09005a;
        public static final int blocking = 0x7f090064;
        public static final int cancel_action = 0x7f090074;
        public static final int chronometer = 0x7f09008a;
        public static final int dark = 0x7f0900b3;
        public static final int end_padder = 0x7f090123;
        public static final int forever = 0x7f090139;
        public static final int icon = 0x7f090162;
        public static final int icon_group = 0x7f090163;
        public static final int icon_only = 0x7f090164;
        public static final int info = 0x7f090174;
        public static final int italic = 0x7f090178;
        public static final int light = 0x7f09018e;
        public static final int line1 = 0x7f09018f;
        public static final int line3 = 0x7f090190;
        public static final int media_actions = 0x7f0901b0;
        public static final int none = 0x7f0901db;
        public static final int normal = 0x7f0901dc;
        public static final int notification_background = 0x7f0901dd;
        public static final int notification_main_column = 0x7f0901de;
        public static final int notification_main_column_container = 0x7f0901df;
        public static final int right_icon = 0x7f09020e;
        public static final int right_side = 0x7f09020f;
        public static final int standard = 0x7f09024a;
        public static final int status_bar_latest_event_content = 0x7f090258;
        public static final int text = 0x7f09026f;
        public static final int text2 = 0x7f090270;
        public static final int time = 0x7f09027f;
        public static final int title = 0x7f090280;
        public static final int wide = 0x7f0902a9;

        private id() {}
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 0x7f0a0004;
        public static final int google_play_services_version = 0x7f0a0009;
        public static final int status_bar_notification_info_maxnum = 0x7f0a0016;

        private integer() {}
    }

    public static final class layout {
        public static final int notification_action = 0x7f0c0076;
        public static final int notification_action_tombstone = 0x7f0c0077;
        public static final int notification_media_action = 0x7f0c0078;
        public static final int notification_media_cancel_action = 0x7f0c0079;
        public static final int notification_template_big_media = 0x7f0c007a;
        public static final int notification_template_big_media_custom = 0x7f0c007b;
        public static final int notification_template_big_media_narrow = 0x7f0c007c;
        public static final int notification_template_big_media_narrow_custom = 0x7f0c007d;
        public static final int notification_template_custom_big = 0x7f0c007e;
        public static final int notification_template_icon_group = 0x7f0c007f;
        public static final int notification_template_lines_media = 0x7f0c0080;
        public static final int notification_template_media = 0x7f0c0081;
        public static final int notification_template_media_custom = 0x7f0c0082;
        public static final int notification_template_part_chronometer = 0x7f0c0083;
        public static final int notification_template_part_time = 0x7f0c0084;

        private layout() {}
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f100047;
        public static final int common_google_play_services_enable_text = 0x7f100048;
        public static final int common_google_play_services_enable_title = 0x7f100049;
        public static final int common_google_play_services_install_button = 0x7f10004a;
        public static final int common_google_play_services_install_text = 0x7f10004b;
        public static final int common_google_play_services_install_title = 0x7f10004c;
        public static final int common_google_play_services_notification_channel_name = 0x7f10004d;
        public static final int common_google_play_services_notification_ticker = 0x7f10004e;
        public static final int common_google_play_services_unknown_issue = 0x7f10004f;
        public static final int common_google_play_services_unsupported_text = 0x7f100050;
        public static final int common_google_play_services_update_button = 0x7f100051;
        public static final int common_google_play_services_update_text = 0x7f100052;
        public static final int common_google_play_services_update_title = 0x7f100053;
        public static final int common_google_play_services_updating_text = 0x7f100054;
        public static final int common_google_play_services_wear_update_text = 0x7f100055;
        public static final int common_open_on_phone = 0x7f100056;
        public static final int common_signin_button_text = 0x7f100057;
        public static final int common_signin_button_text_long = 0x7f100058;
        public static final int fcm_fallback_notification_channel_label = 0x7f100090;
        public static final int status_bar_notification_info_overflow = 0x7f100136;

        private string() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 0x7f11016c;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f11016d;
        public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f11016e;
        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f11016f;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f110170;
        public static final int TextAppearance_Compat_Notification_Media = 0x7f110171;
        public static final int TextAppearance_Compat_Notification_Time = 0x7f110172;
        public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f110173;
        public static final int TextAppearance_Compat_Notification_Title = 0x7f110174;
        public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f110175;
        public static final int Widget_Compat_NotificationActionContainer = 0x7f11025b;
        public static final int Widget_Compat_NotificationActionText = 0x7f11025c;

        private style() {}
    }

    public static final class styleable {
        public static final int FontFamilyFont_android_font = 0x00000000;
        public static final int FontFamilyFont_android_fontStyle = 0x00000002;
        public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
        public static final int FontFamilyFont_android_fontWeight = 0x00000001;
        public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
        public static final int FontFamilyFont_font = 0x00000005;
        public static final int FontFamilyFont_fontStyle = 0x00000006;
        public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
        public static final int FontFamilyFont_fontWeight = 0x00000008;
        public static final int FontFamilyFont_ttcIndex = 0x00000009;
        public static final int FontFamily_fontProviderAuthority = 0x00000000;
        public static final int FontFamily_fontProviderCerts = 0x00000001;
        public static final int FontFamily_fontProviderFetchStrategy = 0x00000002;
        public static final int FontFamily_fontProviderFetchTimeout = 0x00000003;
        public static final int FontFamily_fontProviderPackage = 0x00000004;
        public static final int FontFamily_fontProviderQuery = 0x00000005;
        public static final int LoadingImageView_circleCrop = 0x00000000;
        public static final int LoadingImageView_imageAspectRatio = 0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000002;
        public static final int SignInButton_buttonSize = 0x00000000;
        public static final int SignInButton_colorScheme = 0x00000001;
        public static final int SignInButton_scopeUris = 0x00000002;
        public static final int[] FontFamily = {
                0x7f030171, 0x7f030172, 0x7f030173, 0x7f030174,
                0x7f030175, 0x7f030176
        };
        public static final int[] FontFamilyFont = {
                0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
                0x01010570, 0x7f03016f, 0x7f030177, 0x7f030178,
                0x7f030179, 0x7f030393
        };
        public static final int[] LoadingImageView = {
                0x7f0300a7, 0x7f03019c, 0x7f03019d
        };
        public static final int[] SignInButton = {
                0x7f030075, 0x7f0300c8, 0x7f0302d4
        };

        private styleable() {}
    }
}
