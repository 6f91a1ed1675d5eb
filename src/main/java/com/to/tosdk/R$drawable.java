/*
 * Gives each drawable resource a named int constant, so other code can refer to an image or shape
 * by a checked Java name and pass the number to Android APIs that take a drawable resource ID,
 * such as Resources.getDrawable or ImageView.setImageResource. The class declares no methods and
 * holds no state that changes; every member is a public static final int set once from a literal.
 * Down the file each name sorts after the one above it by character code, and each value is larger
 * than the one above it. The numbering skips in places, though, so code should treat the numbers
 * only as identities reached through these names.
 */
package com.to.tosdk;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one, but
 * an instance would carry no fields and nothing here needs one. Every field is a compile-time
 * constant, so javac copies its literal into each class that reads it. Reading a field therefore
 * does not load or initialise this class. It also means that changing a number here has no effect
 * on classes compiled earlier until they are compiled again, so callers must be rebuilt together
 * with this table.
 */
public final class R$drawable {
    /**
     * This is the smallest value in the table, and the largest is 2131233104 on the last line.
     * Both exceed 2131230720 (0x7F080000) by less than 65536: 2131230727 − 2131230720 = 7 and
     * 2131233104 − 2131230720 = 2384. Every constant here therefore shares the same upper 16 bits,
     * and only the low half differs from one entry to the next. This fits Android's ID layout,
     * which keeps package and type in the upper half.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * The values rise strictly down the file, so no two constants are equal. They are also
     * constant expressions, so Java accepts them as case labels, and a switch over a clicked or
     * shown drawable ID can list several of them without a duplicate-label compile error. None of
     * them is zero, so callers may keep 0 as a "no drawable" marker in an int field without
     * clashing with a real entry.
     */
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    /**
     * The _000 and _015 suffixes are part of the names and say nothing about spacing. These two
     * values differ by exactly one, 2131230732 and 2131230733, even though the suffixes differ by
     * fifteen. Code should not build a frame ID from the digits in a name.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    /**
     * The same holds for the _00001 and _00012 pair. Their values are 2131230740 and 2131230741,
     * which are adjacent, while the suffix digits differ by eleven.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    public static final int abc_ic_ab_back_material = 2131230748;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    /**
     * The numbering skips here. The line above holds 2131230795 and this line holds 2131230798, so
     * 2131230796 and 2131230797 belong to no constant in this table. Adding one to a value here
     * does not reliably give another valid entry, and stepping through IDs by arithmetic can
     * produce numbers that no resource lookup in this table matches.
     */
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    /**
     * The dark and light variants below come in adjacent pairs: left is 804/805, middle is 807/808
     * and right is 810/811. Before each pair one value is skipped: 803, 806 and 809. Getting the
     * light variant as dark + 1 happens to work for these six, but it depends only on how the
     * names sort. A switch or an explicit mapping keeps the pairing correct even if the numbers
     * shift.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230804;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230805;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230807;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230808;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230810;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230811;
    /**
     * The textfield names come after the text_select names because '_' (95) has a lower character
     * code than 'f' (102). The order is the plain character-code order of the names, not any
     * grouping by purpose.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131230812;
    public static final int abc_textfield_default_mtrl_alpha = 2131230813;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230814;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230815;
    public static final int abc_textfield_search_material = 2131230816;
    /**
     * This value, 2131230817, ends the first run. In this run, 91 values span 727 to 817 across 86
     * names, because five values are skipped inside the run.
     */
    public static final int abc_vector_test = 2131230817;
    /**
     * The numbering jumps by 23 here, from 2131230817 to 2131230840. From this line through the
     * line that holds 2131230887, the values run without a break: 48 names take 48 consecutive
     * numbers. That stretch is continuous, but nothing in the file guarantees it at either end.
     */
    public static final int anythink_browser_close_icon = 2131230840;
    public static final int anythink_browser_left_icon = 2131230841;
    public static final int anythink_browser_refresh_icon = 2131230842;
    public static final int anythink_browser_right_icon = 2131230843;
    public static final int anythink_browser_unleft_icon = 2131230844;
    public static final int anythink_browser_unright_icon = 2131230845;
    public static final int anythink_core_icon_close = 2131230846;
    public static final int anythink_core_loading = 2131230847;
    public static final int anythink_myoffer_bg_banner = 2131230848;
    public static final int anythink_myoffer_bg_banner_ad_choice = 2131230849;
    public static final int anythink_myoffer_bg_bottom_banner = 2131230850;
    public static final int anythink_myoffer_bg_btn_cta = 2131230851;
    public static final int anythink_myoffer_bg_btn_cta_banner = 2131230852;
    /**
     * The base name gets the lowest number in its family because a name sorts before any longer
     * name it is a prefix of. Here feedback_button is 853, _normal is 854 and _pressed is 855.
     * That rank comes from spelling alone.
     */
    public static final int anythink_myoffer_bg_feedback_button = 2131230853;
    public static final int anythink_myoffer_bg_feedback_button_normal = 2131230854;
    public static final int anythink_myoffer_bg_feedback_button_pressed = 2131230855;
    public static final int anythink_myoffer_bg_feedback_dialog = 2131230856;
    public static final int anythink_myoffer_bg_feedback_submit = 2131230857;
    public static final int anythink_myoffer_bg_feedback_submit_normal = 2131230858;
    public static final int anythink_myoffer_bg_feedback_submit_pressed = 2131230859;
    public static final int anythink_myoffer_bg_feedback_textview = 2131230860;
    /**
     * _textview_color (861) falls between the base textview name and _normal (862) only because
     * 'c' sorts before 'n'. A family's variants are therefore not always contiguous with one
     * another in a fixed role order.
     */
    public static final int anythink_myoffer_bg_feedback_textview_color = 2131230861;
    public static final int anythink_myoffer_bg_feedback_textview_normal = 2131230862;
    public static final int anythink_myoffer_bg_feedback_textview_pressed = 2131230863;
    public static final int anythink_myoffer_btn_close = 2131230864;
    public static final int anythink_myoffer_btn_close_pressed = 2131230865;
    public static final int anythink_myoffer_feedback_dialog_close = 2131230866;
    public static final int anythink_myoffer_loading = 2131230867;
    public static final int anythink_myoffer_splash_ad_bg = 2131230868;
    public static final int anythink_myoffer_splash_btn = 2131230869;
    public static final int anythink_myoffer_splash_land_bottom_bg = 2131230870;
    public static final int anythink_myoffer_splash_skip_bg = 2131230871;
    public static final int anythink_myoffer_splash_star = 2131230872;
    public static final int anythink_myoffer_splash_star_gray = 2131230873;
    public static final int anythink_myoffer_video_close = 2131230874;
    /**
     * video_mute (875) and video_no_mute (876) are adjacent here only because "mute" and "no_mute"
     * sort next to each other. Compare the tt_mute and tt_unmute constants further down, which are
     * far apart.
     */
    public static final int anythink_myoffer_video_mute = 2131230875;
    public static final int anythink_myoffer_video_no_mute = 2131230876;
    public static final int anythink_plugin_banner_ad_bg = 2131230877;
    public static final int anythink_plugin_banner_cta_bg = 2131230878;
    public static final int anythink_plugin_banner_icon_close = 2131230879;
    public static final int anythink_plugin_splash_ad_bg = 2131230880;
    public static final int anythink_plugin_splash_ad_logo = 2131230881;
    public static final int anythink_plugin_splash_btn = 2131230882;
    public static final int anythink_plugin_splash_btn_bg = 2131230883;
    public static final int anythink_plugin_splash_default_bg = 2131230884;
    public static final int anythink_plugin_splash_skip_bg = 2131230885;
    public static final int anythink_plugin_splash_star = 2131230886;
    public static final int anythink_plugin_splash_star_gray = 2131230887;
    /**
     * The numbering skips again, from 2131230887 to 2131230892, and then jumps by 18 to 2131230910
     * on the next line. Neither of these two entries has a numeric neighbour in this table.
     */
    public static final int bd_bg_square_round_corner_blue = 2131230892;
    public static final int bd_progress_bar_horizontal_blue = 2131230910;
    /**
     * This is the largest jump so far: from 2131230910 to 2131231217, a gap of 307. The two values
     * still share the upper 16 bits, which shows that a large gap in the low half leaves the
     * common upper half unchanged.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231217;
    /**
     * The animation names sort between the checked and unchecked still images, giving 1217, 1218,
     * 1219 and 1220. A pair of images and the animations between them cannot be found by a fixed
     * offset from one another unless the names keep this exact spelling.
     */
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231218;
    public static final int btn_checkbox_unchecked_mtrl = 2131231219;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231220;
    /**
     * The radio constants repeat the checkbox pattern: off is 1227, the off-to-on animation is
     * 1228, on is 1229, and the on-to-off animation is 1230. Each still image is followed directly
     * by the animation whose name extends it.
     */
    public static final int btn_radio_off_mtrl = 2131231227;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231228;
    public static final int btn_radio_on_mtrl = 2131231229;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231230;
    /**
     * The numbering jumps by 109, from 2131231230 to 2131231339. From this line to the line
     * holding 2131231365, 27 names take 27 consecutive values, so this block is continuous.
     */
    public static final int gdt_ic_back = 2131231339;
    public static final int gdt_ic_browse = 2131231340;
    public static final int gdt_ic_download = 2131231341;
    public static final int gdt_ic_enter_fullscreen = 2131231342;
    public static final int gdt_ic_exit_fullscreen = 2131231343;
    public static final int gdt_ic_express_back_to_port = 2131231344;
    public static final int gdt_ic_express_close = 2131231345;
    public static final int gdt_ic_express_enter_fullscreen = 2131231346;
    public static final int gdt_ic_express_pause = 2131231347;
    public static final int gdt_ic_express_play = 2131231348;
    public static final int gdt_ic_express_volume_off = 2131231349;
    public static final int gdt_ic_express_volume_on = 2131231350;
    public static final int gdt_ic_gesture_arrow_down = 2131231351;
    public static final int gdt_ic_gesture_arrow_right = 2131231352;
    public static final int gdt_ic_gesture_hand = 2131231353;
    /**
     * The _native_ variants have numbers of their own, 1354 to 1357. They are not offsets from the
     * plain gdt_ic_back, gdt_ic_download or volume constants. Code that switches between styles
     * must pick each constant by name.
     */
    public static final int gdt_ic_native_back = 2131231354;
    public static final int gdt_ic_native_download = 2131231355;
    public static final int gdt_ic_native_volume_off = 2131231356;
    public static final int gdt_ic_native_volume_on = 2131231357;
    public static final int gdt_ic_pause = 2131231358;
    public static final int gdt_ic_play = 2131231359;
    public static final int gdt_ic_progress_thumb_normal = 2131231360;
    public static final int gdt_ic_replay = 2131231361;
    public static final int gdt_ic_seekbar_background = 2131231362;
    public static final int gdt_ic_seekbar_progress = 2131231363;
    public static final int gdt_ic_volume_off = 2131231364;
    public static final int gdt_ic_volume_on = 2131231365;
    /**
     * The jump here is 69, from 2131231365 to 2131231434. The next two entries are adjacent at
     * 1434 and 1435, and after them the numbering jumps by 46 to 1481.
     */
    public static final int ic_keyboard_arrow_left_white_36dp = 2131231434;
    public static final int ic_locker_slider = 2131231435;
    public static final int ic_share_black_24dp = 2131231481;
    public static final int ic_stat_bd_notif_download = 2131231482;
    /**
     * A jump of 73 precedes this line, from 2131231482 to 2131231555. From here on, 296 values run
     * without a break through 2131231850. The worked check is 1850 − 1555 + 1 = 296, which equals
     * the number of lines from here through the mob_adicon_2x entry, not counting that entry.
     */
    public static final int ksad_ad_dislike_bottom = 2131231555;
    public static final int ksad_ad_dislike_gray = 2131231556;
    public static final int ksad_ad_dislike_white = 2131231557;
    public static final int ksad_ad_label = 2131231558;
    public static final int ksad_ad_label_white = 2131231559;
    public static final int ksad_app_download_icon = 2131231560;
    public static final int ksad_app_score_gray = 2131231561;
    public static final int ksad_app_score_half = 2131231562;
    public static final int ksad_app_score_yellow = 2131231563;
    public static final int ksad_arrow_left = 2131231564;
    public static final int ksad_author_live_tip = 2131231565;
    public static final int ksad_btn_arrow_gray = 2131231566;
    public static final int ksad_btn_arrow_light = 2131231567;
    public static final int ksad_comment_bottom_ad_bg = 2131231568;
    /**
     * Day and night variants sort next to each other because _night extends the base name. Here
     * the base is 1568 and the night variant is 1569. The same holds for each _night pair further
     * down whose base name is not also the prefix of another name.
     */
    public static final int ksad_comment_bottom_ad_night_bg = 2131231569;
    public static final int ksad_comment_bottom_ad_panel_close_img = 2131231570;
    public static final int ksad_comment_bottom_ad_panel_close_img_night = 2131231571;
    public static final int ksad_comment_bottom_link_btn_bg = 2131231572;
    public static final int ksad_content_alliance_detail_bottom_bg = 2131231573;
    public static final int ksad_content_feed_home_item_bg = 2131231574;
    public static final int ksad_content_feed_item_close = 2131231575;
    public static final int ksad_content_feed_item_close_night = 2131231576;
    public static final int ksad_content_feed_play = 2131231577;
    public static final int ksad_content_feed_right_arrow = 2131231578;
    public static final int ksad_content_gray_bg = 2131231579;
    public static final int ksad_content_logo_bg = 2131231580;
    public static final int ksad_content_more_report_dislike_content_item_bg = 2131231581;
    public static final int ksad_content_more_report_dislike_content_item_bg_night = 2131231582;
    public static final int ksad_content_navi_back = 2131231583;
    public static final int ksad_content_network_error = 2131231584;
    public static final int ksad_default_ad_author_icon = 2131231585;
    public static final int ksad_default_app_icon = 2131231586;
    public static final int ksad_download_progress_mask_bg = 2131231587;
    public static final int ksad_draw_bottom_bg = 2131231588;
    public static final int ksad_draw_card_close = 2131231589;
    public static final int ksad_draw_card_white_bg = 2131231590;
    public static final int ksad_draw_concert_light_bg = 2131231591;
    public static final int ksad_draw_convert_light_press = 2131231592;
    public static final int ksad_draw_convert_light_unpress = 2131231593;
    public static final int ksad_draw_convert_normal_bg = 2131231594;
    public static final int ksad_draw_download_progress = 2131231595;
    public static final int ksad_duration_bg = 2131231596;
    public static final int ksad_emotion_loading = 2131231597;
    /**
     * "enter" sorts before "entry" because 'e' comes before 'y'. That is why ksad_enter_5_like
     * (1598) comes before ksad_entry_5_video_bg (1599), even though the two names look like one
     * group.
     */
    public static final int ksad_enter_5_like = 2131231598;
    public static final int ksad_entry_5_video_bg = 2131231599;
    public static final int ksad_entry_arrow = 2131231600;
    /**
     * The plain, _pressed and _selector entries take 1601, 1602 and 1603 because 'p' sorts before
     * 's'. The order reflects spelling only. That a selector image wraps the other two is not
     * stated anywhere in this table.
     */
    public static final int ksad_entry_bg_black = 2131231601;
    public static final int ksad_entry_bg_black_pressed = 2131231602;
    public static final int ksad_entry_bg_black_selector = 2131231603;
    public static final int ksad_entry_bg_gray = 2131231604;
    public static final int ksad_entry_bg_gray_pressed = 2131231605;
    public static final int ksad_entry_bg_gray_selector = 2131231606;
    public static final int ksad_entry_blur_def_bg = 2131231607;
    public static final int ksad_entry_item_ad_button_bg = 2131231608;
    public static final int ksad_entry_item_ad_button_bg_selector = 2131231609;
    public static final int ksad_entry_item_ad_button_focus_bg = 2131231610;
    public static final int ksad_entry_item_ad_button_focus_pressed_bg = 2131231611;
    public static final int ksad_entry_like = 2131231612;
    public static final int ksad_entry_play = 2131231613;
    public static final int ksad_entry_play_pressed = 2131231614;
    public static final int ksad_entry_play_selector = 2131231615;
    public static final int ksad_entrybig_play = 2131231616;
    public static final int ksad_entrybig_play_pressed = 2131231617;
    public static final int ksad_entrybig_play_selector = 2131231618;
    public static final int ksad_entryitem4_play = 2131231619;
    public static final int ksad_entryitem5_play = 2131231620;
    public static final int ksad_entryitem_top_bg = 2131231621;
    public static final int ksad_entrytitle_arrow = 2131231622;
    public static final int ksad_entrytitle_arrow_night = 2131231623;
    public static final int ksad_feed_app_download_before_bg = 2131231624;
    public static final int ksad_feed_download_progress = 2131231625;
    public static final int ksad_feed_immerse_image_bg = 2131231626;
    public static final int ksad_feed_item_cover_bg = 2131231627;
    public static final int ksad_feed_item_cover_bg_night = 2131231628;
    public static final int ksad_feed_item_cover_large_bg = 2131231629;
    public static final int ksad_feed_item_cover_large_bg_night = 2131231630;
    public static final int ksad_feed_item_cover_small_bg = 2131231631;
    public static final int ksad_feed_item_cover_small_bg_night = 2131231632;
    public static final int ksad_feed_item_covert_btn_finish_bg = 2131231633;
    public static final int ksad_feed_item_covert_btn_finish_normal_bg = 2131231634;
    public static final int ksad_feed_item_covert_btn_finish_selected_bg = 2131231635;
    public static final int ksad_feed_item_covert_btn_idle_bg = 2131231636;
    public static final int ksad_feed_item_covert_btn_idle_bg_night = 2131231637;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg = 2131231638;
    public static final int ksad_feed_item_covert_btn_idle_normal_bg_night = 2131231639;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg = 2131231640;
    public static final int ksad_feed_item_covert_btn_idle_selected_bg_night = 2131231641;
    public static final int ksad_feed_item_single_large_covert_btn_bg = 2131231642;
    public static final int ksad_feed_item_single_large_covert_btn_normal_bg = 2131231643;
    public static final int ksad_feed_item_single_large_covert_btn_selected_bg = 2131231644;
    public static final int ksad_front_page_close = 2131231645;
    public static final int ksad_front_page_float_close = 2131231646;
    public static final int ksad_func_button_media_share = 2131231647;
    public static final int ksad_func_button_media_share_night = 2131231648;
    public static final int ksad_func_button_photo_report_dislike = 2131231649;
    public static final int ksad_func_button_photo_report_dislike_night = 2131231650;
    public static final int ksad_func_button_photo_report_dislike_panel_close = 2131231651;
    public static final int ksad_func_button_photo_report_dislike_panel_close_night = 2131231652;
    /**
     * photo_share_2 (1653) sorts before photo_share_night (1654) because the digit '2' (50) has a
     * lower code than 'n' (110). Digits always sort before letters here.
     */
    public static final int ksad_func_button_photo_share_2 = 2131231653;
    public static final int ksad_func_button_photo_share_night = 2131231654;
    public static final int ksad_h5_detail_icon = 2131231655;
    public static final int ksad_home_banner_ad_link_btn = 2131231656;
    public static final int ksad_home_banner_bg = 2131231657;
    public static final int ksad_home_banner_close_img = 2131231658;
    public static final int ksad_home_feed_item_like_icon = 2131231659;
    public static final int ksad_horizontal_back_btn = 2131231660;
    public static final int ksad_horizontal_detail_ad_close = 2131231661;
    public static final int ksad_horizontal_detail_bottom_bg = 2131231662;
    public static final int ksad_horizontal_detail_item_video_watch_item = 2131231663;
    public static final int ksad_horizontal_detail_related_cover_bg = 2131231664;
    public static final int ksad_horizontal_detail_top_bg = 2131231665;
    public static final int ksad_horizontal_detail_video_bottom_progress_thumb = 2131231666;
    public static final int ksad_horizontal_detail_video_error_btn_bg = 2131231667;
    public static final int ksad_horizontal_detail_video_feed_divider_bg = 2131231668;
    public static final int ksad_horizontal_detail_video_pause_img = 2131231669;
    public static final int ksad_horizontal_detail_video_play_img = 2131231670;
    public static final int ksad_horizontal_detail_video_progress_bg = 2131231671;
    public static final int ksad_horizontal_detail_video_related_arrow = 2131231672;
    public static final int ksad_horizontal_detail_video_related_divider_bg = 2131231673;
    public static final int ksad_horizontal_detail_video_replay_img = 2131231674;
    public static final int ksad_horizontal_feed_item_video_bottom_bg = 2131231675;
    public static final int ksad_horizontal_feed_item_video_like_item_like = 2131231676;
    public static final int ksad_horizontal_feed_item_video_like_item_unlike = 2131231677;
    public static final int ksad_horizontal_feed_item_video_play_img = 2131231678;
    public static final int ksad_horizontal_feed_item_video_title_bg = 2131231679;
    public static final int ksad_horizontal_feed_item_video_watch_item = 2131231680;
    public static final int ksad_horizontal_video_like_item = 2131231681;
    public static final int ksad_loading = 2131231682;
    /**
     * The loading frames do not run in number order. ksad_loading is 1682, _1 is 1683, _10 is
     * 1684, _2 is 1685, and so on up to _9 at 1692. Code that takes frame n as ksad_loading_1 + (n
     * − 1) is wrong from the second frame on: for n = 2 it gives 1684, which is _10. An animation
     * should list the constants one by one in an array.
     */
    public static final int ksad_loading_1 = 2131231683;
    public static final int ksad_loading_10 = 2131231684;
    public static final int ksad_loading_2 = 2131231685;
    public static final int ksad_loading_3 = 2131231686;
    public static final int ksad_loading_4 = 2131231687;
    public static final int ksad_loading_5 = 2131231688;
    public static final int ksad_loading_6 = 2131231689;
    public static final int ksad_loading_7 = 2131231690;
    public static final int ksad_loading_8 = 2131231691;
    public static final int ksad_loading_9 = 2131231692;
    /**
     * _btn_bg comes right after _9 because '9' (57) sorts before 'b' (98). The numbers attached to
     * names stop growing in step with the digits as soon as a letter suffix appears.
     */
    public static final int ksad_loading_btn_bg = 2131231693;
    public static final int ksad_loading_btn_rect_bg = 2131231694;
    public static final int ksad_loading_entry = 2131231695;
    public static final int ksad_logo_gray = 2131231696;
    public static final int ksad_logo_white = 2131231697;
    public static final int ksad_look_related_close_btn = 2131231698;
    public static final int ksad_lookmore_black_bg = 2131231699;
    public static final int ksad_message_toast_2_bg = 2131231700;
    public static final int ksad_message_toast_bg = 2131231701;
    public static final int ksad_native_video_duration_bg = 2131231702;
    public static final int ksad_nav_btn_back_white_normal = 2131231703;
    public static final int ksad_nav_btn_back_white_shadow = 2131231704;
    public static final int ksad_navi_back_selector = 2131231705;
    public static final int ksad_navi_close_selector = 2131231706;
    public static final int ksad_navigation_back = 2131231707;
    public static final int ksad_navigation_back_pressed = 2131231708;
    public static final int ksad_navigation_close = 2131231709;
    public static final int ksad_navigation_close_pressed = 2131231710;
    public static final int ksad_no_data_img = 2131231711;
    public static final int ksad_no_video_img = 2131231712;
    public static final int ksad_notification_default_icon = 2131231713;
    public static final int ksad_notification_install_bg = 2131231714;
    public static final int ksad_notification_progress = 2131231715;
    public static final int ksad_notification_small_icon = 2131231716;
    public static final int ksad_page_close = 2131231717;
    public static final int ksad_page_loading_data_error = 2131231718;
    public static final int ksad_page_loading_data_limit_error = 2131231719;
    public static final int ksad_page_loading_error_retry_dark_bg = 2131231720;
    public static final int ksad_page_loading_error_retry_light_bg = 2131231721;
    public static final int ksad_page_loading_network_error = 2131231722;
    public static final int ksad_patch_ad_actionbar_bg = 2131231723;
    public static final int ksad_patch_ad_close_btn = 2131231724;
    public static final int ksad_photo_bottom_panel_bg = 2131231725;
    public static final int ksad_photo_bottom_panel_night_bg = 2131231726;
    public static final int ksad_photo_comment_ad_item_link_img = 2131231727;
    public static final int ksad_photo_comment_ad_item_link_img_night = 2131231728;
    public static final int ksad_photo_comment_button_2 = 2131231729;
    public static final int ksad_photo_comment_button_bg = 2131231730;
    public static final int ksad_photo_comment_button_normal = 2131231731;
    public static final int ksad_photo_comment_button_pressed = 2131231732;
    public static final int ksad_photo_comment_item_self = 2131231733;
    public static final int ksad_photo_comment_like_button_2_normal = 2131231734;
    public static final int ksad_photo_comment_like_button_2_selected = 2131231735;
    public static final int ksad_photo_comment_list_panel_close_btn_night = 2131231736;
    public static final int ksad_photo_comment_list_panel_close_btn_normal = 2131231737;
    public static final int ksad_photo_default_author_icon = 2131231738;
    public static final int ksad_photo_default_author_icon_2 = 2131231739;
    public static final int ksad_photo_detail_bottom_mask_bg = 2131231740;
    public static final int ksad_photo_detail_top_mask_bg = 2131231741;
    public static final int ksad_photo_hot_bg = 2131231742;
    public static final int ksad_photo_hot_enter_label = 2131231743;
    public static final int ksad_photo_like_button_2_normal = 2131231744;
    public static final int ksad_photo_like_button_2_selected = 2131231745;
    public static final int ksad_photo_look_related_bottom_button = 2131231746;
    public static final int ksad_photo_look_related_top_button = 2131231747;
    public static final int ksad_photo_more_button_2_bg = 2131231748;
    public static final int ksad_photo_more_button_bg = 2131231749;
    public static final int ksad_photo_more_button_normal = 2131231750;
    public static final int ksad_photo_more_button_pressed = 2131231751;
    public static final int ksad_photo_video_play_icon = 2131231752;
    public static final int ksad_photo_video_play_icon_2 = 2131231753;
    public static final int ksad_profile_author_icon = 2131231754;
    public static final int ksad_profile_header_bg = 2131231755;
    public static final int ksad_profile_like_icon = 2131231756;
    public static final int ksad_profile_nav_btn_back_shadow = 2131231757;
    public static final int ksad_profile_nav_btn_back_white = 2131231758;
    public static final int ksad_profile_watched_icon = 2131231759;
    public static final int ksad_realted_video_cover_bg = 2131231760;
    public static final int ksad_related_item_bottom_bg = 2131231761;
    public static final int ksad_related_panel_bg = 2131231762;
    public static final int ksad_reward_call_bg = 2131231763;
    public static final int ksad_reward_icon_detail = 2131231764;
    public static final int ksad_reward_icon_end = 2131231765;
    public static final int ksad_sdk_logo = 2131231766;
    public static final int ksad_slide_profile_corner_left_bottom = 2131231767;
    public static final int ksad_slide_profile_corner_left_top = 2131231768;
    public static final int ksad_slide_profile_corner_right_bottom = 2131231769;
    public static final int ksad_slide_profile_corner_right_top = 2131231770;
    public static final int ksad_slide_profile_item_bg = 2131231771;
    public static final int ksad_slide_profile_item_bg_normal = 2131231772;
    public static final int ksad_slide_profile_item_bg_selected = 2131231773;
    public static final int ksad_slide_profile_item_play_icon = 2131231774;
    public static final int ksad_slide_profile_pause = 2131231775;
    public static final int ksad_slide_profile_play = 2131231776;
    public static final int ksad_splash_logo = 2131231777;
    public static final int ksad_splash_logo_bg = 2131231778;
    public static final int ksad_splash_mute = 2131231779;
    public static final int ksad_splash_mute_pressed = 2131231780;
    public static final int ksad_splash_preload = 2131231781;
    public static final int ksad_splash_sound_selector = 2131231782;
    public static final int ksad_splash_unmute = 2131231783;
    public static final int ksad_splash_unmute_pressed = 2131231784;
    public static final int ksad_toast_text = 2131231785;
    public static final int ksad_trend_enter_button_arrow = 2131231786;
    public static final int ksad_trend_enter_button_arrow_v2 = 2131231787;
    public static final int ksad_trend_enter_extra_button_bg = 2131231788;
    public static final int ksad_trend_enter_extra_button_bg_v2 = 2131231789;
    public static final int ksad_trend_hot_icon = 2131231790;
    /**
     * logo_1, logo_2 and logo_3 are consecutive (1791 to 1793) only because there are exactly
     * three and no other name sorts between them. The loading frames above show that lexical order
     * breaks offset arithmetic once a tenth name exists, so an explicit array is the dependable
     * form.
     */
    public static final int ksad_trend_list_logo_1 = 2131231791;
    public static final int ksad_trend_list_logo_2 = 2131231792;
    public static final int ksad_trend_list_logo_3 = 2131231793;
    public static final int ksad_trend_list_panel_bg = 2131231794;
    public static final int ksad_trend_list_panel_close_button = 2131231795;
    public static final int ksad_trend_panel_item_cover_bg = 2131231796;
    public static final int ksad_trend_title_bg = 2131231797;
    public static final int ksad_trends_rolling_bg = 2131231798;
    public static final int ksad_trends_rolling_up_arrow = 2131231799;
    public static final int ksad_tube_detail_tag_bg = 2131231800;
    public static final int ksad_tube_enter_arrow = 2131231801;
    public static final int ksad_tube_enter_icon = 2131231802;
    public static final int ksad_tube_episode_cover_bg = 2131231803;
    public static final int ksad_tube_episode_more_button = 2131231804;
    public static final int ksad_tube_fragment_loading_masker = 2131231805;
    public static final int ksad_tube_hot_episode_name_right_drawable = 2131231806;
    public static final int ksad_tube_name_shape_circle = 2131231807;
    public static final int ksad_tube_trend_episode_cover_marker_bg = 2131231808;
    public static final int ksad_tube_trend_title_drawable = 2131231809;
    public static final int ksad_video_actionbar_app_progress = 2131231810;
    public static final int ksad_video_actionbar_cover_bg = 2131231811;
    public static final int ksad_video_actionbar_cover_normal = 2131231812;
    public static final int ksad_video_actionbar_cover_pressed = 2131231813;
    public static final int ksad_video_actionbar_h5_bg = 2131231814;
    /**
     * The digits in these names are not spacing either. app_12_bg is 1815, app_16_bg is 1816 and
     * app_20_bg is 1817, adjacent values even though the digits rise by four each time.
     */
    public static final int ksad_video_app_12_bg = 2131231815;
    public static final int ksad_video_app_16_bg = 2131231816;
    public static final int ksad_video_app_20_bg = 2131231817;
    public static final int ksad_video_btn_bg = 2131231818;
    public static final int ksad_video_closedialog_bg = 2131231819;
    public static final int ksad_video_install_bg = 2131231820;
    public static final int ksad_video_play = 2131231821;
    public static final int ksad_video_play_continue_bg = 2131231822;
    public static final int ksad_video_player_back_btn = 2131231823;
    public static final int ksad_video_player_exit_fullscreen_btn = 2131231824;
    public static final int ksad_video_player_fullscreen_btn = 2131231825;
    public static final int ksad_video_player_pause_btn = 2131231826;
    public static final int ksad_video_player_pause_center = 2131231827;
    public static final int ksad_video_player_play_btn = 2131231828;
    public static final int ksad_video_player_play_center = 2131231829;
    public static final int ksad_video_progress = 2131231830;
    public static final int ksad_video_progress_normal = 2131231831;
    public static final int ksad_video_reward_icon = 2131231832;
    public static final int ksad_video_seek_line = 2131231833;
    public static final int ksad_video_seek_thumb = 2131231834;
    public static final int ksad_video_skip_icon = 2131231835;
    public static final int ksad_video_sound_close = 2131231836;
    public static final int ksad_video_sound_open = 2131231837;
    public static final int ksad_video_sound_selector = 2131231838;
    public static final int ksad_video_water_mark_icon = 2131231839;
    public static final int ksad_water_logo = 2131231840;
    public static final int ksad_web_exit_intercept_dialog_bg = 2131231841;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 2131231842;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 2131231843;
    public static final int ksad_web_tip_bar_close_button = 2131231844;
    public static final int ksad_webview_titlebar_back = 2131231845;
    public static final int ksad_webview_titlebar_back_normal = 2131231846;
    /**
     * These four entries take 1847 to 1850 in the order ongoing_1, ongoing_2, resume_1, resume_2,
     * because "ongoing" sorts before "resume". This is the last value of the 296-entry run that
     * began with ksad_ad_dislike_bottom.
     */
    public static final int ksad_widget_ad_ongoing_1 = 2131231847;
    public static final int ksad_widget_ad_ongoing_2 = 2131231848;
    public static final int ksad_widget_ad_resume_1 = 2131231849;
    public static final int ksad_widget_ad_resume_2 = 2131231850;
    /**
     * A jump of 169 separates the end of the previous run (2131231850) from this value
     * (2131232019). The next entry jumps a further 60, to 2131232079.
     */
    public static final int mob_adicon_2x = 2131232019;
    public static final int new_bg_logo = 2131232079;
    /**
     * From here, 12 names take 12 consecutive values, 2131232088 to 2131232099. The last of them
     * is the notify_ entry, which sorts after every notification_ name because 'i' comes before
     * 'y'.
     */
    public static final int notification_action_background = 2131232088;
    public static final int notification_bg = 2131232089;
    public static final int notification_bg_low = 2131232090;
    public static final int notification_bg_low_normal = 2131232091;
    public static final int notification_bg_low_pressed = 2131232092;
    public static final int notification_bg_normal = 2131232093;
    public static final int notification_bg_normal_pressed = 2131232094;
    public static final int notification_icon_background = 2131232095;
    public static final int notification_template_icon_bg = 2131232096;
    public static final int notification_template_icon_low_bg = 2131232097;
    public static final int notification_tile_bg = 2131232098;
    public static final int notify_panel_notification_icon_bg = 2131232099;
    /**
     * This is the largest jump in the table: 681, from 2131232099 to 2131232780. After it, 179
     * names take consecutive values through 2131232958. The worked check is 2958 − 2780 + 1 = 179.
     */
    public static final int to_ad_bg_redpocket = 2131232780;
    public static final int to_ad_btn_download = 2131232781;
    public static final int to_ad_btn_download2 = 2131232782;
    public static final int to_ad_btn_receive = 2131232783;
    public static final int to_ad_ic_1s = 2131232784;
    public static final int to_ad_ic_2s = 2131232785;
    public static final int to_ad_ic_ads = 2131232786;
    /**
     * close (2787), close2 (2788) and close_3 (2789) sort in that order because the digit '2' (50)
     * comes before '_' (95). A suffix written with or without an underscore changes where the name
     * lands.
     */
    public static final int to_ad_ic_close = 2131232787;
    public static final int to_ad_ic_close2 = 2131232788;
    public static final int to_ad_ic_close_3 = 2131232789;
    public static final int to_ad_ic_coin = 2131232790;
    public static final int to_ad_img_color = 2131232791;
    public static final int to_ad_img_popup = 2131232792;
    public static final int to_ad_logo = 2131232793;
    public static final int to_anim_download_ad = 2131232794;
    public static final int to_bg_btn_earn_more = 2131232795;
    public static final int to_bg_carousel = 2131232796;
    public static final int to_bg_click_and_send = 2131232797;
    public static final int to_bg_dialog_no = 2131232798;
    public static final int to_bg_dialog_yes = 2131232799;
    public static final int to_bg_ebebeb_corner_r6 = 2131232800;
    public static final int to_bg_feedback_input = 2131232801;
    public static final int to_bg_feedback_success = 2131232802;
    public static final int to_bg_ffcf00_corner_r4 = 2131232803;
    public static final int to_bg_fff_corner_r10 = 2131232804;
    public static final int to_bg_induce_toast = 2131232805;
    public static final int to_bg_lottery_prize_inner = 2131232806;
    public static final int to_bg_native_ad = 2131232807;
    public static final int to_bg_native_ad_download_btn = 2131232808;
    public static final int to_bg_round_angle_white_12dp = 2131232809;
    public static final int to_bg_statement_agree = 2131232810;
    public static final int to_bg_statement_disagree = 2131232811;
    public static final int to_bg_wd2_available = 2131232812;
    public static final int to_bg_wd2_balance = 2131232813;
    public static final int to_bg_wd2_earn_more = 2131232814;
    public static final int to_bg_wd2_progress = 2131232815;
    public static final int to_bg_wd2_progress_2 = 2131232816;
    public static final int to_bg_wd2_red_packet_b = 2131232817;
    public static final int to_bg_wd2_red_packet_t = 2131232818;
    public static final int to_bg_withdraw_coins_chosen = 2131232819;
    public static final int to_bg_withdraw_coins_un_chosen = 2131232820;
    public static final int to_bg_withdraw_more = 2131232821;
    public static final int to_btn_download = 2131232822;
    public static final int to_btn_hongbao_button = 2131232823;
    public static final int to_btn_native_ad_action = 2131232824;
    public static final int to_btn_no = 2131232825;
    public static final int to_btn_receive = 2131232826;
    public static final int to_btn_save_confirm = 2131232827;
    public static final int to_btn_save_receive = 2131232828;
    public static final int to_btn_wd2_money_banner_done = 2131232829;
    public static final int to_btn_wd2_money_checkin = 2131232830;
    public static final int to_btn_wd2_money_get = 2131232831;
    public static final int to_btn_wd_check_already = 2131232832;
    public static final int to_btn_wd_check_now = 2131232833;
    public static final int to_btn_wd_earn_more_a = 2131232834;
    public static final int to_btn_wd_level_continue = 2131232835;
    public static final int to_btn_wd_login = 2131232836;
    public static final int to_btn_wd_now = 2131232837;
    public static final int to_btn_wd_now_new = 2131232838;
    public static final int to_btn_wd_now_s = 2131232839;
    public static final int to_btn_wd_popup_continue = 2131232840;
    public static final int to_btn_wd_wx_login_s = 2131232841;
    public static final int to_btn_yes = 2131232842;
    public static final int to_cursor_feedback = 2131232843;
    public static final int to_dialog_loading = 2131232844;
    public static final int to_dialog_loading_img = 2131232845;
    public static final int to_download_ad_down = 2131232846;
    public static final int to_download_ad_up = 2131232847;
    public static final int to_download_ad_wave = 2131232848;
    public static final int to_example_appwidget_preview = 2131232849;
    public static final int to_external_popup_ic_close = 2131232850;
    public static final int to_external_popup_ic_ling = 2131232851;
    public static final int to_external_popup_img_hongbao = 2131232852;
    public static final int to_external_popup_img_result_banner = 2131232853;
    /**
     * to_ic__wd_feedback_cancel begins the to_ic_ entries because its second underscore, '_' (95),
     * sorts before the 'a' (97) of to_ic_ads_hbicon. The name is used exactly as declared, so
     * callers must spell it with both underscores.
     */
    public static final int to_ic__wd_feedback_cancel = 2131232854;
    public static final int to_ic_ads_hbicon = 2131232855;
    public static final int to_ic_close_app_statement = 2131232856;
    public static final int to_ic_hongbao_close = 2131232857;
    public static final int to_ic_hongbao_wechaticon = 2131232858;
    public static final int to_ic_wd2_money_card = 2131232859;
    public static final int to_ic_wd2_money_close = 2131232860;
    public static final int to_ic_wd2_money_hongbao = 2131232861;
    public static final int to_ic_wd2_money_turnback = 2131232862;
    public static final int to_ic_wd_arrow = 2131232863;
    public static final int to_ic_wd_available = 2131232864;
    public static final int to_ic_wd_back = 2131232865;
    public static final int to_ic_wd_calendar = 2131232866;
    public static final int to_ic_wd_close = 2131232867;
    public static final int to_ic_wd_coin = 2131232868;
    public static final int to_ic_wd_feedback_select = 2131232869;
    public static final int to_ic_wd_more = 2131232870;
    public static final int to_ic_wd_rules = 2131232871;
    /**
     * The step entries interleave with their _done variants: step_1 is 2872, step_2 2873,
     * step_2_done 2874, step_3 2875, step_3_done 2876 and step_loading 2877. For example, step_1 +
     * 2 gives 2874, which is step_2_done, not step_3. Each step must be picked by name.
     */
    public static final int to_ic_wd_step_1 = 2131232872;
    public static final int to_ic_wd_step_2 = 2131232873;
    public static final int to_ic_wd_step_2_done = 2131232874;
    public static final int to_ic_wd_step_3 = 2131232875;
    public static final int to_ic_wd_step_3_done = 2131232876;
    public static final int to_ic_wd_step_loading = 2131232877;
    public static final int to_ic_wd_wallet = 2131232878;
    public static final int to_ic_widget_btn = 2131232879;
    public static final int to_ic_widget_redpocket = 2131232880;
    public static final int to_img_ads_card = 2131232881;
    public static final int to_img_hb_open = 2131232882;
    public static final int to_img_hb_title = 2131232883;
    public static final int to_img_hongbao_bg = 2131232884;
    public static final int to_img_hongbao_xinrenhongbao_open = 2131232885;
    public static final int to_img_new_user = 2131232886;
    public static final int to_img_wd2_hongbao_popup_bg = 2131232887;
    public static final int to_img_wd2_hongbao_popup_card = 2131232888;
    public static final int to_img_wd2_hongbao_popup_card_opened = 2131232889;
    public static final int to_img_wd2_hongbao_popup_coin = 2131232890;
    public static final int to_img_wd2_hongbao_popup_cover = 2131232891;
    public static final int to_img_wd2_money_banner_hongbao = 2131232892;
    public static final int to_img_wd2_money_banner_phonecard = 2131232893;
    public static final int to_img_wd2_money_bg_b = 2131232894;
    public static final int to_img_wd2_money_bg_t = 2131232895;
    public static final int to_img_wd2_money_box = 2131232896;
    public static final int to_img_wd2_money_card_done = 2131232897;
    public static final int to_img_wd2_money_highlight = 2131232898;
    public static final int to_img_wd2_money_signin_card = 2131232899;
    public static final int to_img_wd2_money_signin_card_bg = 2131232900;
    public static final int to_img_wd2_money_signin_card_bg_b = 2131232901;
    public static final int to_img_wd2_money_signin_hongbao = 2131232902;
    public static final int to_img_wd2_money_signin_hongbao_bg = 2131232903;
    public static final int to_img_wd2_money_title_hongbao = 2131232904;
    public static final int to_img_wd2_money_title_phonecard = 2131232905;
    public static final int to_img_wd2_money_title_popup = 2131232906;
    public static final int to_img_wd2_money_withdraw_checking = 2131232907;
    public static final int to_img_wd2_money_withdraw_done = 2131232908;
    public static final int to_img_wd_arrow = 2131232909;
    public static final int to_img_wd_bg_new_user = 2131232910;
    public static final int to_img_wd_bg_not_enough = 2131232911;
    public static final int to_img_wd_cash_bg = 2131232912;
    public static final int to_img_wd_check_in_detail_bg = 2131232913;
    public static final int to_img_wd_done = 2131232914;
    public static final int to_img_wd_earn_more_tips = 2131232915;
    public static final int to_img_wd_feedback_add = 2131232916;
    public static final int to_img_wd_feedback_success = 2131232917;
    public static final int to_img_wd_hb_open = 2131232918;
    public static final int to_img_wd_hb_open_total = 2131232919;
    public static final int to_img_wd_hb_title = 2131232920;
    public static final int to_img_wd_login = 2131232921;
    public static final int to_img_wd_main_head = 2131232922;
    public static final int to_img_wd_red_packet = 2131232923;
    public static final int to_img_wd_title = 2131232924;
    public static final int to_img_widget_preview = 2131232925;
    public static final int to_iv_back = 2131232926;
    public static final int to_iv_close = 2131232927;
    public static final int to_lt_btn_address = 2131232928;
    public static final int to_lt_btn_cheatin = 2131232929;
    public static final int to_lt_btn_cheatin_all = 2131232930;
    public static final int to_lt_btn_check_in_tomorrow = 2131232931;
    public static final int to_lt_btn_lottery = 2131232932;
    public static final int to_lt_btn_lottery_all_used = 2131232933;
    public static final int to_lt_btn_popup = 2131232934;
    public static final int to_lt_btn_popup_again = 2131232935;
    public static final int to_lt_ic_close = 2131232936;
    public static final int to_lt_ic_return = 2131232937;
    public static final int to_lt_ic_rule = 2131232938;
    public static final int to_lt_img_bg = 2131232939;
    public static final int to_lt_img_card_1 = 2131232940;
    public static final int to_lt_img_card_2 = 2131232941;
    public static final int to_lt_img_checkin_box = 2131232942;
    public static final int to_lt_img_checkin_done = 2131232943;
    public static final int to_lt_img_checkin_none = 2131232944;
    public static final int to_lt_img_head_banner = 2131232945;
    public static final int to_lt_img_mate30 = 2131232946;
    /**
     * In this group popup_1 is 2947, popup_3 is 2948, popup_miss is 2949 and pupup_2 is 2950,
     * because "pu" sorts after "po". popup_1 + 1 therefore gives popup_3, and the constant whose
     * name ends in 2 is four lines further down. Code must use these names as declared rather than
     * count from the first.
     */
    public static final int to_lt_img_popup_1 = 2131232947;
    public static final int to_lt_img_popup_3 = 2131232948;
    public static final int to_lt_img_popup_miss = 2131232949;
    public static final int to_lt_img_pupup_2 = 2131232950;
    public static final int to_lt_img_wheel_frame = 2131232951;
    public static final int to_lt_img_wheel_selectgrid = 2131232952;
    public static final int to_lt_img_wheel_spinbottom = 2131232953;
    public static final int to_lt_mate_30_pro = 2131232954;
    public static final int to_main_tab_indicator = 2131232955;
    public static final int to_progress_splash = 2131232956;
    public static final int to_progress_splash_progress_drawable = 2131232957;
    public static final int to_progress_widget_withdraw = 2131232958;
    /**
     * A jump of 10 separates 2131232958 from 2131232968. The two tooltip entries are adjacent, and
     * the next value skips one more to 2131232971.
     */
    public static final int tooltip_frame_dark = 2131232968;
    public static final int tooltip_frame_light = 2131232969;
    /**
     * From here, 123 names take consecutive values through 2131233093. The worked check is 3093 −
     * 2971 + 1 = 123.
     */
    public static final int tt_ad_backup_bk = 2131232971;
    public static final int tt_ad_backup_bk2 = 2131232972;
    public static final int tt_ad_cover_btn_begin_bg = 2131232973;
    public static final int tt_ad_cover_btn_draw_begin_bg = 2131232974;
    public static final int tt_ad_download_progress_bar_horizontal = 2131232975;
    public static final int tt_ad_logo = 2131232976;
    /**
     * The logo variants are ordered by suffix spelling: _background 2977, _reward_full 2978,
     * _small 2979, _small_rectangle 2980. _small_rectangle follows _small directly because a name
     * always sorts right after any shorter name it extends, when nothing else shares that prefix.
     */
    public static final int tt_ad_logo_background = 2131232977;
    public static final int tt_ad_logo_reward_full = 2131232978;
    public static final int tt_ad_logo_small = 2131232979;
    public static final int tt_ad_logo_small_rectangle = 2131232980;
    public static final int tt_ad_skip_btn_bg = 2131232981;
    public static final int tt_app_detail_back_btn = 2131232982;
    public static final int tt_app_detail_bg = 2131232983;
    public static final int tt_app_detail_black = 2131232984;
    public static final int tt_app_detail_info = 2131232985;
    public static final int tt_appdownloader_action_bg = 2131232986;
    public static final int tt_appdownloader_action_new_bg = 2131232987;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131232988;
    public static final int tt_appdownloader_detail_download_success_bg = 2131232989;
    /**
     * _horizontal (2990), _horizontal_new (2991) and _horizontal_night (2992) follow the same
     * rule: the base first, then the extensions in letter order, with "new" before "night" because
     * 'e' comes before 'i'.
     */
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131232990;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131232991;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131232992;
    public static final int tt_back_video = 2131232993;
    public static final int tt_backup_btn_1 = 2131232994;
    public static final int tt_backup_btn_2 = 2131232995;
    public static final int tt_browser_download_selector = 2131232996;
    public static final int tt_browser_progress_style = 2131232997;
    public static final int tt_circle_solid_mian = 2131232998;
    public static final int tt_close_move_detail = 2131232999;
    public static final int tt_close_move_details_normal = 2131233000;
    public static final int tt_close_move_details_pressed = 2131233001;
    public static final int tt_comment_tv = 2131233002;
    public static final int tt_common_download_bg = 2131233003;
    public static final int tt_common_download_btn_bg = 2131233004;
    public static final int tt_custom_dialog_bg = 2131233005;
    public static final int tt_detail_video_btn_bg = 2131233006;
    public static final int tt_dislike_bottom_seletor = 2131233007;
    public static final int tt_dislike_cancle_bg_selector = 2131233008;
    public static final int tt_dislike_dialog_bg = 2131233009;
    public static final int tt_dislike_flowlayout_tv_bg = 2131233010;
    public static final int tt_dislike_icon = 2131233011;
    public static final int tt_dislike_icon2 = 2131233012;
    public static final int tt_dislike_middle_seletor = 2131233013;
    public static final int tt_dislike_son_tag = 2131233014;
    public static final int tt_dislike_top_bg = 2131233015;
    public static final int tt_dislike_top_seletor = 2131233016;
    public static final int tt_download_btn_bg = 2131233017;
    public static final int tt_download_corner_bg = 2131233018;
    public static final int tt_download_dialog_btn_bg = 2131233019;
    public static final int tt_draw_back_bg = 2131233020;
    public static final int tt_enlarge_video = 2131233021;
    public static final int tt_forward_video = 2131233022;
    public static final int tt_install_bk = 2131233023;
    public static final int tt_install_btn_bk = 2131233024;
    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131233025;
    public static final int tt_leftbackicon_selector = 2131233026;
    public static final int tt_leftbackicon_selector_for_dark = 2131233027;
    public static final int tt_lefterbackicon_titlebar = 2131233028;
    public static final int tt_lefterbackicon_titlebar_for_dark = 2131233029;
    public static final int tt_lefterbackicon_titlebar_press = 2131233030;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131233031;
    /**
     * tt_mute is 3032 while tt_unmute is 3086, 54 apart, because 'm' and 'u' are far apart in the
     * alphabet. Code that toggles between the two must store both constants, since neither can be
     * derived from the other.
     */
    public static final int tt_mute = 2131233032;
    public static final int tt_mute_btn_bg = 2131233033;
    public static final int tt_new_pause_video = 2131233034;
    public static final int tt_new_pause_video_press = 2131233035;
    public static final int tt_new_play_video = 2131233036;
    public static final int tt_normalscreen_loading = 2131233037;
    public static final int tt_open_app_detail_download_btn_bg = 2131233038;
    public static final int tt_open_app_detail_list_item = 2131233039;
    public static final int tt_play_movebar_textpage = 2131233040;
    public static final int tt_playable_btn_bk = 2131233041;
    public static final int tt_playable_l_logo = 2131233042;
    public static final int tt_playable_progress_style = 2131233043;
    public static final int tt_refreshing_video_textpage = 2131233044;
    public static final int tt_refreshing_video_textpage_normal = 2131233045;
    public static final int tt_refreshing_video_textpage_pressed = 2131233046;
    public static final int tt_reward_countdown_bg = 2131233047;
    public static final int tt_reward_dislike_icon = 2131233048;
    public static final int tt_reward_full_new_bar_bg = 2131233049;
    public static final int tt_reward_full_new_bar_btn_bg = 2131233050;
    public static final int tt_reward_full_video_backup_btn_bg = 2131233051;
    public static final int tt_reward_video_download_btn_bg = 2131233052;
    public static final int tt_right_arrow = 2131233053;
    /**
     * The seek thumb family runs from 3054 to 3060 in the order progress, thumb, fullscreen,
     * fullscreen_press, fullscreen_selector, normal, press. The fullscreen entries sit in the
     * middle of the plain ones, so no fixed offset links a plain thumb to its fullscreen form.
     */
    public static final int tt_seek_progress = 2131233054;
    public static final int tt_seek_thumb = 2131233055;
    public static final int tt_seek_thumb_fullscreen = 2131233056;
    public static final int tt_seek_thumb_fullscreen_press = 2131233057;
    public static final int tt_seek_thumb_fullscreen_selector = 2131233058;
    public static final int tt_seek_thumb_normal = 2131233059;
    public static final int tt_seek_thumb_press = 2131233060;
    public static final int tt_shadow_btn_back = 2131233061;
    public static final int tt_shadow_btn_back_withoutnight = 2131233062;
    public static final int tt_shadow_fullscreen_top = 2131233063;
    public static final int tt_shadow_lefterback_titlebar = 2131233064;
    public static final int tt_shadow_lefterback_titlebar_press = 2131233065;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131233066;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131233067;
    public static final int tt_shrink_fullscreen = 2131233068;
    public static final int tt_shrink_video = 2131233069;
    public static final int tt_skip_text_bg = 2131233070;
    public static final int tt_splash_ad_logo = 2131233071;
    public static final int tt_splash_click_bar_go = 2131233072;
    public static final int tt_splash_click_bar_style = 2131233073;
    public static final int tt_splash_mute = 2131233074;
    public static final int tt_splash_unmute = 2131233075;
    public static final int tt_star_empty_bg = 2131233076;
    public static final int tt_star_full_bg = 2131233077;
    public static final int tt_stop_movebar_textpage = 2131233078;
    public static final int tt_suggestion_logo = 2131233079;
    /**
     * The close entries and their _for_dark forms alternate: drawable 3080, for_dark 3081, press
     * 3082, press_for_dark 3083, seletor 3084, seletor_for_dark 3085. A light/dark switch can use
     * value + 1 in this block only because each dark name extends its light name.
     */
    public static final int tt_titlebar_close_drawable = 2131233080;
    public static final int tt_titlebar_close_for_dark = 2131233081;
    public static final int tt_titlebar_close_press = 2131233082;
    public static final int tt_titlebar_close_press_for_dark = 2131233083;
    public static final int tt_titlebar_close_seletor = 2131233084;
    public static final int tt_titlebar_close_seletor_for_dark = 2131233085;
    public static final int tt_unmute = 2131233086;
    public static final int tt_video_black_desc_gradient = 2131233087;
    public static final int tt_video_close_drawable = 2131233088;
    public static final int tt_video_loading_progress_bar = 2131233089;
    public static final int tt_video_progress_drawable = 2131233090;
    public static final int tt_video_traffic_continue_play_bg = 2131233091;
    public static final int tt_white_lefterbackicon_titlebar = 2131233092;
    public static final int tt_white_lefterbackicon_titlebar_press = 2131233093;
    /**
     * ttdownloader_ names follow every tt_ name because '_' (95) sorts before 'd' (100). The 11
     * entries from here take consecutive values 2131233094 through 2131233104.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131233094;
    public static final int ttdownloader_bg_appinfo_dialog = 2131233095;
    public static final int ttdownloader_bg_button_blue_corner = 2131233096;
    public static final int ttdownloader_bg_kllk_btn1 = 2131233097;
    public static final int ttdownloader_bg_kllk_btn2 = 2131233098;
    public static final int ttdownloader_bg_transparent = 2131233099;
    public static final int ttdownloader_bg_white_corner = 2131233100;
    public static final int ttdownloader_dash_line = 2131233101;
    public static final int ttdownloader_icon_back_arrow = 2131233102;
    public static final int ttdownloader_icon_download = 2131233103;
    /**
     * This is the last and largest value in the table, 2131233104. It sits 16250543 below
     * Integer.MAX_VALUE (2147483647), so arithmetic on these IDs will not overflow for small
     * offsets. Even so, as the gaps above show, such arithmetic does not reliably land on a valid
     * drawable.
     */
    public static final int ttdownloader_icon_yes = 2131233104;
}
