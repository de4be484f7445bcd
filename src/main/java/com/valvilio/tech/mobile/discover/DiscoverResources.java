/*
 * Gathers the library's resource ids as int constants, grouped by kind in static nested classes
 * that private constructors keep from being instantiated. Each value is a static final int set
 * from a literal, which Java treats as a compile-time constant and copies into every class that
 * uses it. A changed value therefore reaches only code recompiled against this file. Styleables
 * adds two int arrays, FontFamily and FontFamilyFont, together with index constants that give
 * positions within them, and several entries of those arrays equal constants in Attrs.
 */
package com.valvilio.tech.mobile.discover;

/**
 * Resource ids of the Discover library.
 */
public final class DiscoverResources {

    /**
     * The outer class only namespaces the nested groups and is never instantiated.
     */
    private DiscoverResources() {
    }

    /**
     * Attribute resource ids.
     */
    public static final class Attrs {

        /**
         * Six of these values, fontProviderAuthority through fontProviderQuery, reappear as
         * Styleables.FontFamily entries 0 to 5. font, fontStyle and fontWeight reappear as
         * FontFamilyFont entries 5, 6 and 8. Editing one here without the matching array entry
         * leaves the two out of step.
         */
        private Attrs() {
        }

        public static final int font = 2130968971;
        public static final int fontProviderAuthority = 2130968973;
        public static final int fontProviderCerts = 2130968974;
        public static final int fontProviderFetchStrategy = 2130968975;
        public static final int fontProviderFetchTimeout = 2130968976;
        public static final int fontProviderPackage = 2130968977;
        public static final int fontProviderQuery = 2130968978;
        public static final int fontStyle = 2130968980;
        public static final int fontWeight = 2130968982;
    }

    /**
     * Boolean resource ids.
     */
    public static final class Bools {

        /**
         * A single constant; like every other group here, it is inlined into callers at compile
         * time.
         */
        private Bools() {
        }

        public static final int abc_action_bar_embed_tabs =
                2131034112;
    }

    /**
     * Color resource ids.
     */
    public static final class Colors {

        /**
         * Value order differs from declaration order. Both discover_dark_mode constants fall
         * numerically between discover_app_name_text_color and discover_page_background, so
         * callers use names and cannot assume a sequence.
         */
        private Colors() {
        }

        public static final int discover_app_name_text_color =
                2131099764;
        public static final int discover_page_background =
                2131099767;
        public static final int discover_dark_mode_page_background = 2131099765;
        public static final int discover_dark_mode_text_color = 2131099766;

        public static final int notification_action_color_filter =
                2131099863;
        public static final int notification_icon_bg_color =
                2131099864;

        public static final int notification_material_background_media_default_color =
                2131099865;
        public static final int primary_text_default_material_dark =
                2131099876;
        public static final int ripple_material_light =
                2131099909;
        public static final int secondary_text_default_material_dark =
                2131099934;
        public static final int secondary_text_default_material_light =
                2131099935;
    }

    /**
     * Dimension resource ids.
     */
    public static final class Dimens {

        /**
         * The values are distinct and rise in declaration order, but with gaps, for example
         * between compat_control_corner_material and discover_icon_horizontal_spacing. No id can
         * be computed from its neighbour.
         */
        private Dimens() {
        }

        public static final int compat_button_inset_horizontal_material =
                2131165858;
        public static final int compat_button_inset_vertical_material =
                2131165859;
        public static final int compat_button_padding_horizontal_material =
                2131165860;
        public static final int compat_button_padding_vertical_material =
                2131165861;
        public static final int compat_control_corner_material =
                2131165862;
        public static final int discover_icon_horizontal_spacing =
                2131165919;
        public static final int discover_icon_vertical_spacing =
                2131165920;
        public static final int discover_page_icon_height =
                2131165921;
        public static final int discover_page_icon_width =
                2131165922;
        public static final int discover_section_icon_height =
                2131165923;
        public static final int discover_section_icon_width =
                2131165924;
        public static final int discover_section_min_height =
                2131165925;
        public static final int notification_action_icon_size =
                2131166849;
        public static final int notification_action_text_size =
                2131166850;
        public static final int notification_big_circle_margin =
                2131166851;
        public static final int notification_content_margin_start =
                2131166852;
        public static final int notification_large_icon_height =
                2131166853;
        public static final int notification_large_icon_width =
                2131166854;
        public static final int notification_main_column_padding_top =
                2131166855;
        public static final int notification_media_narrow_margin =
                2131166856;
        public static final int notification_right_icon_size =
                2131166857;
        public static final int notification_right_side_padding_top =
                2131166858;
        public static final int notification_small_icon_background_padding =
                2131166859;
        public static final int notification_small_icon_size_as_large =
                2131166860;
        public static final int notification_subtext_size =
                2131166861;
        public static final int notification_top_pad =
                2131166862;
        public static final int notification_top_pad_large_text =
                2131166863;
    }

    /**
     * Drawable resource ids.
     */
    public static final class Drawables {

        /**
         * Distinct, rising values, with a gap between discover_tag_new and
         * notification_action_background.
         */
        private Drawables() {
        }

        public static final int discover_icon_loading =
                2131230973;
        public static final int discover_tag_new =
                2131230974;
        public static final int notification_action_background =
                2131231562;
        public static final int notification_bg =
                2131231563;
        public static final int notification_bg_low =
                2131231564;
        public static final int notification_bg_low_normal =
                2131231565;
        public static final int notification_bg_low_pressed =
                2131231566;
        public static final int notification_bg_normal =
                2131231567;
        public static final int notification_bg_normal_pressed =
                2131231568;
        public static final int notification_icon_background =
                2131231569;
        public static final int notification_template_icon_bg =
                2131231570;
        public static final int notification_template_icon_low_bg =
                2131231571;
        public static final int notification_tile_bg =
                2131231572;
        public static final int notify_panel_notification_icon_bg =
                2131231573;
    }

    /**
     * View id resource ids.
     */
    public static final class Ids {

        /**
         * The discover_ view ids run consecutively from discover_app_icon to discover_section; the
         * other ids here have gaps between them.
         */
        private Ids() {
        }

        public static final int action0 =
                2131296307;
        public static final int action_container =
                2131296319;
        public static final int action_divider =
                2131296321;
        public static final int action_image =
                2131296323;
        public static final int action_text =
                2131296331;
        public static final int actions =
                2131296332;
        public static final int async =
                2131296408;
        public static final int blocking =
                2131296472;
        public static final int cancel_action =
                2131296589;
        public static final int chronometer =
                2131296889;
        public static final int discover_app_icon =
                2131296996;
        public static final int discover_app_icon_offline =
                2131296997;
        public static final int discover_app_name =
                2131296998;
        public static final int discover_gridview =
                2131296999;
        public static final int discover_message =
                2131297000;
        public static final int discover_new_tag =
                2131297001;
        public static final int discover_progress_bar =
                2131297002;
        public static final int discover_section =
                2131297003;
        public static final int end_padder =
                2131297041;
        public static final int forever =
                2131297093;
        public static final int icon =
                2131297350;
        public static final int icon_group =
                2131297353;
        public static final int info =
                2131297386;
        public static final int italic =
                2131297397;
        public static final int line1 =
                2131297442;
        public static final int line3 =
                2131297443;
        public static final int media_actions =
                2131297543;
        public static final int normal =
                2131297708;
        public static final int notification_background =
                2131297717;
        public static final int notification_main_column =
                2131297718;
        public static final int notification_main_column_container =
                2131297719;
        public static final int right_icon =
                2131298117;
        public static final int right_side =
                2131298119;
        public static final int status_bar_latest_event_content =
                2131298303;
        public static final int text =
                2131298365;
        public static final int text2 =
                2131298366;
        public static final int time =
                2131298387;
        public static final int title =
                2131298388;
    }

    /**
     * Integer resource ids.
     */
    public static final class Integers {

        /**
         * Each constant is an id to be resolved, so the value of discover_page_columns is not
         * itself a column number.
         */
        private Integers() {
        }

        public static final int cancel_button_image_alpha =
                2131361796;
        public static final int discover_page_columns =
                2131361800;
        public static final int google_play_services_version =
                2131361801;
        public static final int status_bar_notification_info_maxnum =
                2131361823;
    }

    /**
     * Layout resource ids.
     */
    public static final class Layouts {

        /**
         * The three discover_ layouts form one consecutive run and the notification layouts a
         * second one, with a gap between the two runs.
         */
        private Layouts() {
        }

        public static final int discover_app_item =
                2131493012;
        public static final int discover_page_fragment =
                2131493013;
        public static final int discover_section_fragment =
                2131493014;

        public static final int notification_action =
                2131493179;
        public static final int notification_action_tombstone =
                2131493180;

        public static final int notification_media_action =
                2131493181;
        public static final int notification_media_cancel_action =
                2131493182;
        public static final int notification_template_big_media =
                2131493183;
        public static final int notification_template_big_media_custom =
                2131493184;
        public static final int notification_template_big_media_narrow =
                2131493185;
        public static final int notification_template_big_media_narrow_custom =
                2131493186;
        public static final int notification_template_custom_big =
                2131493187;
        public static final int notification_template_icon_group =
                2131493188;
        public static final int notification_template_lines_media =
                2131493189;
        public static final int notification_template_media =
                2131493190;
        public static final int notification_template_media_custom =
                2131493191;
        public static final int notification_template_part_chronometer =
                2131493192;
        public static final int notification_template_part_time =
                2131493193;
    }

    /**
     * String resource ids.
     */
    public static final class Strings {

        /**
         * The version-named entries are ids like the rest, so a version text is obtained only by
         * resolving them.
         */
        private Strings() {
        }

        public static final int analytics_core__version =
                2131689507;
        public static final int common_google_play_services_unknown_issue =
                2131689928;
        public static final int core__version = 2131689975;
        public static final int discover__version = 2131690319;
        public static final int discover_error_app_not_installed =
                2131690320;
        public static final int discover_error_general =
                2131690321;
        public static final int discover_error_no_network =
                2131690322;
        public static final int discover_title =
                2131690323;
        public static final int status_bar_notification_info_overflow =
                2131691013;
    }

    /**
     * Style resource ids.
     */
    public static final class Styles {

        /**
         * The discover_ styles are listed first but hold the highest values in this group.
         */
        private Styles() {
        }

        public static final int discover_app_dark =
                2131755913;
        public static final int discover_app_light =
                2131755914;
        public static final int discover_app_title =
                2131755915;
        public static final int TextAppearance_Compat_Notification =
                2131755444;
        public static final int TextAppearance_Compat_Notification_Info =
                2131755445;
        public static final int TextAppearance_Compat_Notification_Info_Media =
                2131755446;
        public static final int TextAppearance_Compat_Notification_Line2 =
                2131755447;
        public static final int TextAppearance_Compat_Notification_Line2_Media =
                2131755448;
        public static final int TextAppearance_Compat_Notification_Media =
                2131755449;
        public static final int TextAppearance_Compat_Notification_Time =
                2131755450;
        public static final int TextAppearance_Compat_Notification_Time_Media =
                2131755451;
        public static final int TextAppearance_Compat_Notification_Title =
                2131755452;
        public static final int TextAppearance_Compat_Notification_Title_Media =
                2131755453;
        public static final int Widget_Compat_NotificationActionContainer =
                2131755686;
        public static final int Widget_Compat_NotificationActionText =
                2131755687;
    }

    /**
     * Styleable attribute indices and arrays.
     */
    public static final class Styleables {

        /**
         * Each index constant is named after its array plus an underscore and gives a position in
         * that array. For example, FontFamily_fontProviderAuthority is 0, and FontFamily[0] equals
         * Attrs.fontProviderAuthority.
         */
        private Styleables() {
        }

        /**
         * The index constants are declared out of numeric order: android_font 0,
         * android_fontWeight 1, android_fontStyle 2, android_ttcIndex 3 and
         * android_fontVariationSettings 4.
         */
        public static final int FontFamilyFont_android_font =
                0;
        public static final int FontFamilyFont_android_fontStyle =
                2;
        public static final int FontFamilyFont_android_fontVariationSettings =
                4;
        public static final int FontFamilyFont_android_fontWeight =
                1;
        public static final int FontFamilyFont_android_ttcIndex =
                3;
        public static final int FontFamilyFont_font =
                5;
        public static final int FontFamilyFont_fontStyle =
                6;

        /**
         * Indices 7 to 9 continue after fontStyle at 6. So FontFamilyFont_fontWeight, which is 8,
         * selects FontFamilyFont[8], the same value as Attrs.fontWeight.
         */
        public static final int FontFamilyFont_fontVariationSettings =
                7;
        public static final int FontFamilyFont_fontWeight =
                8;
        public static final int FontFamilyFont_ttcIndex =
                9;
        public static final int FontFamily_fontProviderAuthority =
                0;
        /**
         * Seven entries in ascending order, indices 0 to 6. Entry 6 has no Attrs constant and is
         * reached only through FontFamily_fontProviderSystemFontFamily.
         */
        public static final int[] FontFamily =
                {2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979};
        public static final int FontFamily_fontProviderCerts =
                1;
        public static final int FontFamily_fontProviderFetchStrategy =
                2;
        public static final int FontFamily_fontProviderFetchTimeout =
                3;
        public static final int FontFamily_fontProviderPackage =
                4;
        public static final int FontFamily_fontProviderQuery =
                5;
        public static final int FontFamily_fontProviderSystemFontFamily =
                6;
        /**
         * Ten entries in ascending order, indices 0 to 9, each used by exactly one FontFamilyFont_
         * constant. The first five entries and entries 7 and 9 have no matching Attrs constant.
         */
        public static final int[] FontFamilyFont =
                {16844082, 16844083, 16844095, 16844143, 16844144, 2130968971,
                        2130968980, 2130968981, 2130968982, 2130969611};
    }
}
